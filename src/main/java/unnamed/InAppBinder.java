/*
 * Carries one in-app message. When Callback2 invokes it with a listener, it passes that message to
 * the listener's onInApp.
 */
package unnamed;

import com.ad4screen.sdk.InApp;

public final class InAppBinder implements Callback2.Receiver<InAppListener3> {

    /**
     * In-app message to pass on
     */
    public InApp inAppMessage;

    public InAppBinder(InApp inApp) {
        this.inAppMessage = inApp;
    }

    @Override
    public void invoke(InAppListener3 param) {
        param.onInApp(this.inAppMessage);
    }
}
