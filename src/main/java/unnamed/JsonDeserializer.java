package unnamed;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base for JSON objects whose concrete subtype is chosen by the key present in the JSON.
 */
public class JsonDeserializer implements JsonConvertible, JsonParsable {
    public SerializerManager parserRegistry = new SerializerManager();

    /**
     * Checks the provided serialized object for all possible deserializers & returns whichever is successfully decoded.
     *
     * @param serializedObject JSON string representation of the object to be deserialized
     * @return The JsonDeserializer that was able to correctly deserialize the provided key sequence
     * @throws JSONException
     */
    @Override
    public Object fromJSON(String serializedObject) throws JSONException {
        return this.parseJson(serializedObject);
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        return null;
    }

    // Deserializes with the first known subtype whose key is present, or returns this.
    public JsonDeserializer parseJson(String serializedObject) throws JSONException {
        JsonDeserializer[] keys = new JsonDeserializer[]
                {
                        new EventSource(),
                        new Event2(),
                        new AllState(),
                        new AnyStateComposite()
                };

        JSONObject object = new JSONObject(serializedObject);

        for (int i = 0; i < keys.length; i++) {
            if (!object.isNull(keys[i].getJsonKey())) {
                return (JsonDeserializer) parserRegistry.deserialize(object.toString(), keys[i]);
            }
        }
        return this;
    }

    public String getJsonKey() {
        return null;
    }

    public boolean hasKeys(Map<String, Event2> keys) {
        return false;
    }
}
