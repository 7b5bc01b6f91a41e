/*
 * Serializes an Intent into a JSON wrapper whose "type" names the class and whose same-named key
 * holds a body with "uri" and "extras".
 */
package unnamed;

import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

public class IntentJsonSerializer extends JsonSerializer2<Intent> {

    @Override
    public JSONObject serialize(Intent intent) throws JSONException {
        JSONObject holder = new JSONObject();
        JSONObject body = new JSONObject();
        // The flag 1 is Intent.URI_INTENT_SCHEME, producing an intent: URI.
        body.put("uri", intent.toUri(1));
        // A fresh SerializerManager converts the extras Bundle.
        body.put("extras", (new SerializerManager()).serialize(intent.getExtras()));
        holder.put("type", "android.content.Intent");
        holder.put("android.content.Intent", body);
        return holder;
    }
}
