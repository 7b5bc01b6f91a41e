/*
 * Returns the single fragment a fragment manager holds under FRAGMENT_TAG, adding one if it is
 * missing. A committed add is not visible to findFragmentByTag until the transaction runs, so new
 * fragments wait in pendingFragments until a tag lookup finds them.
 */
package unnamed;

import android.app.FragmentManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Finds the request manager fragment of an activity's fragment manager, adding one when there is
 * none yet.
 */
public class FragmentRetriever {
    public static final String FRAGMENT_TAG = "com.bumptech.glide.manager";
    public static final FragmentRetriever INSTANCE = new FragmentRetriever();

    /**
     * Fragments added but not yet attached, so a second lookup before attaching finds the same one.
     */
    public final Map<FragmentManager, RequestManagerFragment> pendingFragments =
            new HashMap<FragmentManager, RequestManagerFragment>();

    public static FragmentRetriever getInstance() {
        return INSTANCE;
    }

    public RequestManagerFragment getFragment(FragmentManager fm) {
        RequestManagerFragment current = (RequestManagerFragment) fm.findFragmentByTag(FRAGMENT_TAG);
        if (current != null) {
            // Once the manager shows the fragment, the pending entry is no longer needed.
            pendingFragments.remove(fm);
            return current;
        }
        current = pendingFragments.get(fm);
        // Example: a second call made before the add has run finds the fragment here instead of
        // adding another.
        if (current == null) {
            current = new RequestManagerFragment();
            pendingFragments.put(fm, current);
            fm.beginTransaction().add(current, FRAGMENT_TAG).commitAllowingStateLoss();
        }
        return current;
    }
}
