/*
 * Marks objects passed through the ads binder calls and provides both ends of such a call. Stub
 * makes a local object its own binder. asInterface turns a received binder back into an AdSession:
 * it reuses the local object when the binder lives in this process and wraps the binder in a Proxy
 * otherwise.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * A wrapped object as the ads and maps binder calls pass it (an ad session, a view, a bitmap).
 */
public interface AdSession extends IObjectWrapper {

    /** The binder side of a wrapped object. */
    abstract class Stub extends Binder implements AdSession {
        public Stub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface on the same binder
            // finds it and asInterface can skip the proxy.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * The wrapped object a binder stands for: the binder itself when it lives in this
         * process, else a proxy of it.
         */
        public static AdSession asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // A binder from another process returns null here, and so does a local one whose
            // interface is not an AdSession; both take the Proxy path.
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof AdSession) {
                return (AdSession) local;
            }
            return new Proxy(binder);
        }
    }

    /** A wrapped object of another process. */
    final class Proxy implements AdSession {
        public final IBinder remote;

        public Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }
    }
}
