/*
 * Runnable that closes out the owner's overlay: when one is present it is told it closed and then
 * destroyed, and the owner's reference is cleared in every case.
 */
package unnamed;

public final class CleanupRunnable implements Runnable {
    public final OverlayHost owner;

    public CleanupRunnable(OverlayHost owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (OverlayHost.getOverlay(this.owner) != null) {
            OverlayHost.getOverlay(this.owner).notifyClosed();
            OverlayHost.getOverlay(this.owner).destroy();
        }
        OverlayHost.setOverlay(this.owner, null);
    }
}
