/*
 * Keeps the tracking state in an AppPreferences model and tells listeners when it changes. Every
 * transition method goes through setState. setState ignores a repeat of the current value.
 * Otherwise it writes the state, sets lastReviewedGDPRVersion to 2, saves the preferences and then
 * notifies each listener.
 */
package unnamed;

import java.util.Vector;

/**
 * Exposes the state stored in {@link AppPreferences} and notifies registered listeners when it changes.
 * States: 1 active, 2 paused, 3 completed.
 */
public class ObservableState {
    /**
     * StateListener interface is implemented by objects who want to track the state changes.
     */
    public interface StateListener {
        void onStateChanged(int state);
    }

    public final AppPreferences model;
    public Vector<StateListener> listeners = new Vector<>();

    public ObservableState(AppPreferences model) {
        this.model = model;
    }

    public void pause() {
        setState(2);
    }

    public void reset() {
        // reset and stop both write 0, which isActive, isFinished and isVisible report as false
        // and isNotPaused as true.
        setState(0);
    }

    public void complete() {
        setState(3);
    }

    public void stop() {
        setState(0);
    }

    public int getSubState() {
        return model.lastReviewedGDPRVersion;
    }

    public int getState() {
        return model.trackingState;
    }

    public boolean isActive() {
        return model.trackingState == 1;
    }

    public boolean isNotPaused() {
        return model.trackingState != 2;
    }

    /**
     * Visible means state 1 or 3; any other value is hidden.
     */
    public boolean isVisible() {
        return isActive() || isFinished();
    }

    public boolean isFinished() {
        return model.trackingState == 3;
    }

    public void addListener(StateListener l) {
        if (l != null && !listeners.contains(l)) {
            listeners.addElement(l);
            // A new listener gets the current state right away; a second registration of the same
            // listener is skipped and gets no call.
            l.onStateChanged(this.model.trackingState);
        }
    }

    public void setState(int state) {
        // Example: pause() while in state 1 stores 2, sets the sub state to 2, saves, and notifies
        // with 2; a second pause() changes nothing and notifies no one.
        if (model.trackingState != state) {
            model.trackingState = state;
            model.lastReviewedGDPRVersion = 2;
            model.savePreferences();
            notifyListeners(state);
        }
    }

    public final void notifyListeners(int state) {
        // Listeners are called in the order they were registered.
        for (StateListener l : listeners) {
            l.onStateChanged(state);
        }
    }
}
