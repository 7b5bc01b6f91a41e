/*
 * Reads the object under the "android.content.Intent" key, rebuilds the intent from its
 * intent-scheme uri, then adds the extras through BundleJsonParser.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import java.net.URISyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads an Intent written by IntentJsonSerializer: its uri, then its extras.
 */
public class IntentJsonParser extends JsonParser<Intent> {

    @Override
    public Intent parse(String json) throws JSONException {
        // A missing key or a value of the wrong type throws JSONException here or at getString.
        JSONObject body = new JSONObject(json).getJSONObject("android.content.Intent");
        Intent intent;
        try {
            intent = Intent.parseUri(body.getString("uri"), Intent.URI_INTENT_SCHEME);
        } catch (URISyntaxException e) {
            throw new JSONException("Bad intent uri: " + e.getMessage());
        }
        // isNull is true for an absent key as well as for a JSON null, so either one leaves the
        // intent without extras.
        if (!body.isNull("extras")) {
            Bundle extras = new BundleJsonParser().parse(body.getJSONObject("extras").toString());
            intent.putExtras(extras);
        }
        return intent;
    }

    @Override
    public String getTypeName() {
        return "android.content.Intent";
    }
}
