/*
 * Makes a random id lazily, a UUID's 32 hex digits without dashes, and returns the same one
 * afterwards.
 */
package unnamed;

import java.util.UUID;

/**
 * Holds the SDK's shared id of this device. Here the id is made on this device once and kept for
 * the life of the process.
 */
public final class SharedIdStore {

    private static String sharedId;

    private SharedIdStore() {
    }

    /**
     * Synchronized, so concurrent first calls share one id.
     */
    public static synchronized String getSharedId() {
        if (sharedId == null) {
            sharedId = UUID.randomUUID().toString().replace("-", "");
        }
        return sharedId;
    }
}
