/*
 * Picks between two string resources each time a label is asked for.
 */
package unnamed;

import android.content.Context;

import com.garnolor.android.R;

/**
 * Text of the business tariff price label: "company rate" in general, "company contract" on the
 * devices that the device model checker marks as affected.
 */
public class RateLabelFormatter implements RateLabelTextProvider {
    public final DeviceModelChecker deviceModelChecker;

    public RateLabelFormatter(DeviceModelChecker deviceModelChecker) {
        this.deviceModelChecker = deviceModelChecker;
    }

    @Override
    public String getLabel(Context context) {
        // The checker is asked on every call and the text is read from the given context, so the
        // label follows the checker's current answer and the context's locale.
        if (deviceModelChecker.isAffectedModel()) {
            return context.getString(R.string.rate_label_company_contract);
        }
        return context.getString(R.string.rate_label_company_rate);
    }
}
