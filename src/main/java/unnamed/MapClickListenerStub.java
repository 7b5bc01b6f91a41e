package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

/**
 * An abstract implementation of {@link MapClickListener} whose subclasses receive map click events.
 */
public abstract class MapClickListenerStub extends BaseInterfaceStub implements MapClickListener
{
    public MapClickListenerStub()
    {
        // The descriptor names the remote map click listener interface that this stub answers for.
        super("com.google.android.gms.maps.internal.IOnMapClickListener");
    }

    @Override
    public final boolean handleTransaction(final int code, final Parcel data, final Parcel reply, final int flags)
        throws RemoteException
    {
        switch (code)
        {
            // map click carrying the clicked position
            case 1:
                onMapClick(ParcelUtils.readParcelable(data, LatLng.CREATOR));
                // The reply is marked successful only after onMapClick returns; an exception
                // thrown there skips it.
                reply.writeNoException();
                return true;
            // Unknown codes return false without writing anything to the reply.
            default:
                return false;
        }
    }
}
