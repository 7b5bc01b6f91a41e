package unnamed;

import org.json.JSONException;

public abstract class JsonParser<T> {
    /**
     * Malformed input surfaces as JSONException; callers must catch or declare it.
     */
    public abstract T parse(String string) throws JSONException;
}
