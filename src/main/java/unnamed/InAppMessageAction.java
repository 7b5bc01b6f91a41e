/*
 * Carries an InApp and its text to an InAppHandler2 when the dispatcher invokes call.
 */
package unnamed;

import com.ad4screen.sdk.InApp;

public final class InAppMessageAction implements CallbackDispatcher.Callback<InAppHandler2> {

    public InApp inApp;
    public String text;

    public InAppMessageAction(final InApp inApp, final String text) {
        this.inApp = inApp;
        this.text = text;
    }

    @Override
    public void call(final InAppHandler2 params) {
        // Forwards the two values stored at construction, so every handler passed to call receives
        // the same pair.
        params.handleInApp(inApp, text);
    }
}
