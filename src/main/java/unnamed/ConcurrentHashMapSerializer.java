/*
 * Writes a ConcurrentHashMap as a JSON object that names the type and holds an array of key/value
 * entries. Keys and values that are JsonConvertible are serialized through a new
 * SerializerManager; others go in as they are.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes a ConcurrentHashMap as its key/value pairs, the form ConcurrentHashMapConverter reads.
 */
public class ConcurrentHashMapSerializer<T, V> extends JsonSerializer2<ConcurrentHashMap<T, V>> {

    @Override
    public JSONObject serialize(ConcurrentHashMap<T, V> map) throws JSONException {
        JSONArray array = new JSONArray();
        for (Map.Entry<T, V> entry : map.entrySet()) {
            JSONObject item = new JSONObject();
            item.put("key", toValue(entry.getKey()));
            item.put("value", toValue(entry.getValue()));
            array.put(item);
        }
        JSONObject json = new JSONObject();
        // Result shape: {"type": "java.util.concurrent.ConcurrentHashMap",
        // "java.util.concurrent.ConcurrentHashMap": [{"key": k, "value": v}, ...]}, with the
        // entries in the map's iteration order, which is not fixed.
        json.put("type", "java.util.concurrent.ConcurrentHashMap");
        json.put("java.util.concurrent.ConcurrentHashMap", array);
        return json;
    }

    private static Object toValue(Object value) throws JSONException {
        if (value instanceof JsonConvertible) {
            return new SerializerManager().serialize(value);
        }
        return value;
    }
}
