/*
 * Passes a context to LocalStorage and adds nothing more.
 */
package unnamed;

import android.content.Context;

/**
 * The tag manager's local store as the service factory hands it on.
 */
public final class StorageFactory extends LocalStorage {
    public StorageFactory(Context context) {
        super(context);
    }
}
