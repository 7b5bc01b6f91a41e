package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Tracks constraints specified by type {@code T}.
 *
 */
public abstract class ConstraintTracker<T> {

    public static final String TAG = Logger3.tagWithPrefix("ConstraintTracker");

    public final Context appContext;
    public final Object lock;

    public T currentState;

    public final Set<ConstraintListener<T>> listeners;

    public ConstraintTracker(Context context) {
        this.lock = new Object();
        this.listeners = new LinkedHashSet<>();
        // Keeps the application context so the tracker does not hold on to a shorter-lived one.
        this.appContext = context.getApplicationContext();
    }

    /**
     * Starts tracking the state.
     */
    public abstract void startTracking();

    /**
     * Stops tracking the state.
     */
    public abstract void stopTracking();

    /**
     * Gets the initial state.
     *
     * @return The initial state. {@code null} can be used to denote an unknown state which happens
     * the first time the tracker is setup.
     */
    public abstract T getInitialState();

    /**
     * Registers a new listener.
     *
     * @param listener The listener.
     */
    public void addListener(ConstraintListener<T> listener) {
        synchronized (lock) {
            if (listeners.add(listener)) {
                // Only the first listener reads the initial state and starts tracking; later ones
                // just receive the current state.
                if (listeners.size() == 1) {
                    currentState = getInitialState();
                    Logger3.get().debug(TAG,
                            String.format("%s: initial state = %s", getClass().getSimpleName(), currentState));
                    startTracking();
                }
                // Every newly added listener gets the current state at once, possibly null if
                // unknown. Adding an existing listener does nothing.
                listener.onConstraintChanged(currentState);
            }
        }
    }

    /**
     * UnRegisters a listener.
     *
     * @param listener The listener.
     */
    public void removeListener(ConstraintListener<T> listener) {
        synchronized (lock) {
            // Tracking stops only when the last listener is removed; removing an unknown listener
            // does nothing.
            if (listeners.remove(listener) && listeners.isEmpty()) {
                stopTracking();
            }
        }
    }

    /**
     * Sets the new current state and notifies the listeners.
     *
     * @param state The current state.
     */
    public void setState(T state) {
        synchronized (lock) {
            // A same or equal state is ignored, so listeners hear each change only once.
            if (currentState == state || (currentState != null && currentState.equals(state))) {
                return;
            }
            currentState = state;

            // Iterates over a copy so a listener may add or remove listeners from inside its
            // callback.
            final List<ConstraintListener<T>> listenersList = new ArrayList<>(listeners);
            for (final ConstraintListener<T> listener : listenersList) {
                listener.onConstraintChanged(currentState);
            }
        }
    }
}
