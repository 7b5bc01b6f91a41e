/*
 * Runs an SDK request task without a network. run checks shouldSend, then request builds the url,
 * method and body through chains of overridable methods. execute records the request in a static
 * outbox shared by all tasks, then calls the success hooks and the listener. By default the url is
 * the base address plus the class name, and the method is GET unless a body is given. Webservices
 * keeps service availability in static state, and toJSON and fromJSON save started and flags.
 */
package unnamed;

import android.content.Context;

import com.ad4screen.sdk.Log;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request task of the SDK. Nothing goes over the network: a task that may be sent is kept in
 * the in-memory outbox and reported as sent; a failure is reported to the task's listener.
 */
public abstract class BaseTask implements Runnable {

    /** Web service addresses and their availability; a success is recorded per service. */
    public static final class Webservices {
        public static final String BASE_URL = "https://localhost/a4s/";

        /**
         * Both collections are static, so every Webservices instance, including those made by
         * refreshWebservices, shares one availability set and one success list, each guarded by
         * its own lock.
         */
        private static final Set<com.ad4screen.sdk.w.f.a> disabled = EnumSet.noneOf(com.ad4screen.sdk.w.f.a.class);
        private static final List<com.ad4screen.sdk.w.f.a> successes = new ArrayList<>();

        public String getUrl(com.ad4screen.sdk.w.f.a service) {
            // The enum constant's name is appended as it is; a constant named FOO gives BASE_URL +
            // "FOO".
            return BASE_URL + service.name();
        }

        public String getServiceUrl(com.ad4screen.sdk.w.f.a service) {
            return getUrl(service);
        }

        public boolean isAvailable(com.ad4screen.sdk.w.f.a service) {
            synchronized (disabled) {
                return !disabled.contains(service);
            }
        }

        public boolean isServiceEnabled(com.ad4screen.sdk.w.f.a service) {
            return isAvailable(service);
        }

        /**
         * Availability is kept as the set of disabled services: false adds the service, true
         * removes it, and a service never touched counts as available.
         */
        public void setAvailable(com.ad4screen.sdk.w.f.a service, boolean available) {
            synchronized (disabled) {
                if (available) {
                    disabled.remove(service);
                } else {
                    disabled.add(service);
                }
            }
        }

        public void recordSuccess(com.ad4screen.sdk.w.f.a service) {
            synchronized (successes) {
                successes.add(service);
            }
        }
    }

    /** What the task knows of the device. */
    public static final class DeviceInfo {
        public String getSharedId() {
            return SharedIdStore.getSharedId();
        }
    }

    /** One request the SDK would have sent: method, url and body. */
    public static final class Request {
        public final String taskName;
        public final String method;
        public final String url;
        public final String body;

        public Request(String taskName, String method, String url, String body) {
            this.taskName = taskName;
            this.method = method;
            this.url = url;
            this.body = body;
        }
    }

    /** The requests kept in place of sending them. */
    public static final List<Request> outbox = new ArrayList<>();

    public final Context context;
    public Webservices config = new Webservices();
    /**
     * The four fields point at one instance; refreshWebservices reassigns them together so that
     * they stay the same.
     */
    public Webservices serviceConfig = config;
    public Webservices webservices = config;
    public Webservices webServices = config;
    public DeviceInfo deviceInfo = new DeviceInfo();
    public boolean started;
    public int flags;
    public ResultListener listener;
    public String pendingRequest;
    public String pendingParameters;
    public String value;

    public BaseTask(Context context) {
        this.context = context;
    }

    public static ResultListener getListener(BaseTask task) {
        return task.listener;
    }

    public String getTaskName() {
        return getClass().getName();
    }

    public String getWebserviceName() {
        return getTaskName();
    }

    public String getBaseUrl() {
        return getRequestUrl();
    }

    public String getRequestUrl() {
        return getUrl();
    }

    public String getUrl() {
        return getWebserviceUrl();
    }

    /**
     * getBaseUrl, getRequestUrl and getUrl all end here, and this ends at getTaskName through
     * buildRequestPath and getWebserviceName. By default a task of class a.B goes to BASE_URL +
     * "a.B". Overriding one link changes every getter above it.
     */
    public String getWebserviceUrl() {
        return Webservices.BASE_URL + buildRequestPath();
    }

    public String buildRequestPath() {
        return getWebserviceName();
    }

    public String getDeleteUrl() {
        return getRequestUrl();
    }

    public String getHttpMethod(String url) {
        return getMethod(url);
    }

    public String getMethod(String url) {
        // POST when any body is given, GET otherwise. Because getPayload returns null by default,
        // a task is GET unless it supplies a body, and DELETE comes only from an override.
        return getRequestBody() != null ? "POST" : "GET";
    }

    public String getRequestBody() {
        return getBody();
    }

    public String getBody() {
        return getPayload();
    }

    public String getPayload() {
        return null;
    }

    public String getPendingRequest() {
        return pendingRequest;
    }

