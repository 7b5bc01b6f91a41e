/*
 * Parses a JSON string whose object under one fixed key holds opt-in fields, copying date,
 * optinData, optinGeoloc and source into a new OptinInfo only when each key is present.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class OptinInfoParser extends JsonParser<OptinInfo>
{
    @Override
    public OptinInfo parse(String jSonString) throws JSONException
    {
        OptinInfo optinInfo = new OptinInfo();


        JSONObject json = new JSONObject(jSonString);

        // A missing wrapper key makes getJSONObject throw JSONException, while absent inner keys
        // simply leave those fields unset.
        JSONObject jsonObject = json.getJSONObject("com.ad4screen.sdk.service.modules.tracking.OptinInfo");

        if (jsonObject.has("date"))
        {
            optinInfo.a(jsonObject.getString("date"));
        }

        if (jsonObject.has("optinData"))
        {
            optinInfo.a(jsonObject.getBoolean("optinData"));
        }

        if (jsonObject.has("optinGeoloc"))
        {
            optinInfo.b(jsonObject.getBoolean("optinGeoloc"));
        }

        if (jsonObject.has("source"))
        {
            optinInfo.b(jsonObject.getString("source"));
        }

        return optinInfo;
    }
}
