/*
 * Backs one spinner of the cost center dialog with plain strings, while keeping the cost centers
 * it lists so that a selection can be traced back to its node; adapters order themselves by the
 * level parsed from that node's id.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.garnolor.android.common.corporate.dao.CorporateCostCenters;

import java.util.List;

/**
 * The choices of one level of the cost center dialog: a prompt at position 0, then the names of
 * the children of the cost center it lists. The level (the cost center's id) is its position
 * among the dialog's spinners, and adapters sort by it.
 */
public class CostCenterSpinnerAdapter extends ArrayAdapter<String> implements Comparable<CostCenterSpinnerAdapter> {
    public final CorporateCostCenters centers;

    public CostCenterSpinnerAdapter(Context context, int resource, List<String> choices, CorporateCostCenters centers) {
        super(context, resource, choices);
        this.centers = centers;
    }

    public CorporateCostCenters getCenters() {
        return centers;
    }

    public int getPosition() {
        // The level is parsed again on every call, so the order always follows the current id of
        // centers rather than a stored number.
        return CostCenterIndex.parseCostCenterId(centers);
    }

    @Override
    public int compareTo(CostCenterSpinnerAdapter other) {
        // Integer.compare is used instead of subtraction, so very large or negative levels cannot
        // overflow into the wrong sign.
        return Integer.compare(getPosition(), other.getPosition());
    }
}
