/*
 * Captures a BottomSheetBehavior, a view and a target state so that starting the settling
 * animation can be posted and run later.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class BottomSheetStateRunnable implements Runnable {

    public final BottomSheetBehavior behavior;

    /**
     * Target state handed to startSettlingAnimation.
     */
    public final int state;

    public final View view;

    public BottomSheetStateRunnable(BottomSheetBehavior behavior, View view, int state) {
        this.behavior = behavior;
        this.view = view;
        this.state = state;
    }

    @Override
    public void run() {
        behavior.startSettlingAnimation(view, state);
    }
}
