/*
 * Copies a cost-center tree and indexes every copied node by its code in a HashMap for later
 * lookup by code. The constructor and indexTree clear the map first, then copyTree walks the tree
 * depth-first, copying each node and recursing into its children. Static helpers read child names
 * and numeric ids from single nodes.
 */
package unnamed;

import android.text.TextUtils;

import com.garnolor.android.common.corporate.dao.CorporateCostCenters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class CostCenterIndex {

    /**
     * Keys are node codes; a later node with the same code replaces an earlier one, and a null
     * code is stored under the null key.
     */
    public final HashMap<String, CorporateCostCenters> costCentersByCode = new HashMap<String, CorporateCostCenters>();

    public CostCenterIndex(CorporateCostCenters costCentersRoot) {
        indexTree(costCentersRoot);
    }

    public static List<String> getCostCenterNames(CorporateCostCenters costCenter) {
        if (costCenter.getChildren() == null) {
            // A node without a children list gives null, not an empty list.
            return null;
        }
        List<CorporateCostCenters> children = costCenter.getChildren();
        List<String> names = new ArrayList<String>();
        for (CorporateCostCenters child : children) {
            names.add(child.getName());
        }
        return names;
    }

    public static int parseCostCenterId(CorporateCostCenters costCenter) {
        String id = costCenter.getId();
        if (id != null) {
            // A non-numeric id throws NumberFormatException; a null id gives 0.
            return Integer.parseInt(id);
        }
        return 0;
    }

    public CorporateCostCenters getCostCenter(String code) {
        if (!TextUtils.isEmpty(code)) {
            return costCentersByCode.get(code);
        }

        return null;
    }

    public ArrayList<String> getAncestorNames(CorporateCostCenters current) {
        ArrayList<String> results = new ArrayList<String>();
        int index = 0;
        // Stops at the first null node or node with an empty name, and index 0 is the starting
        // node itself, so it is left out. Example: for C under B under A, the loop collects B then
        // A, and the reverse gives [A, B].
        while (current != null && !TextUtils.isEmpty(current.getName())) {
            if (index != 0) {
                results.add(current.getName());
            }
            current = current.getParent();
            index++;
        }
        Collections.reverse(results);
        return results;
    }

    public final CorporateCostCenters copyTree(CorporateCostCenters subTree) {
        if (subTree != null) {
            CorporateCostCenters copy = new CorporateCostCenters();
            copy.setName(subTree.getName());
            copy.setId(subTree.getId());
            copy.setDescription(subTree.getDescription());
            copy.setCode(subTree.getCode());
            // The copy points to the original parent, not to the parent's copy.
            copy.setParent(subTree.getParent());
            copy.setType(subTree.getType());
            copy.setLevel(subTree.getLevel());

            costCentersByCode.put(copy.getCode(), copy);

            if (subTree.getChildren() != null) {
                ArrayList<CorporateCostCenters> children = new ArrayList<CorporateCostCenters>();
                List<CorporateCostCenters> costCenterList = subTree.getChildren();
                for (CorporateCostCenters costCenter : costCenterList) {
                    // Sets each original child's parent to this original node before recursing, so
                    // the child's copy also gets this original node as its parent.
                    costCenter.setParent(subTree);
                    children.add(copyTree(costCenter));
                }
                // An empty children list leaves the copy's children unset instead of setting an
                // empty list.
                if (children.size() > 0) {
                    copy.setChildren(children);
                }
            }
            return copy;
        }

        return null;
    }

    public CorporateCostCenters indexTree(CorporateCostCenters costCentersRoot) {
        // Clearing first keeps codes from a previously indexed tree out of the map.
        costCentersByCode.clear();
        return copyTree(costCentersRoot);
    }
}
