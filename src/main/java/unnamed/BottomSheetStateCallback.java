/*
 * Maps the behaviour's settled states onto the presentation model's sheet state. The fragment's
 * model is read on every call, and a null model is skipped.
 */
package unnamed;

import android.view.View;

import com.garnolor.android.common.userfeedback.UserFeedbackPresentationModel;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Keeps the satisfaction sheet's model in step when the user drags the sheet: expanded (3) is
 * model state 0, collapsed (4) is 1 and hidden (5) is 2. Other states (dragging, settling) are
 * passing and change nothing.
 */
public class BottomSheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final UserFeedbackBottomSheetFragment fragment;

    public BottomSheetStateCallback(UserFeedbackBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        UserFeedbackPresentationModel model = fragment.presentationModel;
        int modelState;
        if (newState == 3) {
            modelState = 0;
        } else if (newState == 4) {
            modelState = 1;
        } else if (newState == 5) {
            modelState = 2;
        } else {
            return;
        }
        // Comparing first means a state the model already holds, for example one the model itself
        // caused, is not set on it a second time.
        if (model != null && model.getBottomSheetState() != modelState) {
            model.setBottomSheetState(modelState);
        }
    }

    /**
     * Slide offsets are not passed to the model.
     */
    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }
}
