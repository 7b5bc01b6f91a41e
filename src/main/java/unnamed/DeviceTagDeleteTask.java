/*
 * Deletes a device tag by sending its category and id as a JSON body in an HTTP DELETE to the
 * device-tag web service. The payload is built once, in the constructor. isReadyToSend runs the
 * limit checks, then refuses to send without a payload, a shared id or an available service. A
 * success is recorded against the delete web service.
 */
package unnamed;

import android.content.Context;

import com.ad4screen.sdk.DeviceTag;
import com.ad4screen.sdk.Log;

import org.json.JSONObject;

public class DeviceTagDeleteTask extends BaseTask
{
    /**
     * Stays null when no tag is given or the JSON cannot be built, and a null payload makes
     * isReadyToSend return false.
     */
    public String jsonPayload;

    public DeviceTagDeleteTask(Context context, DeviceTag deviceTag)
    {
        super(context);
        if (deviceTag != null)
        {
            try
            {
                JSONObject contentJSON = new JSONObject();
                contentJSON.put("category", deviceTag.getCategoryId());
                contentJSON.put("id", deviceTag.getId());

                jsonPayload = contentJSON.toString();
                Log.debug("DeviceTagDeleteTask", contentJSON);
            }
            catch (Exception e)
            {
                Log.error("DeviceTagDeleteTask|Could not build message to send to Accengage : " + e.toString());
            }
        }
    }

    @Override
    public void onFailure(Throwable statusCode)
    {
        // Only logs the failure; nothing in this task changes.
        Log.error("DeviceTagDeleteTask|Device Tag failed, will be retried later..");
    }

    @Override
    public void onSuccess(String response)
    {
        Log.debug("DeviceTagDeleteTask|Device Tag successfully deleted");
        webServices.recordSuccess(com.ad4screen.sdk.w.f.a.DeviceTagDeleteWebservice);
    }

    @Override
    public boolean isReadyToSend()
    {
        // Both limit checks run on every readiness check, before any sending condition is tested.
        checkDeviceTagLimit();

        checkEventLimit();

        if (jsonPayload == null)
        {
            Log.debug("DeviceTagDeleteTask|Content is null, cannot delete device tag");
            return false;
        }
        else if (SharedIdStore.getSharedId() == null)
        {
            Log.warn("DeviceTagDeleteTask|No SharedId, not sending device tag");

            return false;
        }

        // Availability is checked for the device-tag service, the same service that getRequestUrl
        // targets.
        if (!webServices.isAvailable(com.ad4screen.sdk.w.f.a.DeviceTagWebservice))
        {
            Log.debug("Service interruption on DeviceTagDeleteTask");
            return false;
        }

        return true;
    }

    @Override
    public String getDeleteUrl()
    {
        // Appends the device identifier and a random integer from 0 to 9999 to the delete service
        // address.
        return com.ad4screen.sdk.w.f.a.DeviceTagDeleteWebservice.toString() + "/" + SystemClock2.getInstance().getIdentifier() + "/" + (int) (Math.random() * 10000);
    }

    @Override
    public String getTaskName()
    {
        return "com.ad4screen.sdk.service.modules.devicetag.DeviceTagDeleteTask";
    }

    @Override
    public String getRequestUrl()
    {
        return webServices.getUrl(com.ad4screen.sdk.w.f.a.DeviceTagWebservice);
    }

    @Override
    public String getHttpMethod(String serverUrl)
    {
        return "DELETE";
    }

    @Override
    public String getBody()
    {
        return jsonPayload;
    }

    @Override
    public BaseTask chainWith(BaseTask task)
    {
        // Do nothing.
        return this;
    }
}
