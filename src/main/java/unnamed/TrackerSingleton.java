/*
 * Process-wide tracker that checks each hit's HTTP method and a rate limit before passing it to a
 * MessageDispatcher. getInstance creates the single instance lazily under a lock. The test
 * constructor allows a dispatcher and condition to be injected.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.util.VisibleForTesting;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class TrackerSingleton implements EventTracker2 {
    public static final Set<String> ALLOWED_METHODS = new HashSet<>(Arrays.asList("GET", "HEAD", "POST", "PUT"));
    public static final Object lock = new Object();
    public static TrackerSingleton instance;
    public Condition throttler;
    public MessageDispatcher transport;

    public static EventTracker2 getInstance(Context context) {
        // The context is used only on the first call; later calls return the existing instance
        // whatever context they pass.
        synchronized (lock) {
            if (instance == null) {
                instance = new TrackerSingleton(context);
            }
            return instance;
        }
    }

    public TrackerSingleton(Context context) {
        this(MessageDispatcherFactory.create(context), new RateLimitCondition());
    }

    @VisibleForTesting
    public TrackerSingleton(MessageDispatcher dispatcher, Condition condition) {
        transport = dispatcher;
        throttler = condition;
    }

    @Override
    public final boolean track(String str) {
        return trackCampaign(str, null, null, null, null);
    }

    @Override
    public final boolean trackEvent(String str, String str2) {
        return trackCampaign(str, null, str2, null, null);
    }

    @Override
    public final boolean trackCampaign(String url, String httpMethod, String path, Map<String, String> header, String bodyContent) {
        if (httpMethod != null && !ALLOWED_METHODS.contains(httpMethod)) {
            Logger2.logDebug(String.format("Unsupport http method %s. Drop the hit.", httpMethod));
            return false;
        } else if (ConfigFactory.getInstance().isThrottlingDisabled() || throttler.isAllowed()) {
            transport.send(url, httpMethod, path, header, bodyContent);
            return true;
        } else {
            Logger2.logDebug("Too many hits sent too quickly (rate throttled).");
            return false;
        }
    }

    @Override
    public final void clear() {
        SessionManager.getInstance().clear();
    }
}
