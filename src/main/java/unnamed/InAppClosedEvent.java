/*
 * Carries a closed InApp and whether the user closed it, and hands both to a Listener when the
 * dispatcher calls it; both fields are fixed at creation.
 */
package unnamed;

import com.ad4screen.sdk.InApp;

/**
 * An in-app message was closed, by the user or because it could not load.
 */
public final class InAppClosedEvent implements CallbackDispatcher.Callback<InAppClosedEvent.Listener> {

    public interface Listener {
        void onInAppClosed(InApp inApp, boolean closedByUser);
    }

    public final InApp inApp;
    public final boolean closedByUser;

    public InAppClosedEvent(InApp inApp, boolean closedByUser) {
        this.inApp = inApp;
        this.closedByUser = closedByUser;
    }

    @Override
    public void call(Listener listener) {
        listener.onInAppClosed(inApp, closedByUser);
    }
}
