/*
 * Exposes a request only as a Parcelable, the form a Bundle or binder call can carry.
 */
package unnamed;

import android.os.Parcelable;

/**
 * An ad request as the signals carry it.
 */
public interface AdRequest {
    Parcelable toParcelable();
}
