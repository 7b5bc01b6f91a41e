package unnamed;

import android.os.IInterface;

/**
 * Binder callback told when a map is ready.
 */
public interface MapReadyCallback extends IInterface {
}
