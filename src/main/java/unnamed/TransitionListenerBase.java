/*
 * Implements the AndroidX Transition.TransitionListener rather than the platform
 * android.transition one, so it serves only AndroidX transitions; each of the five callbacks has
 * an empty body.
 */
package unnamed;

import androidx.transition.Transition;

/**
 * A transition listener that does nothing on each event: subclasses override the events they
 * need.
 */
public class TransitionListenerBase implements Transition.TransitionListener {

    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
