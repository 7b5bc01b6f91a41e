/*
 * Forwards each InAppListener callback, the in-app message with its stopped flag, to
 * A4SConfiguration.dispatchInApp for the configuration given at construction.
 */
package unnamed;

import com.ad4screen.sdk.InApp;

public class InAppListenerAdapter implements InAppListener {
    public final A4SConfiguration appManager;

    public InAppListenerAdapter(final A4SConfiguration appManager) {
        this.appManager = appManager;
    }

    @Override
    public void onInApp(InApp inApp, boolean stopped) {
        A4SConfiguration.dispatchInApp(appManager, inApp, stopped);
    }
}
