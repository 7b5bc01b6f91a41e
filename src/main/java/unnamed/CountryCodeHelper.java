package unnamed;

import android.content.Context;

import com.garnolor.android.common.widget.PhoneModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CountryCodeHelper {
    public static final String TAG = "qyb";

    public List<Country> countries;

    public CountryCodeHelper(Context context, final CountryCodeParser parser) {
        countries = parser.parseCountryCodes(context);

        // Sorted by name first so that the non-priority countries keep alphabetical order after
        // sortCountries.
        Collections.sort(countries, (lhs, rhs) -> lhs.getName().compareToIgnoreCase(rhs.getName()));

        // The resulting list contains nulls: one for each priority country the parser did not
        // supply, plus the delimiter.
        countries = sortCountries(countries);
    }

    public final Map<String, Integer> countryIndexMap() {
        // The value is the fixed display slot of each priority country, from 0 to 11.
        Map<String, Integer> map = new HashMap<>(12);
        map.put("DE", 0);
        map.put("FR", 1);
        map.put("GB", 2);
        map.put("IT", 3);
        map.put("NL", 4);
        map.put("AT", 5);
        map.put("PL", 6);
        map.put("RU", 7);
        map.put("CH", 8);
        map.put("TR", 9);
        map.put("US", 10);
        map.put("CN", 11);
        return map;
    }

    public PhoneModel parsePhoneModel(String numberString) {
        PhoneModel phone = new PhoneModel();
        String[] phoneArray = splitPhoneNumber(numberString);
        if (phoneArray != null) {
            // splitPhoneNumber strips "+", so it is put back on the country code.
            phone.setPhoneNumber(phoneArray[1]);
            phone.setCountryCode("+" + phoneArray[0]);
        }
        return phone;
    }

    public final List<Country> sortCountries(List<Country> list) {
        Map<String, Integer> countryIndexMap = countryIndexMap();

        // Create a list for priority countries that is big enough to hold the priority countries.
        // Filling this with null elements so that they can be replaced by priority countries later.
        List<Country> prioritizedCountries = new ArrayList<>(Arrays.asList(new Country[countryIndexMap.size()]));

        List<Country> normalCountries = new ArrayList<>();

        for (Country country : list) {
            // Locale.US keeps upper-casing independent of the device locale, so a lowercase ISO
            // code still matches.
            Integer countryIndex = countryIndexMap.get(country.getIsoCode().toUpperCase(Locale.US));
            if (countryIndex != null) {
                // If two entries share an ISO code, the later one overwrites the earlier one,
                // which is then dropped.
                prioritizedCountries.set(countryIndex, country);
            } else {
                normalCountries.add(country);
            }
        }

        // Add delimiter
        prioritizedCountries.add(null);

        prioritizedCountries.addAll(normalCountries);

        // Layout: indexes 0 to 11 hold priority slots, index 12 holds the null delimiter, and
        // other countries follow.
        return prioritizedCountries;
    }

    public final String findCountryCode(String numberString) {
        for (Country country : countries) {
            // The null check skips empty priority slots and the delimiter. The match must be exact
            // string equality.
            if (country != null && country.getPhoneCode().equals(numberString)) {
                return country.getPhoneCode();
            }
        }
        return null;
    }

    public List<Country> getCountries() {
        return countries;
    }

    /**
     * Gets countryCode and phone number out of a full phone number string in an array. array[0] is countryCode and array[1] is phone number.
     * treats + and 00 as same so it will work with +49123456, 49123456 or 0049123456
     *
     * @return String[] where array[0] is countryCode and array[1] is phone number. or null
     */
    public String[] splitPhoneNumber(String phoneNumber) {
        if (phoneNumber == null || "".equals(phoneNumber)) return null;

        try {
            phoneNumber = phoneNumber.replace("+", "").replace(" ", "");
            while (phoneNumber.startsWith("0")) {
                phoneNumber = phoneNumber.substring(1);
            }

            // Tries at most 4 leading digits, or the whole number if it is shorter. Longer
            // prefixes are tried first. For example, "4930123" tries "4930", then "493", then
            // "49".
            int longestPossibleCountryCode = phoneNumber.length() > 3 ? 4 : phoneNumber.length();
            for (int i = longestPossibleCountryCode; i > 0; i--) {
                String countryCode = findCountryCode(phoneNumber.substring(0, i));
                if (countryCode != null) {
                    // If the whole number is a country code, the phone part is the empty string.
                    return new String[]{countryCode, phoneNumber.substring(i)};
                }
            }
        } catch (Exception exception) {
            // Any failure is logged and the method falls through to return null.
            DebugLog.logErrorWithThrowable(TAG, " Unable to getCountryCodeByPhoneNumber", exception);
        }

        return null;
    }
}
