/*
 * Bridges typed task results to a binder callback that carries only strings. The default sendId
 * passes the id as the result with a null owner, and sendIdfv makes the same call. Stub turns any
 * result into its string form, keeps null as null, and logs a RemoteException instead of throwing
 * it.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Gets the result of a task for its owner. Across the service's binder the result is a string
 * id: sendId and sendIdfv hand it on.
 */
public interface TaskCallback<T, U> {

    void onResult(T owner, U result);

    @SuppressWarnings({"unchecked", "rawtypes"})
    default void sendId(String id) throws RemoteException {
        ((TaskCallback) this).onResult(null, id);
    }

    default void sendIdfv(String idfv) throws RemoteException {
        sendId(idfv);
    }

    /** The binder side: gets the string result. */
    abstract class Stub extends Binder implements TaskCallback<Object, Object>, IInterface {
        public abstract void onResult(String result) throws RemoteException;

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public void onResult(Object owner, Object result) {
            try {
                // An Integer 5, for example, arrives as "5".
                onResult(result == null ? null : String.valueOf(result));
            } catch (RemoteException e) {
                com.ad4screen.sdk.Log.error("TaskCallback|Could not deliver result", e);
            }
        }
    }
}
