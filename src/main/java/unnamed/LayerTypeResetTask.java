/*
 * Runnable that, when run, sets the target listener's view back to LAYER_TYPE_NONE, dropping any
 * offscreen layer it used.
 */
package unnamed;

import android.view.View;

public class LayerTypeResetTask implements Runnable {

    public final ViewAnimationHelper.LayerListener target;

    public LayerTypeResetTask(ViewAnimationHelper.LayerListener target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.view.setLayerType(View.LAYER_TYPE_NONE, null);
    }
}
