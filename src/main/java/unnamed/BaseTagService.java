/*
 * Incoming binder transactions of the tag manager service interface are dispatched by code to five
 * abstract methods that a subclass implements. Each case reads its arguments from the parcel in
 * exactly the order the caller wrote them. After any known code, an empty no-exception reply is
 * written. An unknown code returns false without writing a reply.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The service side of the tag manager's binder interface: each transaction is read and handed to
 * the method of the same job.
 */
public abstract class BaseTagService extends BinderStub {
    public static final String DESCRIPTOR = "com.google.android.gms.tagmanager.internal.ITagManagerService";
    public static final String CALLBACK_DESCRIPTOR = "com.google.android.gms.tagmanager.internal.ITagManagerLoadContainerCallback";

    public BaseTagService() {
        super(DESCRIPTOR);
    }

    public abstract void loadContainer(String containerId, String containerVersion, String containerUrl) throws RemoteException;

    public abstract void loadContainerWithCallback(String containerId, String containerVersion, String containerUrl,
            IStatusCallback callback) throws RemoteException;

    public abstract void pushEvent(String name, Bundle params, String origin, long timeMillis, boolean enabled) throws RemoteException;

    public abstract void refreshContainers() throws RemoteException;

    public abstract void clearContainers() throws RemoteException;

    @Override
    public boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                // The reads are made inline as arguments, and Java evaluates arguments left to
                // right, so the three strings come off the parcel in the order written.
                loadContainer(data.readString(), data.readString(), data.readString());
                break;
            case 2: {
                String containerId = data.readString();
                String containerVersion = data.readString();
                String containerUrl = data.readString();
                IBinder binder = data.readStrongBinder();
                // A callback that lives in this process is found through its local interface and
                // used directly. A remote one is wrapped in a proxy that sends its calls back over
                // the binder, and a null binder gives a null callback.
                IInterface callback = binder == null ? null : binder.queryLocalInterface(CALLBACK_DESCRIPTOR);
                loadContainerWithCallback(containerId, containerVersion, containerUrl,
                        callback instanceof IStatusCallback ? (IStatusCallback) callback
                                : binder == null ? null : new TagManagerLoadContainerCallbackProxy(binder));
                break;
            }
            case 3:
                // The bundle is read as an optional typed object between the two strings. The
                // enabled flag travels as an int, so any nonzero value reads as true.
                pushEvent(data.readString(), ParcelHelper.readTypedObject(data, Bundle.CREATOR), data.readString(),
                        data.readLong(), data.readInt() != 0);
                break;
            case 4:
                refreshContainers();
                break;
            case 5:
                clearContainers();
                break;
            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }
}
