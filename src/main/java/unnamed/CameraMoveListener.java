package unnamed;

import android.os.IInterface;

/**
 * Binder listener for camera moves of a map.
 */
public interface CameraMoveListener extends IInterface {
}
