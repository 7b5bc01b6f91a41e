/*
 * The three default methods map the inherited onAction, onSatisfactionChosen and onMessage
 * callbacks onto this interface's own names, passing the value unchanged. An implementation
 * therefore writes only the three abstract methods.
 */
package unnamed;

import com.garnolor.android.common.userfeedback.UserFeedbackPresentationModel;

/**
 * What the satisfaction bottom sheet does for its model: the model's action button reports the
 * banner state, a chosen satisfaction level is handled, and the model's property changes reach the
 * sheet.
 */
public interface UserFeedbackActions extends UserFeedbackPresentationModel.Listener, StringCallback {

    /**
     * The sheet state before the action button toggled it; 0 is expanded.
     */
    void onBannerStateChanged(int state);

    /**
     * 1 satisfied, 0 neutral, 2 dissatisfied.
     */
    void onSatisfactionSelected(int satisfactionLevel);

    void onPropertyChanged(String property);

    @Override
    default void onAction(int action) {
        onBannerStateChanged(action);
    }

    @Override
    default void onSatisfactionChosen(int satisfactionLevel) {
        onSatisfactionSelected(satisfactionLevel);
    }

    @Override
    default void onMessage(String property) {
        onPropertyChanged(property);
    }
}
