package unnamed;

import android.os.IBinder;

public final class LocationCallbackProxy extends ServiceProxy implements LocationCallbackInterface
{
	public LocationCallbackProxy(final IBinder binder)
	{
		// The descriptor must match the remote interface name exactly, or the binder side rejects
		// the transactions.
		super(binder, "com.google.android.gms.location.ILocationCallback");
	}
}
