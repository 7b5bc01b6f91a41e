/*
 * Reads JSON whose top-level object holds an array under the ArrayList class's full name; each
 * element is an object whose "item" value goes into the list in order, and getTypeName returns
 * that same name.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads an ArrayList written by ArrayListSerializer: each element's "item".
 */
public class ArrayListJsonParser extends JsonParser<ArrayList<Object>> {

    @Override
    public ArrayList<Object> parse(String json) throws JSONException {
        JSONArray elements = new JSONObject(json).getJSONArray(ArrayList.class.getName());
        ArrayList<Object> list = new ArrayList<>();
        for (int i = 0; i < elements.length(); i++) {
            JSONObject element = elements.getJSONObject(i);
            // A missing or JSON null item becomes a Java null rather than JSONObject.NULL.
            list.add(element.isNull("item") ? null : element.get("item"));
        }
        return list;
    }

    @Override
    public String getTypeName() {
        return ArrayList.class.getName();
    }
}
