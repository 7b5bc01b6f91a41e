/*
 * Tracks the user feedback bottom sheet's state and the visibility of the action button's two text
 * labels, and passes clicks on the action and satisfaction buttons to a listener. Each setter
 * stores its value and then notifies the matching property name, which the binding annotations tie
 * to view ids. setBottomSheetState derives both label flags from the state, so callers change the
 * state rather than the flags. The fly-in completion moves the state to 1, and each action button
 * click switches the state between 0 and 2.
 */
package com.garnolor.android.common.userfeedback;

import com.garnolor.android.common.presentationmodel.PresentationModel;

import unnamed.BindingAnnotations;

public class UserFeedbackPresentationModel extends PresentationModel<UserFeedbackPresentationModel.Listener> {

    // ========================================
    // List of interaction listener.
    // ========================================

    public interface Listener {

        /**
         * Different user feedback action available.
         *
         * @param action Current state
         */
        void onAction(int action);

        /**
         * Notify that a satisfaction level was chosen.
         *
         * @param satisfactionLevel Selected emotion.
         */
        void onSatisfactionChosen(int satisfactionLevel);
    }

    // ========================================
    // Properties
    // ========================================
    public int bottomSheetState = 2;

    /**
     * Property name notified by setBottomSheetState and notifyBottomSheetStateChanged; observers
     * read the value through getBottomSheetState.
     */
    public final static String PROPERTY_BOTTOM_SHEET_STATE = "property_bottom_sheet_state";
    public boolean flyInAnimationCompleted;

    /**
     * State 0 shows the close text and hides the open text, and any other value, such as 1 or 2,
     * does the reverse. Both label notifications fire before the state notification, so observers
     * of the state see labels that already match it.
     */
    public void setBottomSheetState(int bottomSheetState) {
        this.bottomSheetState = bottomSheetState;
        if (bottomSheetState == 0) {
            setCloseButtonTextVisible(true);
            setOpenButtonTextVisible(false);
        } else {
            setOpenButtonTextVisible(true);
            setCloseButtonTextVisible(false);
        }
        notifyPropertyChanged(PROPERTY_BOTTOM_SHEET_STATE);
    }

    /**
     * Notifies observers of the current state again without changing it or the label flags.
     */
    public void notifyBottomSheetStateChanged() {
        notifyPropertyChanged(PROPERTY_BOTTOM_SHEET_STATE);
    }

    public boolean isFlyInAnimationPending() {
        return !flyInAnimationCompleted;
    }

    /**
     * The state changes before the flag is set, so while the state notification runs,
     * isFlyInAnimationPending still returns true.
     */
    public void onFlyInAnimationCompleted() {
        setBottomSheetState(1);
        flyInAnimationCompleted = true;
    }

    public void collapse() {
        setBottomSheetState(2);
    }

    public boolean openButtonTextVisible = true;

    public boolean closeButtonTextVisible = false;

    public final static String PROPERTY_ACTION_BUTTON_OPEN_TEXT = "property_action_button_open_text";
    public final static String PROPERTY_ACTION_BUTTON_CLOSE_TEXT = "property_action_button_close_text";


    public final void setOpenButtonTextVisible(boolean isVisible) {
        openButtonTextVisible = isVisible;
        notifyPropertyChanged(PROPERTY_ACTION_BUTTON_OPEN_TEXT);
    }
    @BindingAnnotations.Visibility(property = PROPERTY_ACTION_BUTTON_OPEN_TEXT,
        idName = "user_feedback_open_action_button_text")
    public boolean isOpenButtonTextVisible() {
        return openButtonTextVisible;
    }

    public int getBottomSheetState() {
        return bottomSheetState;
    }

    public final void setCloseButtonTextVisible(boolean isVisible) {
        closeButtonTextVisible = isVisible;
        notifyPropertyChanged(PROPERTY_ACTION_BUTTON_CLOSE_TEXT);
    }

    @BindingAnnotations.Visibility(property = PROPERTY_ACTION_BUTTON_CLOSE_TEXT,
        idName = "user_feedback_close_action_button_text")
    public boolean isCloseButtonTextVisible() {
        return closeButtonTextVisible;
    }

    // ========================================
    // Binding to events in view.
    // ========================================
    @BindingAnnotations.OnClick(idName = "user_feedback_action_button")
    public void onActionButtonClicked() {
        // The listener gets the state from before the click. For example, state 2 reports 2 and
        // then becomes 0, state 0 reports 0 and becomes 2, and state 1 reports 1 and becomes 0.
        if (listener != null) {
            listener.onAction(bottomSheetState);
        }
        if (bottomSheetState == 0) {
            setBottomSheetState(2);
        } else {
            setBottomSheetState(0);
        }
    }

    /**
     * Each satisfaction button passes a fixed level: satisfied 1, neutral 0, dissatisfied 2.
     */
    @BindingAnnotations.OnClick(idName = "user_feedback_satisfied_button")
    public void onSatisfiedButtonClicked() {
        listener.onSatisfactionChosen(1);
    }

    @BindingAnnotations.OnClick(idName = "user_feedback_neutral_button")
    public void onNeutralButtonClicked() {
        listener.onSatisfactionChosen(0);
    }

    @BindingAnnotations.OnClick(idName = "user_feedback_dissatisfied_button")
    public void onDissatisfiedButtonClicked() {
        listener.onSatisfactionChosen(2);
    }

}
