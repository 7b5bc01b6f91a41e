package unnamed;

import androidx.transition.Transition;
import androidx.transition.TransitionSet;

public class TransitionSetListener extends TransitionListenerBase {

    public final Transition transition;
    public final TransitionSet transitionSet;

    public TransitionSetListener(TransitionSet set, Transition t) {
        this.transitionSet = set;
        this.transition = t;
    }

    // Starts the stored transition once the observed one ends, then detaches this listener.
    @Override
    public void onTransitionEnd(Transition transition) {
        this.transition.runAnimators();
        // The parameter here is the transition that ended, not the stored field of the same name.
        // That is why this.transition is needed above to reach the field.
        transition.removeListener(this);
    }
}
