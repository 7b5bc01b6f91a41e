/*
 * Queued network task that sends one device tag as a JSON body with an HTTP PUT. The constructor
 * turns the tag into the payload string. toJSON and fromJSON store and restore that string under
 * the task name, so the task can be persisted and rebuilt. Before sending, shouldSend refreshes
 * device info and webservice data, and it refuses while the payload or shared id is missing or the
 * endpoint is unavailable.
 */
package unnamed;

import android.content.Context;

import com.ad4screen.sdk.DeviceTag;
import com.ad4screen.sdk.Log;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceTagPutTask extends BaseTask {
    /**
     * Serialized tag JSON; it stays null when the tag is null or building fails, which makes
     * shouldSend return false.
     */
    public String payload;

    public DeviceTagPutTask(Context context, DeviceTag deviceTag) {
        super(context);
        if (deviceTag != null) {
            try {
                JSONObject tag = new JSONObject();
                tag.put("category", deviceTag.getCategoryId());
                tag.put("id", deviceTag.getId());

                HashMap<String, Object> deviceTagCustomParameters = deviceTag.getCustomParameters();
                if (!deviceTagCustomParameters.isEmpty()) {
                    JSONObject dataObject = new JSONObject();
                    for (Map.Entry<String, Object> customData : deviceTagCustomParameters.entrySet()) {
                        String key = customData.getKey();
                        Object data = customData.getValue();
                        // Dates are sent as whole seconds since the epoch, and integer division
                        // truncates, so 1999 ms becomes 1.
                        if (data instanceof Date) {
                            dataObject.put(key, ((Date) data).getTime() / 1000L);
                        } else {
                            dataObject.put(key, data);
                        }
                    }
                    tag.put("data", dataObject);
                }
                payload = tag.toString();
                Log.debug("DeviceTagPutTask", tag);
            } catch (Exception e) {
                Log.error("DeviceTagPutTask|Could not build message to send to Accengage", e);
            }
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        Log.error("DeviceTagPutTask|Device Tag failed, will be retried later..");
    }

    @Override
    public void onSuccess(String s) {
        Log.debug("DeviceTagPutTask|Device Tag successfully sent");
        webservices.recordSuccess(com.ad4screen.sdk.w.f.a.DeviceTagPutWebservice);
    }

    @Override
    public BaseTask fromJSON(String s) throws JSONException {
        super.fromJSON(s);
        // Reads the nested object that toJSON writes under the task name; a missing or null
        // content keeps the current payload.
        JSONObject jD = new JSONObject(s).getJSONObject(getTaskName());
        if (!jD.isNull("content")) {
            payload = jD.getString("content");
        }

        return this;
    }

    @Override
    public String getHttpMethod(String s) {
        return "PUT";
    }

    @Override
    public String getPayload() {
        return payload;
    }

    @Override
    public String getRequestUrl() {
        Log.debug("DeviceTagPutTask|getRequestURL: " + webservices.getUrl(com.ad4screen.sdk.w.f.a.DeviceTagWebservice));
        return webservices.getUrl(com.ad4screen.sdk.w.f.a.DeviceTagWebservice);
    }

    @Override
    public String getTaskName() {
        return "com.ad4screen.sdk.service.modules.devicetag.DeviceTagPutTask";
    }

    @Override
    public BaseTask withPrevious(BaseTask baseTask) {
        // Ignores the given task and returns this one unchanged.
        return this;
    }

    @Override
    public String buildRequestPath() {
        // The path is the webservice name, the current timestamp and a random integer from 0 to
        // 9999, joined by slashes.
        return com.ad4screen.sdk.w.f.a.DeviceTagPutWebservice.toString() + "/" + SystemClock2.getInstance().getTimestamp() + "/" + (int) (Math.random() * 10000.0);
    }

    @Override
    public boolean shouldSend() {
        // Refresh first so that the shared-id and availability checks below see current data.
        refreshDeviceInfo();
        refreshWebservices();

        if (payload == null) {
            Log.debug("DeviceTagPutTask|Content is null, cannot send device tag");
            return false;
        } else if (deviceInfo.getSharedId() == null) {
            Log.warn("DeviceTagPutTask|No SharedId, not sending device tag");
            return false;
        } else if (!webservices.isAvailable(com.ad4screen.sdk.w.f.a.DeviceTagWebservice)) {
            Log.debug("Service interruption on DeviceTagPutTask");
            return false;
        } else {
            return true;
        }
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject jRet = super.toJSON();

        /**
         * Add device Tag specific fields
         */
        JSONObject jDeviceTagPut = new JSONObject();
        // With a null payload, org.json drops the content key, and fromJSON then treats it as
        // absent.
        jDeviceTagPut.put("content", payload);

        jRet.put(getTaskName(), jDeviceTagPut);

        return jRet;
    }
}
