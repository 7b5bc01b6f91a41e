/*
 * Base for one request: subclasses supply the AdRequestService to call and release its connection,
 * while the callback and listener are fixed at construction and shared by every subclass.
 */
package unnamed;

import com.google.android.gms.internal.ads.AdResponseParcel;

/**
 * One ad request: the service it goes to, and where its result goes.
 */
public abstract class AdRequestBase {
    public final ResultCallback5<AdResponseParcel> resultCallback;
    public final AdInfoListener listener;

    public AdRequestBase(ResultCallback5<AdResponseParcel> resultCallback, AdInfoListener listener) {
        this.resultCallback = resultCallback;
        this.listener = listener;
    }

    public abstract AdRequestService getRequestService();

    /** Releases the connection to the service. */
    public abstract void release();
}
