/*
 * Relays page lifecycle calls. onEnter and onExit go to the wrapped listener first and then
 * activate or deactivate the screen, while onResume and onPause do nothing. Both fields are public
 * and mutable and must be non-null when onEnter or onExit runs.
 */
package unnamed;

public final class LifecycleForwarder implements PageLifecycle {
    public PlayerView screen;
    public PageLifecycle lifecycleListener;

    @Override
    public final void onResume() {
    }

    @Override
    public final void onEnter() {
        lifecycleListener.onEnter();
        screen.onActivated();
    }

    @Override
    public final void onExit() {
        lifecycleListener.onExit();
        screen.onDeactivated();
    }

    @Override
    public final void onPause() {
    }

    public LifecycleForwarder(PlayerView screen, PageLifecycle lifecycleListener) {
        super();
        this.screen = screen;
        this.lifecycleListener = lifecycleListener;
    }
}
