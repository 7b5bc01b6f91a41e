/*
 * Carries a progress and total pair to the owner: run passes both to the object zzaov.a returns
 * for the owner, doing nothing when that is null.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaov;

public final class ProgressCallbackRunnable implements Runnable {
    public final zzaov owner;
    public final int progress;
    public final int total;

    public ProgressCallbackRunnable(zzaov owner, int progress, int total) {
        this.owner = owner;
        this.progress = progress;
        this.total = total;
    }

    @Override
    public final void run() {
        if (zzaov.a(this.owner) != null) {
            zzaov.a(this.owner).a(this.progress, this.total);
        }
    }
}
