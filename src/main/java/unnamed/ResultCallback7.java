/*
 * Relays the outcome of an A4S flush to a FlushResultListener: onResult forwards the Boolean it
 * receives, and onError forwards false. A null listener makes both calls no-ops, and a
 * RemoteException while delivering is logged rather than thrown back into the callback.
 */
package unnamed;

import android.os.RemoteException;

import com.ad4screen.sdk.A4S;
import com.ad4screen.sdk.Log;

public class ResultCallback7 implements A4S.Callback<Boolean> {
    public final FlushResultListener client;

    public ResultCallback7(ActionHandler2 handler, FlushResultListener serviceClient) {
        this.client = serviceClient;
    }

    @Override
    public void onResult(Boolean success) {
        FlushResultListener listener = this.client;
        if (listener != null) {
            try {
                listener.onFlushResult(success);
            } catch (RemoteException remoteException) {
                Log.error("A4SService|Error while sending flush result back to client", remoteException);
            }
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        FlushResultListener listener = this.client;
        if (listener != null) {
            try {
                // An error is reported to the client as false, distinct from the value a
                // successful flush delivers.
                listener.onFlushResult(false);
            } catch (RemoteException remoteException) {
                Log.error("A4SService|Error while sending flush result back to client", remoteException);
            }
        }
    }
}
