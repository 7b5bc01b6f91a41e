/*
 * Fills a spinner with the company's cost centers and keeps a list in the same order, so a spinner
 * position maps straight to a cost center. It shows a required-field error until a real entry is
 * chosen. The constructor does all the setup. validate decides whether the error shows, and the
 * optional listener hears every selection, including the placeholder at position 0.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.garnolor.android.R;
import com.garnolor.android.common.corporate.dao.CorporateClientBookingConfiguration;
import com.garnolor.android.common.corporate.dao.CorporateCostCenters;

import java.util.ArrayList;
import java.util.List;

/**
 * The cost center of a company booking: chosen from the company's cost centers (the leaves of its
 * tree). The company's booking configuration says whether one must be chosen.
 */
public class CorporatePaymentController {

    public interface OnCostCenterChangedListener {
        void onCostCenterChanged(CorporateCostCenters costCenter);
    }

    public final Activity activity;
    public final CorporateProfileManager corporateDataProvider;
    public final BookingFeatureToggles featureToggles;
    public final Spinner costCenterSpinner;
    public final TextView errorView;
    /** The cost centers in spinner order; position 0 is "none chosen". */
    public final List<CorporateCostCenters> costCenters = new ArrayList<>();
    public OnCostCenterChangedListener listener;

    public CorporatePaymentController(Activity activity, View view, CorporateProfileManager corporateDataProvider,
                                      BookingFeatureToggles featureToggles) {
        this.activity = activity;
        this.corporateDataProvider = corporateDataProvider;
        this.featureToggles = featureToggles;
        costCenterSpinner = (Spinner) view.findViewById(R.id.booking_mask_cost_center_spinner);
        errorView = (TextView) view.findViewById(R.id.booking_mask_cost_center_error);
        errorView.setText(R.string.booking_mask_cost_center_required);
        // The null at index 0 pairs with the prompt text added first to the names below, so both
        // lists stay index-aligned.
        costCenters.add(null);
        collectLeaves(corporateDataProvider.getCostCenters(), costCenters);
        List<String> names = new ArrayList<>();
        names.add(activity.getString(R.string.booking_mask_choose_cost_center));
        // Starts at 1 to skip the null placeholder; a cost center without a name shows its code.
        for (int i = 1; i < costCenters.size(); i++) {
            CorporateCostCenters costCenter = costCenters.get(i);
            names.add(costCenter.getName() != null ? costCenter.getName() : costCenter.getCode());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.jolo_view_simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        costCenterSpinner.setAdapter(adapter);
        costCenterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {
                // Choosing a real entry hides the error at once. Going back to the placeholder
                // does not show it again; only validate does that.
                if (position > 0) {
                    errorView.setVisibility(View.GONE);
                }
                if (listener != null) {
                    // The listener receives null when the placeholder is selected.
                    listener.onCostCenterChanged(getSelectedCostCenter());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Depth-first, so leaves come out in tree order. Inner nodes never appear, and a leaf without
     * an id is dropped. Example: a root with children A (leaves A1, A2) and B (a leaf) gives A1,
     * A2, B.
     */
    public static void collectLeaves(CorporateCostCenters node, List<CorporateCostCenters> leaves) {
        if (node == null) {
            return;
        }
        if (node.getChildren() == null || node.getChildren().isEmpty()) {
            if (node.getId() != null) {
                leaves.add(node);
            }
            return;
        }
        for (CorporateCostCenters child : node.getChildren()) {
            collectLeaves(child, leaves);
        }
    }

    public void setOnCostCenterChangedListener(OnCostCenterChangedListener listener) {
        this.listener = listener;
    }

    public CorporateCostCenters getSelectedCostCenter() {
        int position = costCenterSpinner.getSelectedItemPosition();
        // The bounds check turns the placeholder, no selection (position -1) and any out-of-range
        // position into null.
        return position > 0 && position < costCenters.size() ? costCenters.get(position) : null;
    }

    /** Chooses the cost center with this id; an unknown id leaves the choice as it is. */
    public void selectCostCenter(String costCenterId) {
        // Starts at 1 so the null placeholder is never dereferenced. Every stored leaf has a
        // non-null id from collectLeaves, so a null costCenterId just finds no match.
        for (int i = 1; i < costCenters.size(); i++) {
            if (costCenters.get(i).getId().equals(costCenterId)) {
                costCenterSpinner.setSelection(i);
                return;
            }
        }
    }

    /**
     * True when the company requires a cost center and none is chosen; the error then shows.
     */
    public boolean validate(boolean requestFocus) {
        CorporateClientBookingConfiguration configuration = CorporateConfigHelper.getClientBookingConfiguration(corporateDataProvider);
        // A missing configuration or a null flag counts as not required.
        boolean required = configuration != null && Boolean.TRUE.equals(configuration.getCostCenterSelectionRequired());
        // The cost center feature toggle must also be on; with it off, this check never reports
        // invalid.
        boolean invalid = required && featureToggles.isCostCenterEnabled() && getSelectedCostCenter() == null;
        errorView.setVisibility(invalid ? View.VISIBLE : View.GONE);
        // Focus moves only when the field is invalid and the caller asks for it.
        if (invalid && requestFocus) {
            costCenterSpinner.requestFocus();
        }
        return invalid;
    }
}
