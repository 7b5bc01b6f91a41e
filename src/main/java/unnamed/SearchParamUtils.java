/*
 * Static helpers that turn search settings into the strings a search request uses: dates as text,
 * sort types as sort keys, and filter settings as one comma-separated filter string.
 * filterToString builds the base ranges and then appends fragments from the three set converters.
 * Each converter emits a leading comma for every recognized entry, so the results can be
 * concatenated directly. The remaining helpers count days, convert meters, check for location
 * providers and name search sources.
 */
package unnamed;

import android.content.Context;
import android.location.LocationManager;

import com.garnolor.android.common.components.filter.FilterSettings;
import com.garnolor.android.common.components.filter.SortingSettings;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class SearchParamUtils {

    /**
     * Sort keys are colon-separated parts; most end in ASC or DESC, but the recommendation key has
     * no direction.
     */
    private static final String SORT_BY_DISTANCE = "distance:city centre:ASC";
    private static final String SORT_BY_HOT_TARIFF = "tariff:hot:ASC";
    private static final String SORT_BY_HRS_RECOMMENDATION = "recommendation:hrs";
    private static final String SORT_BY_MOBILE_SPECIAL = "discount:mobile special:ASC";
    private static final String SORT_BY_PRICE = "price:ASC";
    private static final String SORT_BY_QUALITY = "stars:DESC";
    private static final String SORT_BY_RATING = "rating:all customers:DESC";
    private static final String SORT_BY_TITLE = "hotel name:ASC";
    private static final String SORT_BY_TITLE_DESC = "hotel name:DESC";

    public static String formatDate(Date date) {
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe;
        // Locale.US keeps the digits ASCII, and the default time zone applies.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return f.format(date);
    }

    /**
     * Counts one-day steps from now until laterDate is reached, so partial days round up: 36 hours
     * ahead gives 2, and any past or current time gives 0.
     */
    public static int daysBetween(Date laterDate) {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(laterDate);
        Calendar currentDate = (Calendar) startDate.clone();
        int daysBetween = 0;
        // The loop runs once per day, so its cost grows with the distance to laterDate.
        while (currentDate.before(endDate)) {
            currentDate.add(Calendar.DAY_OF_MONTH, 1);
            daysBetween++;
        }
        return daysBetween;
    }

    /**
     * Appends ",name" for each recognized amenity code in set iteration order and ignores other
     * codes; an empty set gives "" and a null set throws NullPointerException.
     */
    public static String roomAmenitiesToString(Set<String> set) {
        String str = "";
        Iterator<String> iterator = set.iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            if ("7205".equals(key)) {
                str = str + ",wlanInRoom";
            } else if ("6235".equals(key)) {
                str = str + ",bathroom";
            } else if ("6030".equals(key)) {
                str = str + ",cable";
            } else if ("6170".equals(key)) {
                str = str + ",roomAirCondition";
            } else if ("6135".equals(key)) {
                str = str + ",minibar";
            } else if ("6290".equals(key)) {
                str = str + ",dslInRoom";
            } else if ("6130".equals(key)) {
                str = str + ",roomSafe";
            } else if ("5615".equals(key)) {
                str = str + ",wheelchairFriendlyRoom";
            } else if ("6040".equals(key)) {
                str = str + ",payTV";
            }
        }
        return str;
    }

    public static String appendCsv(String csv, String value) {
        // A null or empty csv returns value alone, so the first item gets no leading comma:
        // appendCsv("", "a") is "a", then appendCsv("a", "b") is "a,b".
        if (csv == null || "".equals(csv)) {
            return value;
        }
        return csv + "," + value;
    }

    public static String sortTypeToString(SortingSettings.SortType type) {
        // Both null and any unmapped sort type yield an empty string.
        if (type == null) {
            return "";
        }
        switch (type) {
            case MOBILE_SPECIAL:
                return SORT_BY_MOBILE_SPECIAL;
            case HOT_TARIFF:
                return SORT_BY_HOT_TARIFF;
            case HRS_RECOMMENDATION:
                return SORT_BY_HRS_RECOMMENDATION;
            case NAME_ASC:
                return SORT_BY_TITLE;
            case NAME_DESC:
                return SORT_BY_TITLE_DESC;
            case DISTANCE:
                return SORT_BY_DISTANCE;
            case PRICE_ASC:
                return SORT_BY_PRICE;
            case CATEGORY_DESC:
                return SORT_BY_QUALITY;
            case RATING:
                return SORT_BY_RATING;
            default:
                return "";
        }
    }

    /**
     * With null settings the result is "price;0:0,category;0:5,distance;0:0.0,rating;0.0:10".
     * Distance is a double, so 5 prints as "5.0".
     */
    public static String filterToString(FilterSettings filterSettings) {
        // These defaults apply when filterSettings is null; minDist, maxCat and maxRating are
        // never taken from the settings.
        int minEuros = 0;
        int maxEuros = 0;
        int minCat = 0;
        int maxCat = 5;
        int minDist = 0;
        double maxDist = 0.0;
        float minRating = 0.0F;
        int maxRating = 10;

        if (filterSettings != null) {
            minEuros = filterSettings.getMinPrice();
            maxEuros = filterSettings.getMaxPrice();
            minCat = filterSettings.getStars();
            maxDist = filterSettings.getRadius();
            // The rating is cast to float, so it prints with a decimal point: 7 becomes "7.0".
            minRating = (float) filterSettings.getMinRating();
        }
        // Ranges are joined as name;min:max with commas, so 3 stars give "category;3:5".
        String filterValueString = "price;" + minEuros + ":" + maxEuros + "," + "category;" + minCat + ":" + maxCat + "," + "distance;" + minDist + ":" + maxDist + "," + "rating;" + minRating + ":" + maxRating;

        if (filterSettings != null) {
            if (filterSettings.isExclusive()) {
                // The upper bound is minEuros passed through PriceUtils.roundUpToTen.
                filterValueString += ",priceIncludingBreakfast;" + "0:" + PriceUtils.roundUpToTen(minEuros);
            }
            if (filterSettings.isSortedByDistance()) {
                filterValueString += ",topQuality";
            }
            if (filterSettings.isFreeCancellation()) {
                filterValueString += ",freeCancellation";
            }
            if (filterSettings.isRefundable()) {
                filterValueString += ",returnCreditCardMandatoryOffers";
            }
            // Each converter returns either "" or fragments that begin with a comma, so plain
            // concatenation keeps the list well formed.
            filterValueString = filterValueString + hotelAmenitiesToString(filterSettings.getBrandCodes());
            filterValueString = filterValueString + roomAmenitiesToString(filterSettings.getCategories());
            filterValueString = filterValueString + hotelTypesToString(filterSettings.getAmenities());
        }
        return filterValueString;
    }

    /**
     * Maps hotel-type keys to filter flags in the same way; unknown keys add nothing.
     */
    public static String hotelTypesToString(Set<String> hotelTypes) {
        String str = "";
        Iterator<String> iterator = hotelTypes.iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            if ("hotel_type_design".equals(key)) {
                str = str + ",designHotel";
            } else if ("hotel_type_business".equals(key)) {
                str = str + ",businessHotel";
            } else if ("hotel_type_family".equals(key)) {
                str = str + ",familyHotel";
            } else if ("hotel_type_holiday".equals(key)) {
                str = str + ",holidayHotel";
            } else if ("hotel_type_country".equals(key)) {
                str = str + ",countryHotel";
            } else if ("hotel_type_sport".equals(key)) {
                str = str + ",sportHotel";
            } else if ("hotel_type_city".equals(key)) {
                str = str + ",cityHotel";
            } else if ("hotel_type_congress".equals(key)) {
                str = str + ",conventionHotel";
            } else if ("hotel_type_welness".equals(key)) {
                str = str + ",spa";
            }
        }
        return str;
    }

    /**
     * Same pattern for hotel amenity codes; both this method and hotelTypesToString can emit
     * ",spa", so the filter string may contain it twice.
     */
    public static String hotelAmenitiesToString(Set<String> settings) {
        String str = "";
        Iterator<String> iterator = settings.iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            if ("5225".equals(key)) {
                str = str + ",parking";
            } else if ("5490".equals(key)) {
                str = str + ",pool";
            } else if ("5520".equals(key)) {
                str = str + ",sauna";
            } else if ("3245".equals(key)) {
                str = str + ",pets";
            } else if ("5215".equals(key)) {
                str = str + ",elevator";
            } else if ("5445".equals(key)) {
                str = str + ",bar";
            } else if ("5425".equals(key)) {
                str = str + ",hotelAirCondition";
            } else if ("3310".equals(key)) {
                str = str + ",hotelNonSmoking";
            } else if ("5430".equals(key)) {
                str = str + ",restaurant";
            } else if ("5600".equals(key)) {
                str = str + ",wlanInPublicArea";
            } else if ("5610".equals(key)) {
                str = str + ",wheelchairFriendlyHotel";
            } else if ("3198".equals(key)) {
                str = str + ",spa";
            } else if ("5665".equals(key)) {
                str = str + ",fitnesscenter";
            }
        }
        return str;
    }

    public static final int metersToKm(int meters) {
        // Rounds to the nearest kilometer with halves going up: 1499 gives 1 and 1500 gives 2.
        return Math.round(((float) meters) / 1000.0f);
    }

    public static boolean isLocationAvailable(Context context) {
        // A null context returns false without touching system services.
        if (context == null) {
            return false;
        }
        try {
            LocationManager manager = (LocationManager) context.getSystemService("location");
            if (manager == null) {
                return false;
            }
            // getProviders(true) lists only enabled providers, so true means at least one is
            // enabled; a SecurityException is treated as unavailable.
            List<String> providers = manager.getProviders(true);
            if (providers == null || providers.size() <= 0) {
                return false;
            }
            return true;
        } catch (SecurityException e) {
            return false;
        }
    }

    /**
     * Maps the source codes 1 to 4 to display names and returns null for any other value.
     */
    public static String searchSourceName(int location) {
        switch (location) {
            case 1:
                return "Matchmaker";
            case 2:
                return "Current Position";
            case 3:
                return "Search History";
            case 4:
                return "Search String";
            default:
                return null;
        }
    }
}
