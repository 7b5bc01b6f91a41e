/*
 * Counts ad requests through recordAdRequest and writes the counters, the id and the package into
 * a Bundle. flush ends a counting period, while clear resets everything.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.ads.zzjj;

/**
 * Builds the "app" part of the collected signals: the id, the app's package, the ad requests
 * seen since the last flush and the fetch state (-1 when none).
 */
public final class SignalBuilder {
    public final String id;
    public int fetchState = -1;
    public int requestCount;
    public long lastRequestTime = -1;
    public String lastAdUnitId;

    public SignalBuilder(String id) {
        this.id = id;
    }

    public final Bundle buildAppBundle(Context context, String requestId) {
        Bundle bundle = new Bundle();
        bundle.putString("session_id", id);
        bundle.putString("request_id", requestId);
        bundle.putString("package", context.getPackageName());
        bundle.putInt("request_count", requestCount);
        bundle.putLong("last_request_time", lastRequestTime);
        bundle.putString("last_ad_unit", lastAdUnitId);
        bundle.putInt("fetch_state", fetchState);
        return bundle;
    }

    /**
     * Each call bumps the count and overwrites the last time and ad unit, so only the latest
     * request's unit is kept.
     */
    public final void recordAdRequest(zzjj request, long time) {
        requestCount++;
        lastRequestTime = time;
        lastAdUnitId = request.j.a;
    }

    /** Starts a new counting period. */
    public final void flush() {
        // Only the count resets: after three requests and a flush, request_count is 0 but
        // last_request_time still holds the third request's time.
        requestCount = 0;
    }

    public final void clear() {
        requestCount = 0;
        lastRequestTime = -1;
        lastAdUnitId = null;
        fetchState = -1;
    }
}
