/*
 * Single-method callback that receives each new device location.
 */
package unnamed;

import android.location.Location;

/**
 * Told each new location.
 */
public interface LocationChangeListener {
    void onLocationChanged(Location location);
}
