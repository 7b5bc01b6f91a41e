/*
 * Client-side Binder proxy for the remote ILocationCallback. Each call writes its value into a
 * parcel from obtainParcel and sends it with transact, using code 1 for results and code 2 for
 * availability.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public final class LocationCallbackProxy extends BinderProxy implements LocationCallbackInterface
{
	public LocationCallbackProxy(final IBinder binder)
	{
		super(binder, "com.google.android.gms.location.ILocationCallback");
	}

	@Override
	public final void onLocationResult(final LocationResult locationResult) throws RemoteException
	{
		final Parcel data = obtainParcel();
		// The leading 1 is the AIDL marker that a non-null parcelable follows.
		data.writeInt(1);
		locationResult.writeToParcel(data, 0);
		transact(1, data);
	}

	@Override
	public final void onLocationAvailability(final LocationAvailability locationAvailability) throws RemoteException
	{
		final Parcel data = obtainParcel();
		data.writeInt(1);
		locationAvailability.writeToParcel(data, 0);
		transact(2, data);
	}
}
