// Stand-in for androidx.transition.Transition (AndroidX transition): a transition that, run, tells its listeners it started and, having no animators of its own here, that it ended.
package androidx.transition;

import java.util.ArrayList;
import java.util.List;

public abstract class Transition {
    public final List<TransitionListener> listeners = new ArrayList<>();

    public interface TransitionListener {
        void onTransitionStart(Transition transition);

        void onTransitionEnd(Transition transition);

        void onTransitionCancel(Transition transition);

        void onTransitionPause(Transition transition);

        void onTransitionResume(Transition transition);
    }

    public Transition addListener(TransitionListener listener) {
        listeners.add(listener);
        return this;
    }

    /** Removes a listener. */
    public Transition removeListener(TransitionListener listener) {
        listeners.remove(listener);
        return this;
    }

    /** Runs the transition. */
    public void runAnimators() {
        // Listeners hear start and then end at once here, while the library ends a transition only
        // after its animators finish.
        for (TransitionListener listener : new ArrayList<>(listeners)) {
            listener.onTransitionStart(this);
        }
        for (TransitionListener listener : new ArrayList<>(listeners)) {
            listener.onTransitionEnd(this);
        }
    }
}
