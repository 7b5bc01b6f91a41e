// Stand-in for androidx.lifecycle.LifecycleRegistry (lifecycle-runtime): a Lifecycle that its owner moves
// from state to state, bringing each observer along event by event.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class LifecycleRegistry extends Lifecycle {
    private final LifecycleOwner owner;
    private final Map<LifecycleObserver, ObserverState> observers = new LinkedHashMap<>();
    private State state = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        if (observers.containsKey(observer)) {
            return;
        }
        State initial = state == State.DESTROYED ? State.DESTROYED : State.INITIALIZED;
        ObserverState entry = new ObserverState(observer, initial);
        observers.put(observer, entry);
        entry.moveTo(state);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    /**
     * This stub has no main-thread check, unlike AndroidX, which throws IllegalStateException when
     * this is called off the main thread.
     */
    public void handleLifecycleEvent(Event event) {
        setCurrentState(event.getTargetState());
    }

    public void setCurrentState(State next) {
        if (state == next) {
            return;
        }
        // AndroidX refuses to move from INITIALIZED straight to DESTROYED, but this stub allows
        // it.
        state = next;
        for (ObserverState entry : new ArrayList<>(observers.values())) {
            if (observers.get(entry.observer) == entry) {
                entry.moveTo(next);
            }
        }
        if (next == State.DESTROYED) {
            observers.clear();
        }
    }

    private final class ObserverState {
        final LifecycleObserver observer;
        final LifecycleEventObserver target;
        State state;

        ObserverState(LifecycleObserver observer, State state) {
            this.observer = observer;
            this.target = Lifecycling.lifecycleEventObserver(observer);
            this.state = state;
        }

        void moveTo(State next) {
            while (state.compareTo(next) < 0 && observers.get(observer) == this) {
                Event event = Event.upFrom(state);
                state = event.getTargetState();
                target.onStateChanged(owner, event);
            }
            while (state.compareTo(next) > 0 && observers.get(observer) == this) {
                Event event = Event.downFrom(state);
                if (event == null) {
                    state = next;
                    break;
                }
                state = event.getTargetState();
                target.onStateChanged(owner, event);
            }
        }
    }
}
