package unnamed;

import com.ad4screen.sdk.InApp;

/**
 * Dispatcher for the {@link InApp} to the {@link InAppListener}.
 * This dispatcher will send the {@link InApp} object to the {@link InAppListener}.
 *
 */
public final class InAppDispatcher implements Callback2.Action<InAppListener> {

    public InApp inApp;

    public boolean stopped;

    /**
     * Create a new instance of the {@link InAppDispatcher}
     *
     * @param inApp the {@link InApp} of the dispatcher
     */
    public InAppDispatcher(InApp inApp) {
        this.inApp = inApp;
    }

    /**
     * Create a new instance of the {@link InAppDispatcher} that also tells whether the {@link InApp} stopped
     */
    public InAppDispatcher(InApp inApp, boolean stopped) {
        this.inApp = inApp;
        this.stopped = stopped;
    }

    @Override
    public void dispatch(InAppListener provider) {
        provider.onInApp(inApp, stopped);
    }

}
