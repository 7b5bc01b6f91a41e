/*
 * Runnable that removes key from the cache CapacityUtil.getCache returns for owner, then runs the
 * optional follow-up, which therefore sees the entry already gone.
 */
package unnamed;

public final class DelayedRunnable implements java.lang.Runnable {
    public final CapacityUtil owner;
    public final String key;
    public final Runnable next;

    public DelayedRunnable(final CapacityUtil owner, final String key, final Runnable next) {
        this.owner = owner;
        this.key = key;
        this.next = next;
    }

    @Override
    public void run() {
        CapacityUtil.getCache(owner).remove(key);

        if (next != null) {
            next.run();
        }
    }
}
