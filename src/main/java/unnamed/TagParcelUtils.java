/*
 * Uses this class's class loader so values in the map can be unparceled as the app's own classes.
 */
package unnamed;

import android.os.Parcel;

import java.util.Map;

/**
 * Reads a map of tag parameters.
 */
public final class TagParcelUtils {
    private TagParcelUtils() {
    }

    public static Map readMap(Parcel parcel) {
        return parcel.readHashMap(TagParcelUtils.class.getClassLoader());
    }
}
