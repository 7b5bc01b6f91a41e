/*
 * Defines a four-method remote interface for a push plugin, together with its Binder plumbing. On
 * the serving side, Stub turns each incoming transaction code into a call on the implementing
 * subclass and writes the result into the reply parcel. On the calling side, Proxy writes the same
 * descriptor and arguments, sends the matching code and reads the result back. Both sides must
 * agree on the descriptor string and on codes 1 to 4 (name, version, value, unregister), which
 * follow that order rather than the order the methods are declared in. asInterface chooses between
 * the two.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPushPlugin extends IInterface {
    String getPluginName() throws RemoteException;

    String getPluginValue(String key) throws RemoteException;

    int getPluginVersion() throws RemoteException;

    boolean unregister(String token) throws RemoteException;

    abstract class Stub extends Binder implements IPushPlugin {
        public Stub() {
            attachInterface(this, "com.ad4screen.sdk.IPushPlugin");
        }

        /**
         * When the binder lives in this process and implements the interface, the object itself is
         * returned so that calls skip marshalling. Otherwise the binder is wrapped in a Proxy, and
         * a null binder yields null.
         */
        public static IPushPlugin asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface localInterface = obj.queryLocalInterface("com.ad4screen.sdk.IPushPlugin");
            if (localInterface == null || !(localInterface instanceof IPushPlugin)) {
                return new Proxy(obj);
            }
            return (IPushPlugin) localInterface;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Code 1598968902 is answered with only the descriptor string. Every other code is
            // checked against the descriptor and then dispatched, and unknown codes fall through
            // to Binder's default handling.
            if (code != 1598968902) {
                switch (code) {
                    case 1:
                        data.enforceInterface("com.ad4screen.sdk.IPushPlugin");
                        String pluginName = getPluginName();
                        // writeNoException comes before each result so that the proxy's
                        // readException finds a clean status ahead of the value.
                        reply.writeNoException();
                        reply.writeString(pluginName);
                        return true;
                    case 2:
                        data.enforceInterface("com.ad4screen.sdk.IPushPlugin");
                        int pluginVersion = getPluginVersion();
                        reply.writeNoException();
                        reply.writeInt(pluginVersion);
                        return true;
                    case 3:
                        data.enforceInterface("com.ad4screen.sdk.IPushPlugin");
                        String pluginValue = getPluginValue(data.readString());
                        reply.writeNoException();
                        reply.writeString(pluginValue);
                        return true;
                    case 4:
                        data.enforceInterface("com.ad4screen.sdk.IPushPlugin");
                        boolean unregistered = unregister(data.readString());
                        reply.writeNoException();
                        // Booleans travel as an int, 1 for true and 0 for false, and the proxy
                        // treats any nonzero value as true.
                        reply.writeInt(unregistered ? 1 : 0);
                        return true;
                    default:
                        return super.onTransact(code, data, reply, flags);
                }
            }
            reply.writeString("com.ad4screen.sdk.IPushPlugin");
            return true;
        }

        private static class Proxy implements IPushPlugin {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public String getPluginName() throws RemoteException {
                // Each call takes two pooled parcels and recycles both in finally, so they are
                // returned even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.ad4screen.sdk.IPushPlugin");
                    this.remote.transact(1, data, reply, 0);
                    // readException rethrows an exception the remote side reported, before any
                    // result is read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getPluginVersion() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.ad4screen.sdk.IPushPlugin");
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getPluginValue(String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.ad4screen.sdk.IPushPlugin");
                    // Arguments follow the interface token, in the same order the stub reads them
                    // back.
                    data.writeString(key);
                    this.remote.transact(3, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean unregister(String token) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.ad4screen.sdk.IPushPlugin");
                    data.writeString(token);
                    this.remote.transact(4, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
