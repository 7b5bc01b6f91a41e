package unnamed;

import org.json.JSONException;

public abstract class JsonParser<T> {
    /**
     * Malformed input surfaces as JSONException; callers must catch or declare it.
     */
    public abstract T parse(String string) throws JSONException;

    /** The "type" value of the JSON this parser reads; null when it is not registered by type. */
    public String getTypeName() {
        return null;
    }

    public String getType() {
        return getTypeName();
    }

    public T deserialize(String string) throws JSONException {
        return parse(string);
    }
}
