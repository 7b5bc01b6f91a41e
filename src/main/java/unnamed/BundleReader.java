/*
 * Keeps a private copy of an Android Bundle and reads typed values from it, returning the caller's
 * default when a key is absent.
 */
package unnamed;

import android.os.Bundle;

public final class BundleReader {

    public final Bundle bundle;

    public BundleReader() {
        // Clones an empty Bundle, so the no-argument form starts with no keys.
        this(new Bundle());
    }

    public BundleReader(Bundle bundle) {
        // Cloning means later changes to the caller's Bundle are not seen here; a null argument
        // throws NullPointerException.
        this.bundle = (Bundle) bundle.clone();
    }

    public final boolean contains(String key) {
        return this.bundle.containsKey(key);
    }

    public final boolean getBoolean(String key, boolean defaultValue) {
        return this.bundle.getBoolean(key, defaultValue);
    }

    public final int getInt(String key, int defaultValue) {
        return this.bundle.getInt(key, defaultValue);
    }

    public final float getFloat(String key, float defaultValue) {
        return this.bundle.getFloat(key, defaultValue);
    }
}
