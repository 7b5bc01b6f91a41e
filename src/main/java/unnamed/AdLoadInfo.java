/*
 * Holds, in final fields set once by the constructor, everything known about one ad load, so later
 * stages can read it together; AdRenderResult.withoutView copies the request, response,
 * requestInfo, sizeInfo, extrasInfo, state and timestamp from it into a result.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.internal.ads.zzaef;
import com.google.android.gms.internal.ads.zzaej;
import com.google.android.gms.internal.ads.zzjn;

/**
 * What one ad load has: the request, the response, and what was known when it was made.
 */
public class AdLoadInfo {
    public final zzaef request;
    public final zzaej response;
    public final AdRequestInfo requestInfo;
    public final zzjn sizeInfo;
    public final Bundle extrasInfo;
    public final AdRequestState state;
    public final long timestamp;

    public AdLoadInfo(zzaef request, zzaej response, AdRequestInfo requestInfo, zzjn sizeInfo, Bundle extrasInfo,
            AdRequestState state, long timestamp) {
        this.request = request;
        this.response = response;
        this.requestInfo = requestInfo;
        this.sizeInfo = sizeInfo;
        this.extrasInfo = extrasInfo;
        this.state = state;
        this.timestamp = timestamp;
    }
}
