/*
 * Receiving side of the IOnCameraChangeListener Binder interface. handleTransaction unparcels a
 * CameraPosition for code 1 and passes it to onCameraChange.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;

public abstract class OnCameraChangeListenerStub extends BaseInterfaceStub implements CameraChangeCallback
{
	public OnCameraChangeListenerStub()
	{
		super("com.google.android.gms.maps.internal.IOnCameraChangeListener");
	}

	@Override
	public final boolean handleTransaction(final int code, final Parcel source, final Parcel dest,
			final int flags) throws RemoteException
	{
		if (code == 1)
		{
			onCameraChange(ParcelUtils.readParcelable(source, CameraPosition.CREATOR));
			dest.writeNoException();
			return true;
		}
		// Any other code returns false, leaving the transaction unhandled.
		return false;
	}
}
