/*
 * A request task that probes the ping web service. It sends an OPTIONS request with no body to the
 * configured ping URL, or to a built-in default, and ignores both the response and any failure.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.ad4screen.sdk.Log;

public class PingTask extends BaseTask {
    public PingTask(Context context) {
        super(context);
    }

    @Override
    public String getBaseUrl() {
        String url = this.config.getUrl(com.ad4screen.sdk.w.f.a.PingWebservice);
        // A null or empty configured URL falls back to the built-in address.
        return TextUtils.isEmpty(url) ? "https://pingapi.accengage.com" : url;
    }

    @Override
    public String getMethod(String str) {
        return "OPTIONS";
    }

    @Override
    public String getRequestBody() {
        return null;
    }

    @Override
    public String getTaskName() {
        return "com.ad4screen.sdk.common.PingTask";
    }

    @Override
    public String getWebserviceName() {
        return com.ad4screen.sdk.w.f.a.PingWebservice.toString();
    }

    @Override
    public boolean isServiceAvailable() {
        if (this.config.isAvailable(com.ad4screen.sdk.w.f.a.PingWebservice)) {
            return true;
        }
        Log.debug("Service interruption on PingTask");
        return false;
    }

    @Override
    public void onFailure(Throwable th) {
    }

    @Override
    public void onResponse(String str) {
    }

    @Override
    public void run() {
        String baseUrl = getBaseUrl();
        Log.internal("Starting URL request @ " + baseUrl);
        // Availability is checked only before the first start. Once started is set, later runs
        // skip the check and send the request again.
        if (!this.started && !isServiceAvailable()) {
            Log.internal("Cancelled URL request @ " + baseUrl);
            return;
        }
        this.started = true;
        request(getWebserviceName());
    }

    @Override
    public BaseTask wrap(BaseTask baseTask) {
        // Returns the given task unchanged, so no extra wrapping is applied.
        return baseTask;
    }
}
