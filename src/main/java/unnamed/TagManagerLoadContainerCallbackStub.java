/*
 * Binder stub registered under the tag manager load-container callback descriptor. Code 1 reads a
 * value and then a string from the parcel and passes them to onStatus; any other code returns
 * false as not handled.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class TagManagerLoadContainerCallbackStub extends BinderStub implements IStatusCallback
{
    public TagManagerLoadContainerCallbackStub()
    {
        super("com.google.android.gms.tagmanager.internal.ITagManagerLoadContainerCallback");
    }

    @Override
    public final boolean handleTransaction(int code, Parcel parcel, Parcel reply, int flags)
        throws RemoteException
    {
        if(code == 1)
        {
            onStatus(ParcelCodec.readValue(parcel), parcel.readString());
            return true;
        }
        else
        {
            return false;
        }
    }
}
