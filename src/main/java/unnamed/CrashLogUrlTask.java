/*
 * Sends a crash report to the crash-log web service as a task. shouldSend first checks that the
 * service is enabled in the service configuration. handleResponse then passes the configured
 * service URL and the stored url to sendRequest, and onSuccess or onError logs the outcome.
 */
package unnamed;

import android.content.Context;

import com.ad4screen.sdk.Log;

public class CrashLogUrlTask extends BaseTask {

    public String url;

    public CrashLogUrlTask(Context context, String url) {
        super(context);
        this.url = url;
    }

    @Override
    public void handleResponse(String response) {
        sendRequest(getWebserviceUrl(), getUrl());
    }

    @Override
    public void onSuccess(String response) {
        Log.info("CrashLogURLTask | : crash is successfully sent");
    }

    @Override
    public void onError(Throwable e) {
        Log.error("CrashLogURLTask | : crash is not sent, error: " + e.toString());
    }

    @Override
    public String getWebserviceUrl() {
        return serviceConfig.getServiceUrl(com.ad4screen.sdk.w.f.a.CrashLogWebservice);
    }

    @Override
    public String getWebserviceName() {
        return com.ad4screen.sdk.w.f.a.CrashLogWebservice.toString();
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public boolean shouldSend() {
        // Check service interruption
        if(!serviceConfig.isServiceEnabled(com.ad4screen.sdk.w.f.a.CrashLogWebservice)) {
            Log.debug("CrashLogURLTask | Service interruption");
            return false;
        }

        setFlags(4);
        return true;
    }

    @Override
    public String getTaskName() {
        return "com.ad4screen.sdk.service.modules.crash.CrashLogURLTask";
    }

    @Override
    public BaseTask withNext(BaseTask task) {
        return task;
    }
}
