/*
 * Reports the current size of the view from the base class's size provider, both as a Size and as
 * a "widthxheight" label. Each call checks initialization first.
 */
package unnamed;

import com.google.android.gms.common.util.VisibleForTesting;

@VisibleForTesting
public final class ViewSizeInfo extends InitializableBase {
    @VisibleForTesting
    public ViewSizeInfo(ActivityContext activityContext) {
        super(activityContext);
    }

    public final Size getSize() {
        this.ensureInitialized();
        return this.getSizeProvider().getCurrentSize();
    }

    public final String getSizeLabel() {
        this.ensureInitialized();
        // getSize checks initialization again, so the check above only matters for this method's
        // own order.
        Size size = this.getSize();
        int width = size.width;
        int height = size.height;
        // Capacity 23 fits two ten-digit negative ints and the "x". For example, 1080 and 1920
        // give "1080x1920".
        return new StringBuilder(23).append(width).append("x").append(height).toString();
    }

    /**
     * Needs no setup of its own beyond what the base class does.
     */
    @Override
    public final void onInitialize() {
    }
}
