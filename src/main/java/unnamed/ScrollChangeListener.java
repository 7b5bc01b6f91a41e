/*
 * On every scroll change, re-runs the owner's viewability check for the view behind a weak
 * reference, passing true.
 */
package unnamed;

import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public final class ScrollChangeListener implements ViewTreeObserver.OnScrollChangedListener {
    public final ViewabilityChecker owner;
    /**
     * Held weakly, so this listener does not keep the view alive.
     */
    public final WeakReference viewReference;

    public ScrollChangeListener(ViewabilityChecker owner2, WeakReference reference) {
        this.owner = owner2;
        this.viewReference = reference;
    }

    @Override
    public final void onScrollChanged() {
        ViewabilityChecker.checkViewability(this.owner, this.viewReference, true);
    }
}
