/*
 * Static helpers that translate a DeepLink and its sort text into the search mask's model types.
 */
package unnamed;

import com.garnolor.android.common.components.filter.SortingSettings;
import com.garnolor.android.common.model.hoteldetail.HotelDetailsModel;
import com.garnolor.android.deeplink.DeepLink;

/**
 * Reads the search mask's values from a deep link.
 */
public final class DeepLinkMapper {

    /**
     * The sort type written as the sortOrder of a link, in the form SearchParamUtils writes it,
     * e.g. "price:ASC"; null for an unknown order.
     */
    public static SortingSettings.SortType toSortType(String sortOrder) {
        for (SortingSettings.SortType type : SortingSettings.SortType.values()) {
            String written = SearchParamUtils.sortTypeToString(type);
            // An empty written form is skipped, so an empty sortOrder never matches a type. A null
            // or unknown sortOrder falls through to null.
            if (!written.isEmpty() && written.equals(sortOrder)) {
                return type;
            }
        }
        return null;
    }

    /**
     * The details a hotel link names: its key and name.
     */
    public static HotelDetailsModel toHotelDetailsModel(DeepLink deepLink) {
        // Only the key and the name are set; every other detail keeps the builder's default.
        return new HotelDetailsModelBuilder()
                .setHotelId(deepLink.getHotelKey())
                .setHotelName(deepLink.getHotelName())
                .build();
    }
}
