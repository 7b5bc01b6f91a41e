/*
 * Builds a HashMap from JSON shaped as {"java.util.HashMap":[{"key":k,"value":v},...]}, where the
 * array name matches getTypeName. A missing array, or a missing key or value field, throws
 * JSONException.
 */
package unnamed;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * convenience class to wrap HashMap parsing
 */
public class HashMapAdapter<T, V> extends JsonParser<HashMap<T, V>> {

    public HashMap<T, V> parse(String jsonString) throws JSONException {

        JSONObject jsonObject = new JSONObject(jsonString);
        HashMap<T, V> hashMap = new HashMap<T,V>();

        JSONArray mapArray = jsonObject.getJSONArray("java.util.HashMap");

        for (int i = 0; i < mapArray.length(); i++) {

            JSONObject mapObject = mapArray.getJSONObject(i);

            // The casts are unchecked: values keep the types org.json parsed, so a mismatched T or
            // V fails only where it is used. A repeated key keeps its last value.
            @SuppressWarnings("unchecked")
            T key = (T) mapObject.get("key");

            @SuppressWarnings("unchecked")
            V value = (V)mapObject.get("value");

            hashMap.put(key, value);
        }

        return hashMap;
    }

    @Override
    public String getTypeName() {
        return "java.util.HashMap";
    }
}
