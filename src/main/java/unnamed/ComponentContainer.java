/*
 * Hands events to the handlers registered for their exact class. registerDeferred appends a triple
 * of type, executor and handler. publish copies the matching triples under the lock and then,
 * outside the lock, gives each handler the event on that handler's executor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.Supplier;

/**
 * Holds the handlers registered for events of a type; publish hands each event to them on the
 * executor they named.
 */
public class ComponentContainer {
    public interface Handler<T> {
        void handle(Supplier<T> event);
    }

    public final List<Object[]> registrations = new ArrayList<>();

    public synchronized <T> void registerDeferred(Class<T> type, Executor executor, Handler<? super T> handler) {
        registrations.add(new Object[] {type, executor, handler});
    }

    @SuppressWarnings("unchecked")
    public <T> void publish(Class<T> type, final T event) {
        List<Object[]> matching = new ArrayList<>();
        synchronized (this) {
            for (Object[] registration : registrations) {
                // Classes are compared by identity, so a handler registered for a supertype gets
                // no subclass events; a handler registered twice runs twice.
                if (registration[0] == type) {
                    matching.add(registration);
                }
            }
        }
        for (Object[] registration : matching) {
            // Each handler runs on its own executor and gets a Supplier that always returns the
            // same event object.
            final Handler<T> handler = (Handler<T>) registration[2];
            ((Executor) registration[1]).execute(() -> handler.handle(() -> event));
        }
    }
}
