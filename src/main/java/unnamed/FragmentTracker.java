/*
 * Keeps a map from tag to fragment, guarded by the class lock. Registering a tag that is already
 * present replaces its fragment, and unregistering removes whatever fragment the tag holds.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

/**
 * The fragments that are on screen now, by tag: a fragment registers while it is resumed.
 */
public final class FragmentTracker {

    private static final Map<String, Fragment> RESUMED = new HashMap<>();

    private FragmentTracker() {
    }

    public static synchronized void register(String tag, Fragment fragment) {
        RESUMED.put(tag, fragment);
    }

    public static synchronized void unregister(String tag) {
        RESUMED.remove(tag);
    }
}
