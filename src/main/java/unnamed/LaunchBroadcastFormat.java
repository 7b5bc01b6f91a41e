/*
 * Display format holding an Intent that is written to and read from JSON. toJSON extends the base
 * JSON with a type tag and the serialised intent, while parsing reads only the intent back into
 * this object.
 */
package unnamed;

import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Display format that launches a broadcast with the stored intent.
 */
public class LaunchBroadcastFormat extends DisplayFormat {

    public Intent intent;

    /**
     * The no-argument form leaves intent null until parseIntent fills it.
     */
    public LaunchBroadcastFormat() {

    }

    public LaunchBroadcastFormat(Intent intent) {
        super();
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent;
    }

    public LaunchBroadcastFormat parseIntent(String json) throws JSONException {
        JSONObject obj = new JSONObject(json);
        // isNull is true both for a missing key and for a JSON null, so in either case the current
        // intent is kept.
        if (!obj.isNull("intent")) {
            // The stored string is read into a fresh Intent.
            this.intent = IntentSerializer.fromJson(obj.getString("intent"), new Intent());
        }
        return this;
    }

    @Override
    public DisplayFormat fromJSONString(String jsonString) throws JSONException {
        // Both fromJSON variants parse into this instance and return it rather than a new object.
        parseIntent(jsonString);
        return this;
    }

    @Override
    public Object fromJSON(String jsonString) throws JSONException {
        parseIntent(jsonString);
        return this;
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject obj = super.toJSON();
        // The written type tag matches getType, so the JSON names this format.
        obj.put("type", "com.ad4screen.sdk.model.displayformats.LaunchBroadcast");
        // A null intent is left out, and parsing that JSON later keeps whatever intent the target
        // already holds.
        if (intent != null) {
            obj.put("intent", IntentSerializer.toJson(intent));
        }
        return obj;
    }

    @Override
    public String getType() {
        return "com.ad4screen.sdk.model.displayformats.LaunchBroadcast";
    }

}
