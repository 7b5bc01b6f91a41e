/*
 * Scans a FragmentManager's current fragments for any DialogFragmentRef instance.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Iterator;

public final class FragmentUtils
{
    // True when none of the manager's fragments is a DialogFragmentRef.
    public static boolean isFragmentFree(FragmentManager fragmentManager) {
        Iterator iterator = fragmentManager.getFragments().iterator();
        // Stops at the first match. An empty fragment list skips the loop and yields true.
        while (iterator.hasNext())
        {
            Fragment fragment = (Fragment)iterator.next();
            if ((fragment instanceof DialogFragmentRef))
                return false;
        }
        return true;
    }
}
