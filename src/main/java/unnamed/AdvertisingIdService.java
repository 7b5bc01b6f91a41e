package unnamed;

import android.os.IInterface;

/**
 * Binder interface of the advertising id service.
 */
public interface AdvertisingIdService extends IInterface {
}
