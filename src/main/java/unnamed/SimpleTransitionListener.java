/*
 * Gives each of the five TransitionListener callbacks an empty body, so a subclass that reacts to
 * one event, such as onTransitionEnd, need not stub the other four.
 */
package unnamed;

import android.transition.Transition;

/**
 * A platform transition listener that ignores each event: subclasses override the events they
 * need.
 */
public class SimpleTransitionListener implements Transition.TransitionListener {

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
