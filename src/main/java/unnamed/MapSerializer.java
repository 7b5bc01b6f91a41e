/*
 * Converts a non-empty string-keyed map into a JSON tree through RequestLogBuilder's default
 * serializer, mirroring the collection serializer except in how null or empty input is returned.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonSerializationContext;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Serializer object that performs custom serialization of objects implementing
 * the [Map] interface.
 */
public final class MapSerializer<T> implements TypeSerializer<Map<String, ? extends Object>> {
    public static final MapSerializer INSTANCE = new MapSerializer<>();

    @Override
    public final JsonElement serialize(Map<String, ? extends Object> src, Type typeOfSrc, JsonSerializationContext context) {
        if (src != null && !src.isEmpty()) {
            JsonSerializer gson = RequestLogBuilder.getDefaultGson();
            // The runtime map class, not typeOfSrc, selects how the entries are written.
            JsonElement element = gson.toJsonTree(src, src.getClass());
            return element;
        } else {
            // An empty map becomes an explicit JSON null element instead of an empty object.
            return JsonNull.INSTANCE;
        }
    }
}
