/*
 * A text provider with callbacks for source readiness and value changes.
 */
package unnamed;

public interface TextSource {


    String getText();

    interface SourceCallback {

        void onSourceReady(TextSource source);

    }

    interface TextCallback {
        void onValueChanged(TextSource source, String value);
    }
}
