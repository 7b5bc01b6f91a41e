package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Turns a container's code, given as JSON, into script values: arrays to lists, objects to
 * objects, and text, numbers and booleans to their values.
 */
public final class PixieConverter {
    private PixieConverter() {
    }

    public static ContainerState toInstruction(Object json) throws JSONException {
        return new ContainerState(toValue(json));
    }

    public static Value<?> toValue(Object json) throws JSONException {
        if (json == null || json == JSONObject.NULL) {
            return CompletionSignal.NULL;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Value<?>> items = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                items.add(toValue(array.get(i)));
            }
            return new ListValue(items);
        }
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Map<String, Value<?>> entries = new HashMap<>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                entries.put(key, toValue(object.get(key)));
            }
            return new FunctionValue2(entries);
        }
        return Evaluator.toValue(json);
    }
}
