package unnamed;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.ad4screen.sdk.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helps with object-to-JSON and JSON-to-object conversion.
 * Contains hashmaps for associating classes and type names to their de/serializers.
 */
public class SerializerManager {
    /**
     * Keyed by exact runtime class, because lookup uses getClass(). Subclasses of these types get
     * no serializer.
     */
    public final HashMap<Class<?>, JsonSerializer2<?>> serializers;
    /**
     * Keyed by each parser's getType(). That string must match the "type" field of the JSON being
     * read.
     */
    public final HashMap<String, JsonParser<?>> deserializers;

    public SerializerManager() {
        this.serializers = new HashMap<>();
        this.deserializers = new HashMap<>();
        this.serializers.put(Intent.class, new IntentJsonSerializer());
        this.serializers.put(Bundle.class, new BundleJsonSerializer());
        this.serializers.put(HashMap.class, new HashMapTypeAdapter<>());
        this.serializers.put(ConcurrentHashMap.class, new ConcurrentHashMapSerializer<>());
        this.serializers.put(Location.class, new LocationJsonSerializer());
        this.serializers.put(FrameLayout.LayoutParams.class, new LayoutParamsSerializer());
        this.serializers.put(ArrayList.class, new ArrayListSerializer<>());
        final BundleJsonParser bundleParser = new BundleJsonParser();
        final ArrayListJsonParser arrayListParser = new ArrayListJsonParser();
        final HashMapAdapter hashMapAdapter = new HashMapAdapter<>();
        final ConcurrentHashMapConverter concurrentHashMapConverter = new ConcurrentHashMapConverter<>();
        final LocationJsonParser locationJsonParser = new LocationJsonParser();
        final LayoutParamsJsonParser layoutParamsParser = new LayoutParamsJsonParser();
        final IntentJsonParser intentParser = new IntentJsonParser();
        // If two parsers report the same type, the later put replaces the earlier one.
        this.deserializers.put(bundleParser.getType(), bundleParser);
        this.deserializers.put(arrayListParser.getType(), arrayListParser);
        this.deserializers.put(hashMapAdapter.getType(), hashMapAdapter);
        this.deserializers.put(concurrentHashMapConverter.getType(), concurrentHashMapConverter);
        this.deserializers.put(locationJsonParser.getType(), locationJsonParser);
        this.deserializers.put(layoutParamsParser.getType(), layoutParamsParser);
        this.deserializers.put(intentParser.getType(), intentParser);
    }

    /**
     * Serialize an object to its JSON form.
     *
     * @param object Object to serialize to JSON.
     * @param <T>    Type of object.
     * @return A JSONObject or null.
     * @throws JSONException If an error occurs during serialization.
     */
    @SuppressWarnings("unchecked")
    public <T> JSONObject serialize(T object) throws JSONException {
        if (object == null) {
            return null;
        }
        // A subclass, such as a LinkedHashMap, misses this lookup. It falls through to
        // JsonConvertible or to null.
        JsonSerializer2<T> serializer = (JsonSerializer2<T>) this.serializers.get(object.getClass());
        if (serializer != null) {
            return serializer.serialize(object);
        }
        if (object instanceof JsonConvertible) {
            return ((JsonConvertible) object).toJSON();
        }
        return null;
    }

    /**
     * Deserialize an object from its JSON form.
     *
     * @param json          JSON string to deserialize.
     * @param defaultObject Default object to be returned if it isn't possible to deserialize object.
     * @param <T>           Type of object.
     * @return An object or defaultObject in case of deserialize error.
     * @throws JSONException If an error occurs during serialization.
     */
    @SuppressWarnings("unchecked")
    public <T> T deserialize(String json, T defaultObject) throws JSONException {
        if (defaultObject == null) {
            Log.error("SerializerManager|fromJSON Default object can't be null, aborting deserialization");
            // Always returns null here. No parsing is attempted.
            return defaultObject;
        }
        if (defaultObject instanceof JsonParsable) {
            // A JsonParsable default parses the string itself. The "type" field is neither read
            // nor required.
            return (T) ((JsonParsable) defaultObject).fromJSON(json);
        }
        JSONObject jsonObject = new JSONObject(json);
        // Throws JSONException when the string is not an object or lacks a string "type".
        String type = jsonObject.getString("type");
        JsonParser<T> jsonParser = (JsonParser<T>) this.deserializers.get(type);
        if (jsonParser != null) {
            // The parser receives the raw string, not the parsed object, so it parses the JSON
            // again.
            return jsonParser.deserialize(json);
        }
        // An unknown type returns the default object unchanged.
        return defaultObject;
    }
}
