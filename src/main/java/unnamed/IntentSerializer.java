/*
 * Turns an Intent into JSON text and back; fromJson copies the parsed intent into one the caller
 * supplies instead of returning a new one.
 */
package unnamed;

import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes an Intent as JSON text and reads it back, through IntentJsonSerializer and
 * IntentJsonParser.
 */
public final class IntentSerializer {

    private IntentSerializer() {
    }

    public static String toJson(Intent intent) throws JSONException {
        return new IntentJsonSerializer().serialize(intent).toString();
    }

    /** The intent the JSON holds, filled into the given one. */
    public static Intent fromJson(String json, Intent into) throws JSONException {
        Intent read = new IntentJsonParser().parse(json);
        // With these flags set, fillIn lets the parsed action, data, categories, component and
        // package replace those of into whenever the parsed intent has them.
        into.fillIn(read, Intent.FILL_IN_ACTION | Intent.FILL_IN_DATA | Intent.FILL_IN_CATEGORIES | Intent.FILL_IN_COMPONENT | Intent.FILL_IN_PACKAGE);
        if (read.getExtras() != null) {
            into.putExtras(read.getExtras());
        }
        return into;
    }
}
