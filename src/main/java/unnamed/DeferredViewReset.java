package unnamed;

/**
 * A {@code Runnable} that runs the resets flagged on its target and then clears the pending flags.
 */
public class DeferredViewReset implements Runnable {
    public final ChildView target;

    public DeferredViewReset(ChildView target) {
        this.target = target;
    }

    @Override
    public void run() {
        if ((target.pendingFlags & 1) != 0) {
            target.reset(0);
        }
        if ((target.pendingFlags & 0x1000) != 0) {
            target.reset(108);
        }
        // Both are cleared after the resets so a new run can be posted. Flags set during the
        // resets are dropped.
        target.resetPosted = false;
        target.pendingFlags = 0;
    }
}
