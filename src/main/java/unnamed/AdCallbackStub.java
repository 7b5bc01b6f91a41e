/*
 * A base for a binder object that receives a mediation adapter's callbacks. Subclasses implement
 * each event, and asBinder returns the object itself, so in-process callers hold it directly.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.ads.zzaig;

/**
 * Binder callbacks of a mediation adapter: each names the adapter by its wrapper.
 */
public abstract class AdCallbackStub extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        // Returning this makes the stub its own binder, as local IInterface implementations do.
        return this;
    }

    public abstract void onAdClicked(IObjectWrapper wrapper);

    public abstract void onAdClosed(IObjectWrapper wrapper);

    public abstract void onAdEvent(IObjectWrapper wrapper, zzaig event);

    public abstract void onAdFailed(IObjectWrapper wrapper);

    public abstract void onAdImpression(IObjectWrapper wrapper);

    public abstract void onAdLoaded(IObjectWrapper wrapper);

    public abstract void onAdOpened(IObjectWrapper wrapper);

    /**
     * onFailure and onSessionFailed carry an integer error code; apart from onAdEvent and
     * onSaveState, the other callbacks pass only the adapter's wrapper.
     */
    public abstract void onFailure(IObjectWrapper wrapper, int errorCode);

    public abstract void onSaveState(Bundle bundle);

    public abstract void onSessionFailed(IObjectWrapper wrapper, int errorCode);

    public abstract void onSessionStarted(IObjectWrapper wrapper);

    public abstract void onSuccess(IObjectWrapper wrapper);
}
