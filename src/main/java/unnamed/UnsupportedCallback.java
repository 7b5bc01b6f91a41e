/*
 * Callback in which each of the eight overridden result and update methods throws
 * UnsupportedOperationException. The overrides are final, so a subclass cannot replace them. Any
 * code that delivers a status, data holder, time, parcel or parcel array to this object gets the
 * exception in its own call.
 */
package unnamed;

import com.google.android.gms.clearcut.zzc;
import com.google.android.gms.clearcut.zze;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

public class UnsupportedCallback extends ClearcutCallbackStub {
    public UnsupportedCallback() {
    }

    public UnsupportedCallback(CallbackOwner owner) {
        this();
    }

    @Override
    public final void onStatus(Status status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onDataHolder(DataHolder dataHolder) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onTimeResult(Status status, long value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onParcelResult(Status status, zzc parcel) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onParcelsResult(Status status, zze[] parcels) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onTimeUpdate(Status status, long value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onParcelUpdate(Status status, zzc parcel) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onStatusUpdate(Status status) {
        throw new UnsupportedOperationException();
    }
}
