/*
 * Parses JSON into a ConcurrentHashMap. The input object must hold an array under the class-name
 * key, and each element of that array is an object whose key and value fields become one entry.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConcurrentHashMapConverter<T,V> extends JsonParser<ConcurrentHashMap<T,V>> {

    public String getTypeName() {
        return "java.util.concurrent.ConcurrentHashMap";
    }

    @Override
    public ConcurrentHashMap<T,V> parse(String json) throws JSONException {
        JSONObject jsonhash = new JSONObject(json);
        ConcurrentHashMap<T,V> hashmap = new ConcurrentHashMap<T,V>();
        JSONArray array = jsonhash.getJSONArray("java.util.concurrent.ConcurrentHashMap");
        for (int i = 0; i < array.length(); i++){
            JSONObject item = array.getJSONObject(i);
            // The casts are unchecked, so entries keep whatever types the JSON library returns. A
            // later duplicate key overwrites an earlier one, and a missing key or value field
            // makes get throw JSONException.
            hashmap.put((T) item.get("key"),(V) item.get("value"));
        }
        return hashmap;
    }
}
