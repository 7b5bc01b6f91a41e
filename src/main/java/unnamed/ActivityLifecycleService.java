/*
 * Declares a Binder interface with a single getIntent call and a stub that serves it across
 * processes. onTransact dispatches on the transaction code, checks the interface token, calls the
 * subclass's getIntent and writes the result into the reply.
 */
package unnamed;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ActivityLifecycleService extends IInterface {

    abstract class ActivityLifecycleServiceStub extends Binder implements ActivityLifecycleService {

        /**
         * Must match the code the client side sends for getIntent.
         */
        static final int TRANSACTION_getIntent = 1;

        private static final String DESCRIPTOR = "com.ad4screen.sdk.IActivityLifecycleService";

        /**
         * Construct the stub and attach it to the interface.
         */
        public ActivityLifecycleServiceStub() {
            // Registering the descriptor lets in-process callers get this object back directly.
            this.attachInterface(this, DESCRIPTOR);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_getIntent:
                    data.enforceInterface(DESCRIPTOR);
                    Intent result = this.getIntent();
                    reply.writeNoException();
                    // A leading 1 or 0 tells the reader whether an Intent follows, so a null
                    // result survives the round trip.
                    if (result != null) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    Intent getIntent() throws RemoteException;
}
