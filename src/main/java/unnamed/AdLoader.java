/*
 * Tracks one ad load: the config it uses, an error slot, and a timeout action that records error 2
 * with a timed-out message when something runs it. startRequest returns a new AdInfoRequest with
 * this loader as its listener. reportError writes errorCode and errorMessage together under lock,
 * so a reader holding the same lock never sees one without the other, and then logs the message at
 * DEBUG.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.AdResponseParcel;

/**
 * Loads an ad: starts the request under its lock, with a timeout that reports an error if no
 * result comes.
 */
public class AdLoader implements AdInfoListener {
    public final Object lock = new Object();
    public final AdRequestConfig params;
    public final Runnable timeoutRunnable;
    public AdRequestBase requestTask;
    /**
     * Stays -1 until reportError runs; each report overwrites the previous code and message.
     */
    public int errorCode = -1;
    public String errorMessage;

    public AdLoader(AdRequestConfig params) {
        this.params = params;
        this.timeoutRunnable = () -> reportError(this, 2, "Timed out waiting for the ad response.");
    }

    public static Object getLock(AdLoader loader) {
        return loader.lock;
    }

    public static AdRequestConfig getParams(AdLoader loader) {
        return loader.params;
    }

    public static Runnable getTimeoutRunnable(AdLoader loader) {
        return loader.timeoutRunnable;
    }

    public static void reportError(AdLoader loader, int errorCode, String message) {
        synchronized (loader.lock) {
            loader.errorCode = errorCode;
            loader.errorMessage = message;
        }
        AdLog.debug(message);
    }

    public final AdRequestBase startRequest(Context context, ResultCallback5<AdResponseParcel> callback) {
        return new AdInfoRequest(context, callback, this);
    }
}
