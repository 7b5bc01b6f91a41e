/*
 * Turns a HashMap into a JSONObject that holds a type marker and an array of entry objects, each
 * with a key and a value. Keys and values that are JsonConvertible go through a new
 * SerializerManager; other objects are put in directly.
 */
package unnamed;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HashMapTypeAdapter<T, V> extends JsonSerializer2<HashMap<T, V>> {

    @Override
    public JSONObject toJson(HashMap<T, V> src) throws JSONException {
        JSONObject obj = new JSONObject();
        JSONArray array = new JSONArray();
        for (T o : src.keySet()) {
            JSONObject singleObj = new JSONObject();
            if (o instanceof JsonConvertible) {
                JSONObject key = new SerializerManager().serialize(o);
                // An entry is left out of the array completely if its serialized key is null, its
                // serialized value is null, or its plain value is null; it is never written in
                // part.
                if(key==null){
                    continue;
                }
                singleObj.put("key",key);
            }
            else
            {
                singleObj.put("key",o);
            }
            if (src.get(o) instanceof JsonConvertible) {
                JSONObject value = new SerializerManager().serialize(src.get(o));
                if(value==null){
                    continue;
                }
                singleObj.put("value", value);
            }
            else
            {
                V value=src.get(o);
                if(value==null){
                    continue;
                }
                singleObj.put("value", value);
            }
            array.put(singleObj);
        }
        // The same class name is used both as the type marker and as the field that holds the
        // entry array.
        obj.put("type", "java.util.HashMap");
        obj.put("java.util.HashMap", array);

        return obj;
    }
}
