package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class MeasurementInterceptorStub extends BaseBinderStub implements MeasurementInterceptor {
    public MeasurementInterceptorStub() {
        super("com.google.android.gms.tagmanager.IMeasurementInterceptor");
    }

    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Only transaction code 2 is handled. Other codes return false.
        if (code != 2) {
            return false;
        }
        // The read order must match the writer: two strings, an optional Bundle, then a long.
        interceptEvent(data.readString(), data.readString(), ParcelHelper.readTypedObject(data, Bundle.CREATOR), data.readLong());
        reply.writeNoException();
        return true;
    }
}
