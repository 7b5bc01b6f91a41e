/*
 * Static helpers for the hotel list header text and for the nearby search radius, both relying on
 * a CurrencyConverter2 for distance units.
 */
package unnamed;

import com.garnolor.android.common.components.filter.FilterSettings;
import com.garnolor.android.common.searchresult.HotelAvailModel;

/**
 * The information line of the hotel list's header, and the radius of the nearby search.
 */
public final class ResultHeaderHelper {

    /**
     * The radius that "show nearby hotels" searches, in kilometres.
     */
    public static final double NEARBY_DISTANCE_KM = 5.0;

    private ResultHeaderHelper() {
    }

    /**
     * How many hotels the result holds, and within which distance when the filters limit it;
     * null without a result.
     */
    public static String createHeaderInfo(HotelAvailModel model, FilterSettings filters, CurrencyConverter2 converter) {
        if (model == null || model.getHotels() == null) {
            return null;
        }
        String info = String.valueOf(model.getHotels().size());
        // A max distance of zero or less counts as no limit and leaves only the count.
        if (filters != null && filters.getMaxDistance() > 0) {
            // The setting is converted to kilometres only when the converter reports miles.
            double kilometers = converter.isMiles() ? converter.milesToKilometers(filters.getMaxDistance()) : filters.getMaxDistance();
            // Kilometres are scaled to metres and rounded; e.g. 42 hotels with a 3 km limit give
            // '42 / ' followed by the formatted 3000.
            info = info + " / " + converter.formatDistance((int) Math.round(kilometers * 1000), false);
        }
        return info;
    }

    /**
     * The nearby radius in the distance unit of the settings.
     */
    public static double getNearbyDistance(CurrencyConverter2 converter) {
        return converter.convertDistance(NEARBY_DISTANCE_KM);
    }
}
