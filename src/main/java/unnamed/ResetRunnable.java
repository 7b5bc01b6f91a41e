/*
 * When run, pauses, stops and releases the holder's listener in that order if one is set, then
 * clears the holder's listener either way.
 */
package unnamed;

public final class ResetRunnable implements Runnable {
    public final ListenerHolder holder;

    public ResetRunnable(ListenerHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        if (ListenerHolder.getListener(this.holder) != null) {
            ListenerHolder.getListener(this.holder).pause();
            ListenerHolder.getListener(this.holder).stop();
            ListenerHolder.getListener(this.holder).release();
        }
        ListenerHolder.setListener(this.holder, null);
    }
}
