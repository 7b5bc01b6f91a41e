/*
 * Converts a non-empty collection into a JSON tree through the shared default serializer from
 * RequestLogBuilder, and returns plain null for a null or empty collection.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;

import java.lang.reflect.Type;
import java.util.Collection;

/**
 * Serializer object that performs custom serialization of arbitrary
 * objects implementing the [Collection] interface.
 */
public final class CollectionSerializer<T> implements TypeSerializer<Collection<?>> {
    public static final CollectionSerializer INSTANCE = new CollectionSerializer<>();

    @Override
    public final JsonElement serialize(Collection<?> src, Type typeOfSrc, JsonSerializationContext context) {
        if (src != null && !src.isEmpty()) {
            // Passing src.getClass() serializes by the runtime class rather than the declared
            // typeOfSrc.
            JsonElement element = RequestLogBuilder.getDefaultGson().toJsonTree(src, src.getClass());
            return element;
        } else {
            return null;
        }
    }
}
