/*
 * Process-wide registry, reached through getDefault, that caches one schema per message class in a
 * concurrent map.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Keeps one schema per message class, made by SchemaFactory2 on first use.
 */
public final class MessageRegistry {
    private static final MessageRegistry DEFAULT = new MessageRegistry();

    private final ProviderFactory schemaFactory = new SchemaFactory2();
    private final ConcurrentMap<Class<?>, TypeSchema<?>> schemas = new ConcurrentHashMap<>();

    public static MessageRegistry getDefault() {
        return DEFAULT;
    }

    @SuppressWarnings("unchecked")
    public <T> MessageSchema<T> schemaFor(Class<T> messageType) {
        // Check, create, then putIfAbsent: two threads may both build a schema for a class, but
        // only the first one stored is kept and returned to every caller, so all users share one
        // instance. The final cast is unchecked.
        TypeSchema<?> schema = schemas.get(messageType);
        if (schema == null) {
            schema = schemaFactory.provide(messageType);
            TypeSchema<?> previous = schemas.putIfAbsent(messageType, schema);
            if (previous != null) {
                schema = previous;
            }
        }
        return (MessageSchema<T>) schema;
    }
}
