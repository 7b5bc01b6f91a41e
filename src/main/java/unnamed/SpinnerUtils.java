/*
 * Holds one static helper for the option spinners of custom booking attributes.
 */
package unnamed;

import android.widget.ArrayAdapter;

import com.garnolor.android.common.corporate.dao.CorporateBookingAttributes;

/**
 * Helpers for the option spinners of custom booking attributes.
 */
public final class SpinnerUtils {

    private SpinnerUtils() {
    }

    /**
     * The position of the first option that is chosen in advance, or -1.
     */
    public static int findSelectedPosition(ArrayAdapter<CorporateBookingAttributes.OptionValue> adapter) {
        // Scans in adapter order and stops at the first preselected option, so only the earliest
        // of several is found; null items are skipped.
        for (int i = 0; i < adapter.getCount(); i++) {
            CorporateBookingAttributes.OptionValue option = adapter.getItem(i);
            if (option != null && option.isPreselected()) {
                return i;
            }
        }
        return -1;
    }
}
