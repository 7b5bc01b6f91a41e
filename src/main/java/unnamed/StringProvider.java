package unnamed;

import android.os.IInterface;

/**
 * Binder interface of a string provider.
 */
public interface StringProvider extends IInterface {
}
