/*
 * Keeps a view displaced from its laid-out position by a stored top and left offset, reapplying
 * the shift after layout or whenever an offset changes.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

public class ViewOffsetHelper {
    public final View view;
    public int layoutTop;
    public int layoutLeft;
    public int topOffset;
    public int leftOffset;

    public ViewOffsetHelper(final View view) {
        this.view = view;
    }

    /**
     * Call after each layout pass: it records the new base position, then reapplies the stored
     * offsets against it.
     */
    public void saveLayoutPosition() {
        this.layoutTop = this.view.getTop();
        this.layoutLeft = this.view.getLeft();
        applyOffsets();
    }

    public final void applyOffsets() {
        // Moves the view by the gap between the wanted and the current offset, so repeated calls
        // are idempotent; e.g. layoutTop 100, top 110 and topOffset 30 shift it by 20.
        ViewCompat.offsetTopAndBottom(this.view, (this.topOffset - (this.view.getTop() - this.layoutTop)));
        ViewCompat.offsetLeftAndRight(this.view, (this.leftOffset - (this.view.getLeft() - this.layoutLeft)));
    }

    public boolean setTopOffset(final int offset) {
        if (this.topOffset != offset) {
            this.topOffset = offset;
            applyOffsets();
            return true;
        }
        return false;
    }

    public boolean setLeftOffset(final int offset) {
        if (this.leftOffset != offset) {
            this.leftOffset = offset;
            applyOffsets();
            return true;
        }
        return false;
    }

    public int getLayoutTop() {
        return this.layoutTop;
    }

    public int getTopOffset() {
        return this.topOffset;
    }

}
