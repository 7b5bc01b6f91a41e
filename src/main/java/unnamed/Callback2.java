/*
 * Defines the event types and a single process-wide bus. Listeners register under an event class,
 * and post hands an event to each listener registered under that event's exact runtime class. Post
 * copies the list under the lock and calls the listeners outside it, so a listener may register or
 * unregister during delivery without disturbing the post in progress.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An event of the SDK's listener bus: applied to each listener registered for its class.
 * getInstance() is the bus: register(eventClass, listener), unregister, post(event).
 */
public interface Callback2<T> {

    void apply(T listener);

    /** An event applied to one listener; implementers name the call apply, accept or dispatch. */
    interface Action<T> {
        /**
         * The three defaults call each other in a cycle, apply to accept to dispatch and back to
         * apply, so an implementer must override at least one of them; otherwise a call recurses
         * until the stack overflows.
         */
        default void apply(T listener) {
            accept(listener);
        }

        default void accept(T listener) {
            dispatch(listener);
        }

        default void dispatch(T listener) {
            apply(listener);
        }
    }

    /** An event invoked on one listener. */
    interface Receiver<T> {
        void invoke(T listener);
    }

    /** An event attached to one listener. */
    interface Listener<T> {
        void attach(T listener);
    }

    static Bus getInstance() {
        return Bus.INSTANCE;
    }

    /** Listeners by the class of event they want. */
    final class Bus {
        static final Bus INSTANCE = new Bus();

        /**
         * Guarded by the bus's monitor. A list is created the first time its class is registered
         * and is kept even after unregister empties it.
         */
        private final Map<Class<?>, List<Object>> listeners = new HashMap<>();

        public synchronized void register(Class<?> eventClass, Object listener) {
            List<Object> list = listeners.get(eventClass);
            if (list == null) {
                list = new ArrayList<>();
                listeners.put(eventClass, list);
            }
            // A second registration of an equal listener for the same class is ignored, so each
            // listener gets a given event only once.
            if (!list.contains(listener)) {
                list.add(listener);
            }
        }

        public synchronized void unregister(Class<?> eventClass, Object listener) {
            List<Object> list = listeners.get(eventClass);
            if (list != null) {
                list.remove(listener);
            }
        }

        /** Hands the event to each listener registered for its class; returns how many got it. */
        @SuppressWarnings({"unchecked", "rawtypes"})
        public int post(Object event) {
            List<Object> targets;
            synchronized (this) {
                // Lookup uses the event's exact class, so an event of a subclass does not reach
                // listeners registered for its parent class, and a null event throws
                // NullPointerException.
                List<Object> list = listeners.get(event.getClass());
                // The copy lets listeners run without holding the lock; a register or unregister
                // made during delivery affects only later posts.
                targets = list == null ? new ArrayList<>() : new ArrayList<>(list);
            }
            for (Object listener : targets) {
                // The checks run in this order, so an event that implements several of these types
                // is delivered only through the first match; an event that matches none is skipped
                // but still counted.
                if (event instanceof Callback2) {
                    ((Callback2) event).apply(listener);
                } else if (event instanceof Action) {
                    ((Action) event).apply(listener);
                } else if (event instanceof Receiver) {
                    ((Receiver) event).invoke(listener);
                } else if (event instanceof Listener) {
                    ((Listener) event).attach(listener);
                }
            }
            // Returns the number of listeners found, not the number reached: three registered
            // listeners and an event of none of these types still return 3.
            return targets.size();
        }
    }
}
