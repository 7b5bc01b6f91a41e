/*
 * Turns a JSON string into a T, or throws JSONException.
 */
package unnamed;

import org.json.JSONException;

public interface JsonParsable<T> {
    T fromJSON(String str) throws JSONException;
}
