package unnamed;

import android.os.IInterface;

/**
 * Binder listener for device orientation changes.
 */
public interface DeviceOrientationListener extends IInterface {
}
