/*
 * Builds an in-process AdRequestService that never contacts a server, so every request ends with
 * ERROR_CODE_NO_FILL.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzaef;
import com.google.android.gms.internal.ads.zzaej;

/**
 * Stand-in for the ad request service: no ad server is reached from this app, so every request
 * is answered at once with "no fill" (error code 3).
 */
public final class AdRequestServiceFactory {
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequestServiceFactory() {
    }

    public static AdRequestService create(Context context, AdRequestConfig config) {
        return new AdRequestService() {
            @Override
            public void sendAdRequest(zzaef request, AdResponseListener listener) throws RemoteException {
                // The listener runs synchronously on the caller's thread, before sendAdRequest
                // returns.
                listener.onResult(new zzaej(ERROR_CODE_NO_FILL, 0L));
            }

            @Override
            public IBinder asBinder() {
                // Null, because the service is a local object with no binder behind it.
                return null;
            }
        };
    }
}
