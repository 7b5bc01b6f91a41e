/*
 * Declares one binder call that takes a wrapped activity session and returns the binder of that
 * activity's overlay.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder service that creates the ad overlay of an activity.
 */
public interface AdOverlayCreator extends IInterface {
    IBinder createAdOverlay(AdSession activity) throws RemoteException;
}
