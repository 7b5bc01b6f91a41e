/*
 * Turns a DeviceInformation into JSON: each UDI map entry becomes an object with key, action and
 * value, collected in an array stored under the class-name key beside a matching "type" field.
 */
package unnamed;

import com.ad4screen.sdk.service.modules.profile.DeviceInformation;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInformationSerializer extends JsonSerializer2<DeviceInformation>
{

    public DeviceInformationSerializer()
    {
    }

    public JSONObject serialize(DeviceInformation obj)
        throws JSONException
    {
        JSONObject json = new JSONObject();
        JSONArray array = new JSONArray();
        HashMap<String, DeviceInformation.b> mapUdi = obj.getUdiMap();
        // Entries follow HashMap iteration order, which is unspecified; an empty map gives an
        // empty array.
        for (String key : mapUdi.keySet())
        {
            DeviceInformation.b item = mapUdi.get(key);
            JSONObject j = new JSONObject();
            j.put("key", key);
            j.put("action", item.a());
            j.put("value", item.b());
            array.put(j);
        }

        json.put("type", "com.ad4screen.sdk.service.modules.profile.DeviceInformation");
        json.put("com.ad4screen.sdk.service.modules.profile.DeviceInformation", array);
        return json;
    }
}
