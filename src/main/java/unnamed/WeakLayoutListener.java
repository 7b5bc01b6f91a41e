/*
 * On every global layout pass, calls LayoutOwner.updateLayout with the stored owner, the weak
 * reference and false. The WeakReference keeps this listener from holding its referent alive.
 */
package unnamed;

import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public final class WeakLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final LayoutOwner owner;
    public final WeakReference layoutReference;

    public WeakLayoutListener(LayoutOwner owner, WeakReference layoutReference) {
        this.owner = owner;
        this.layoutReference = layoutReference;
    }

    @Override
    public final void onGlobalLayout() {
        LayoutOwner.updateLayout(this.owner, this.layoutReference, false);
    }
}
