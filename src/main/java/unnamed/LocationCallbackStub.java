/*
 * Receiving-side base for the location callback binder. asInterface turns an IBinder into a
 * LocationCallbackInterface. handleTransaction decodes incoming transaction codes into
 * onLocationResult or onLocationAvailability, which the concrete subclass implements.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public abstract class LocationCallbackStub extends InterfaceStub implements LocationCallbackInterface {
    public static LocationCallbackInterface asInterface(IBinder binder)
    {
        if (binder == null) {
            return null;
        } else {
            // A binder in the same process answers this descriptor with its own local object,
            // which is returned directly. Otherwise a LocationCallbackProxy wraps the remote
            // binder.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.location.ILocationCallback");
            if (localInterface instanceof LocationCallbackInterface) {
                return (LocationCallbackInterface) localInterface;
            } else {
                return new LocationCallbackProxy(binder);
            }
        }
    }

    protected LocationCallbackStub()
    {
        super(null);
    }

    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException
    {
        boolean handled = true;
        switch (code) {
            case 1:
                // Code 1 carries a LocationResult and code 2 a LocationAvailability, each read
                // with its parcelable CREATOR.
                onLocationResult(ParcelUtils.readTyped(data, LocationResult.CREATOR));
                break;
            case 2:
                onLocationAvailability(ParcelUtils.readTyped(data, LocationAvailability.CREATOR));
                break;
            default:
                // Any other code returns false, so the transaction is reported as not handled
                // here.
                handled = false;
        }
        return handled;
    }
}
