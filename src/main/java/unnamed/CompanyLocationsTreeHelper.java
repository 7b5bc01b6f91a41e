/*
 * Resolves a path of chosen positions into the list of locations on that level of the profile
 * manager's tree. It starts from the root's children and, for each breadcrumb, steps into the
 * children of the picked item.
 */
package unnamed;

import com.garnolor.android.common.corporate.dao.CorporateLocations;

import java.util.ArrayDeque;
import java.util.List;

/**
 * Walks the company's location tree: the breadcrumbs are the positions picked on each level, from
 * the top down.
 */
public class CompanyLocationsTreeHelper {

    public final CorporateProfileManager profileManager;

    public CompanyLocationsTreeHelper(CorporateProfileManager profileManager) {
        this.profileManager = profileManager;
    }

    /**
     * The locations on the level that the breadcrumbs lead to; null when there is no such level.
     */
    public List<CorporateLocations> getLocationTree(ArrayDeque<Integer> positionsBreadCrumbs) {
        CorporateLocations root = profileManager.getLocations();
        if (root == null) {
            return null;
        }
        List<CorporateLocations> level = root.getChildLocations();
        // ArrayDeque iterates from head to tail, so the head is the top level. Example:
        // breadcrumbs [2, 0] give root.children[2].children[0].children, and empty breadcrumbs
        // give the root's own children.
        for (Integer position : positionsBreadCrumbs) {
            // A position outside the level, or a level without children, ends the walk with null.
            if (level == null || position < 0 || position >= level.size()) {
                return null;
            }
            level = level.get(position).getChildLocations();
        }
        return level;
    }
}
