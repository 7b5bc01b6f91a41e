/*
 * Rebuilds a DeviceInformation from JSON text by replaying recorded operations on a fresh
 * instance. The root object must hold an array under the full class-name key. Each element names
 * an action, a key and, except for delete, a value. Operations are applied in array order, so
 * later entries act on the result of earlier ones.
 */
package unnamed;

import com.ad4screen.sdk.service.modules.profile.DeviceInformation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInformationParser extends JsonParser<DeviceInformation> {

    @Override
    public DeviceInformation parse(String jDeviceInformation) throws JSONException {

        DeviceInformation deviceInformation = new DeviceInformation();

        JSONObject mainObject = new JSONObject(jDeviceInformation);
        JSONArray operationArray = mainObject.getJSONArray("com.ad4screen.sdk.service.modules.profile.DeviceInformation");

        for (int i = 0; i < operationArray.length(); i++) {
            JSONObject operation = operationArray.getJSONObject(i);

            // Actions other than set, increment, decrement and delete are ignored; increment and
            // decrement values must parse as doubles, such as "2.5", or NumberFormatException is
            // thrown.
            if (operation.getString("action").equals("set")) {
                deviceInformation.set(operation.getString("key"), operation.getString("value"));
            } else if (operation.getString("action").equals("increment")) {
                deviceInformation.increment(operation.getString("key"), Double.parseDouble(operation.getString("value")));
            } else if (operation.getString("action").equals("decrement")) {
                deviceInformation.decrement(operation.getString("key"), Double.parseDouble(operation.getString("value")));
            } else if (operation.getString("action").equals("delete")) {
                deviceInformation.delete((operation.getString("key")));
            }
        }

        return deviceInformation;
    }

}
