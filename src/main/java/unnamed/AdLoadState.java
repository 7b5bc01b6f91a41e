/*
 * Extends AdLoadInfo with adResponse, which the constructor sets to the same response object it
 * passes to the superclass, so adResponse and response always refer to one object.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.internal.ads.zzaef;
import com.google.android.gms.internal.ads.zzaej;
import com.google.android.gms.internal.ads.zzjn;

/**
 * An ad load as the renderers get it; adResponse is the response they render.
 */
public class AdLoadState extends AdLoadInfo {
    public final zzaej adResponse;

    public AdLoadState(zzaef request, zzaej response, AdRequestInfo requestInfo, zzjn sizeInfo, Bundle extrasInfo,
            AdRequestState state, long timestamp) {
        super(request, response, requestInfo, sizeInfo, extrasInfo, state, timestamp);
        this.adResponse = response;
    }
}
