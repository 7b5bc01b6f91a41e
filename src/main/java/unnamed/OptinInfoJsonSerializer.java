/*
 * Serializes an OptinInfo into a JSON wrapper whose "type" names the class, with the fields nested
 * under that same name.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class OptinInfoJsonSerializer extends JsonSerializer2<OptinInfo> {
    public OptinInfoJsonSerializer() {
    }

    @Override
    public JSONObject toJson(OptinInfo optinInfo) throws JSONException {
        JSONObject jSONObject = new JSONObject();
        JSONObject jSONObject2 = new JSONObject();
        // Null fields are left out. Only a date and source gives
        // {"type":T,T:{"date":...,"source":...}}, where T is the class name.
        if (optinInfo.getDate() != null) {
            jSONObject2.put("date", optinInfo.getDate());
        }
        if (optinInfo.getOptinData() != null) {
            jSONObject2.put("optinData", optinInfo.getOptinData());
        }
        if (optinInfo.getOptinGeoloc() != null) {
            jSONObject2.put("optinGeoloc", optinInfo.getOptinGeoloc());
        }
        if (optinInfo.getSource() != null) {
            jSONObject2.put("source", optinInfo.getSource());
        }
        jSONObject.put("type", "com.ad4screen.sdk.service.modules.tracking.OptinInfo");
        jSONObject.put("com.ad4screen.sdk.service.modules.tracking.OptinInfo", jSONObject2);
        return jSONObject;
    }
}
