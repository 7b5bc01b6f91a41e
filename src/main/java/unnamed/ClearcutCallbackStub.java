/*
 * Hands the callbacks interface descriptor to its base stub, which is built with it. Every
 * callback is abstract, and each kind of payload (status only, a long value, one parcel) has both
 * a result form and an update form, so a subclass must handle all of them.
 */
package unnamed;

import com.google.android.gms.clearcut.zzc;
import com.google.android.gms.clearcut.zze;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

/**
 * Binder stub of the callbacks of the clearcut logger service.
 */
public abstract class ClearcutCallbackStub extends BaseInterfaceStub {
    public ClearcutCallbackStub() {
        super("com.google.android.gms.clearcut.internal.IClearcutLoggerCallbacks");
    }

    public abstract void onStatus(Status status);

    public abstract void onStatusUpdate(Status status);

    public abstract void onTimeResult(Status status, long value);

    public abstract void onTimeUpdate(Status status, long value);

    public abstract void onParcelResult(Status status, zzc parcel);

    public abstract void onParcelUpdate(Status status, zzc parcel);

    public abstract void onParcelsResult(Status status, zze[] parcels);

    public abstract void onDataHolder(DataHolder dataHolder);
}
