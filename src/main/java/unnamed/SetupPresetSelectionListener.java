/*
 * On a spinner selection, looks up the customer name at that position and matches it with
 * SetupDialog.matchPreset. On a match, it writes the preset's first entry into the customer key
 * field and the second into the customer name field of contentView.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.garnolor.android.R;

/**
 * Fills the customer key and name fields of the developer corporate setup dialog with the preset
 * chosen in its spinner; a name without a preset leaves the fields as they are.
 */
public class SetupPresetSelectionListener implements AdapterView.OnItemSelectedListener {
    public final DevCorporateFragment.SetupDialog dialog;
    public final View contentView;

    public SetupPresetSelectionListener(DevCorporateFragment.SetupDialog dialog, View contentView) {
        this.dialog = dialog;
        this.contentView = contentView;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position indexes getCustomerNames, so the spinner's items must be in the same order as
        // that array.
        String[] preset = DevCorporateFragment.SetupDialog.matchPreset(DevCorporateFragment.SetupDialog.getCustomerNames()[position]);
        // Without a matching preset nothing is written, so anything already typed stays.
        if (preset != null) {
            ((TextView) contentView.findViewById(R.id.dev_opt_ci_customer_key)).setText(preset[0]);
            ((TextView) contentView.findViewById(R.id.dev_opt_ci_customer_name)).setText(preset[1]);
        }
    }

    /**
     * Clearing the selection leaves both fields unchanged.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
