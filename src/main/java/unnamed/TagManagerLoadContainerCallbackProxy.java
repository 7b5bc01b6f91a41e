package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The caller's side of a container load callback in another process.
 */
public final class TagManagerLoadContainerCallbackProxy extends BinderProxy implements IStatusCallback {
    public TagManagerLoadContainerCallbackProxy(IBinder remote) {
        super(remote, BaseTagService.CALLBACK_DESCRIPTOR);
    }

    @Override
    public void onStatus(boolean success, String message) throws RemoteException {
        Parcel data = obtainParcel();
        // Read back by TagManagerLoadContainerCallbackStub as an int flag, then the string.
        data.writeInt(success ? 1 : 0);
        data.writeString(message);
        transactOneway(1, data);
    }
}