    public String getPendingParameters() {
        return pendingParameters;
    }

    public String getValue() {
        return value;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public boolean isServiceAvailable() {
        return true;
    }

    public boolean isReadyToSend() {
        return isServiceAvailable();
    }

    /**
     * shouldSend, isReadyToSend and isServiceAvailable form one chain that is true by default.
     */
    public boolean shouldSend() {
        return isReadyToSend();
    }

    public void refreshDeviceInfo() {
        deviceInfo = new DeviceInfo();
    }

    public void refreshWebservices() {
        config = new Webservices();
        serviceConfig = config;
        webservices = config;
        webServices = config;
    }

    /** Logs when more device tags wait in the outbox than the SDK allows at once. */
    public void checkDeviceTagLimit() {
        // Counts queued requests whose task name contains "devicetag" in any case. The warning
        // starts at 101, and it only logs.
        if (countQueued("devicetag") > 100) {
            Log.warn(getTaskName() + "|Too many device tags waiting");
        }
    }

    /** Logs when more events wait in the outbox than the SDK allows at once. */
    public void checkEventLimit() {
        // Counts every queued request, not just events, and warns from 1001 on.
        if (outboxSize() > 1000) {
            Log.warn(getTaskName() + "|Too many requests waiting");
        }
    }

    private static int countQueued(String part) {
        int count = 0;
        synchronized (outbox) {
            for (Request request : outbox) {
                if (request.taskName != null && request.taskName.toLowerCase().contains(part)) {
                    count++;
                }
            }
        }
        return count;
    }

    private static int outboxSize() {
        synchronized (outbox) {
            return outbox.size();
        }
    }

    /** Sends the task when it may be sent. */
    @Override
    public void run() {
        if (!shouldSend()) {
            return;
        }
        // Set before the request, so a task whose request fails still reads as started, and toJSON
        // saves it so.
        started = true;
        request(getWebserviceName());
    }

    /** Sends to the task's url, or for a DELETE to its delete url. */
    public void request(String webserviceName) {
        String url = getRequestUrl();
        // The method is asked for the request url. Only DELETE switches to getDeleteUrl, which by
        // default gives the same url.
        if ("DELETE".equals(getHttpMethod(url))) {
            url = getDeleteUrl();
        }
        execute(url, getRequestBody());
    }

    public void sendRequest(String url, String body) {
        execute(url, body);
    }

    public void proceed(String url, String body) {
        execute(url, body);
    }

    /** Keeps the request in the outbox and reports it as sent. */
    public void execute(String url, String body) {
        // Recorded before the null check, so a failed task still shows what it tried to send.
        pendingRequest = url;
        pendingParameters = body;
        if (url == null) {
            // A null url fails the task: onFailure runs, then onError, and the listener hears
            // nothing.
            fail(new IllegalStateException("No url for " + getTaskName()));
            return;
        }
        synchronized (outbox) {
            // The method is looked up again for the url actually used. The outbox is shared by all
            // tasks, so every access holds its lock.
            outbox.add(new Request(getTaskName(), getHttpMethod(url), url, body));
        }
        value = url;
        // An empty string stands in for the reply: the three hooks run in this order, and then the
        // listener gets the url.
        handleResponse("");
        onResponse("");
        onSuccess("");
        if (listener != null) {
            listener.onAccepted(this, url);
        }
    }

    public void fail(Throwable error) {
        onFailure(error);
        onError(error);
    }

    public void handleResponse(String response) {
    }

    public void onResponse(String response) {
    }

    public void onSuccess(String response) {
    }

    public void onFailure(Throwable error) {
    }

    public void onError(Throwable error) {
    }

    /** A later task of the same kind may replace this one; by default the later one is kept. */
    public BaseTask chainWith(BaseTask task) {
        // withNext keeps the argument, withPrevious keeps this task, and wrap returns the argument
        // unchanged.
        return task;
    }

    public BaseTask withNext(BaseTask task) {
        return chainWith(task);
    }

    public BaseTask withPrevious(BaseTask task) {
        return this;
    }

    public BaseTask wrap(BaseTask task) {
        return task;
    }

    public BaseTask fromJSON(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        // A missing "BaseTask" object leaves started and flags untouched, while missing keys
        // inside it reset them to false and 0. The "type" that toJSON writes is not read back.
        JSONObject base = object.optJSONObject("BaseTask");
        if (base != null) {
            started = base.optBoolean("started", false);
            flags = base.optInt("flags", 0);
        }
        return this;
    }

    public JSONObject toJSON() throws JSONException {
        JSONObject object = new JSONObject();
        JSONObject base = new JSONObject();
        base.put("type", getTaskName());
        base.put("started", started);
        base.put("flags", flags);
        // Example: started true and flags 5 give {"BaseTask":{"type":"<class
        // name>","started":true,"flags":5}}.
        object.put("BaseTask", base);
        return object;
    }
}
