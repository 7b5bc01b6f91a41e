/*
 * Keeps a Context so it can build its own request service from it, while the result callback and
 * listener go to the base constructor.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.AdResponseParcel;

@Keep2
public final class AdInfoRequest extends AdRequestBase {
    public final Context context;

    public AdInfoRequest(Context context, ResultCallback5<AdResponseParcel> resultCallback, AdInfoListener listener) {
        super(resultCallback, listener);
        this.context = context;
    }

    @Override
    public final void release() {
    }

    @Override
    public final AdRequestService getRequestService() {
        // A new service is built on each call, from the stored Context and a config derived from
        // that same Context.
        return AdRequestServiceFactory.create(this.context, AdRequestConfig.forContext(this.context));
    }
}
