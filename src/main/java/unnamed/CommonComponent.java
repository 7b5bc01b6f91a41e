/*
 * Builds the common module's graph: a Builder takes the app context and builds the component, and
 * its inject fills a DependencyGraph.
 */
package unnamed;

import android.content.Context;

/**
 * The object graph of the app's common module (AppComponentImpl2): built from the app context,
 * it injects the DependencyGraph that the common module's activities, fragments, views and
 * services are injected from.
 */
public interface CommonComponent {
    void inject(DependencyGraph target);

    interface Builder {
        Builder setContext(Context context);

        CommonComponent build();
    }
}
