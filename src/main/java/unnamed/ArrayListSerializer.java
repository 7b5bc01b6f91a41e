/*
 * Turns an ArrayList into a JSON object that holds a "type" entry and an array of wrapper objects,
 * one per element, each with the element under "item".
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ArrayListSerializer<T>
        extends JsonSerializer2<ArrayList<T>> {

    @Override
    public JSONObject serialize(final ArrayList<T> arl) throws JSONException {

        final JSONObject json = new JSONObject();
        final JSONArray elements = new JSONArray();

        for (Object object : arl) {
            final JSONObject obj = new JSONObject();


            // Elements that are JsonConvertible are serialized recursively through a new
            // SerializerManager; all other elements are put as they are.
            if (object instanceof JsonConvertible) {
                obj.put("item", new SerializerManager().serialize(object));
            } else {
                obj.put("item", object);
            }

            elements.put(obj);
        }

        json.put("type", ArrayList.class.getName());
        json.put(ArrayList.class.getName(), elements);
        return json;
    }

}
