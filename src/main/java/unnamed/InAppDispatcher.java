package unnamed;

import com.ad4screen.sdk.InApp;

/**
 * Dispatcher for the {@link InApp} to the {@link InAppListener}.
 * This dispatcher will send the {@link InApp} object to the {@link InAppListener}.
 *
 */
public final class InAppDispatcher implements Callback2.Action<InAppListener> {

    public InApp inApp;

    /**
     * Create a new instance of the {@link InAppDispatcher}
     *
     * @param inApp the {@link InApp} of the dispatcher
     */
    public InAppDispatcher(InApp inApp) {
        this.inApp = inApp;
    }

    @Override
    public void dispatch(InAppListener provider) {
        provider.onInApp(inApp);
    }

}
