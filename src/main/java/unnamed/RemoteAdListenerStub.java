/*
 * Base for a local binder object that receives a remote ad's callbacks; subclasses implement every
 * abstract callback, and the class supplies the binder itself.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder callbacks of a remote ad: its lifecycle, its result or error, and the values it sends.
 */
public abstract class RemoteAdListenerStub extends Binder implements IInterface {
    /**
     * Returns this: the stub is the Binder, so handing it across a process gives the remote side
     * this very object's binder.
     */
    @Override
    public IBinder asBinder() {
        return this;
    }

    public abstract void onStart();

    public abstract void onStop();

    public abstract void onPause();

    public abstract void onClose();

    public abstract void onDetach();

    public abstract void onFinish();

    public abstract void onCancel();

    public abstract void onError(int error);

    public abstract void onWarning(String message);

    public abstract void onComplete(AdResult result);

    public abstract void onKeyValue(String key, String value);

    public abstract void onDataReceived(VersionInfo version, String hostId);
}
