/*
 * Compares free services by their descriptions with compareToIgnoreCase, after first handling null
 * descriptions.
 */
package unnamed;

import com.garnolor.android.common.model.hoteldetail.FreeService;

import java.util.Comparator;

/**
 * Orders free services alphabetically by description, ignoring case; services without one come
 * last.
 */
public class FreeServiceComparator implements Comparator<FreeService> {

    @Override
    public int compare(FreeService first, FreeService second) {
        String a = first.getDescription();
        String b = second.getDescription();
        if (a == null || b == null) {
            // Example: a null first description with "Wifi" second gives 1, so the first sorts
            // after; two nulls give 0. The services themselves must not be null.
            return a == null ? (b == null ? 0 : 1) : -1;
        }
        return a.compareToIgnoreCase(b);
    }
}
