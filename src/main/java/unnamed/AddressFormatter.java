/*
 * There are three cases: an empty district, or one equal to the city ignoring case, gives the city
 * alone ("" for a null city); an empty city gives the district; otherwise both. For example,
 * ("Cologne", "cologne") gives "Cologne".
 */
package unnamed;

import android.text.TextUtils;

/**
 * Formats the place line of an address: the city, with the district in brackets when there is one
 * that differs from the city ("Cologne (Deutz)").
 */
public final class AddressFormatter {

    private AddressFormatter() {
    }

    public static String format(String city, String district) {
        if (TextUtils.isEmpty(district) || district.equalsIgnoreCase(city)) {
            return city != null ? city : "";
        }
        if (TextUtils.isEmpty(city)) {
            return district;
        }
        return city + " (" + district + ")";
    }
}
