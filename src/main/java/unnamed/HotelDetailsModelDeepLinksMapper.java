/*
 * Turns a deep link into a partial hotel details model through HotelDetailsBuilder, taking the
 * hotel key, name and arrival and departure dates straight from the link.
 */
package unnamed;

import com.garnolor.android.common.model.hoteldetail.HotelDetailsModel;
import com.garnolor.android.deeplink.DeepLink;

/**
 * Builds the preliminary hotel details model of a deep link that opens a hotel: the hotel and the stay
 * that the link names. Returns null when there is no link.
 */
public final class HotelDetailsModelDeepLinksMapper {

    private HotelDetailsModelDeepLinksMapper() {
    }

    public static HotelDetailsModel fromDeepLink(DeepLink deepLink) {
        if (deepLink == null) {
            return null;
        }
        final HotelDetailsBuilder builder = new HotelDetailsBuilder();
        // A link to a search around a hotel names it as target hotel; a hotel link names it directly.
        String hotelKey = deepLink.getHotelKey();
        // An empty key counts as missing too; if the target hotel key is also absent, the key set
        // is whatever that getter returned.
        if (hotelKey == null || hotelKey.isEmpty()) {
            hotelKey = deepLink.getTargetHotelKey();
        }
        builder.setHotelKey(hotelKey);
        builder.setHotelName(deepLink.getHotelName());
        builder.setArrivalDate(deepLink.getArrivalDate());
        builder.setDepartureDate(deepLink.getDepartureDate());
        return builder.build();
    }
}
