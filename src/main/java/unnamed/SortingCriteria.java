/*
 * Turns the user's sort setting into ordering on a hotel availability request. applySorting reads
 * the active SortType from SortingSettings and maps it to an order key and direction with
 * buildOrderCriterion. When a key was set, it replaces the request's order criteria with that
 * single criterion. For the three tariff sorts it also sets the search criterion's page results to
 * 0 through applyPageResults.
 */
package unnamed;

import android.content.Context;

import com.garnolor.android.common.components.filter.SortingSettings;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelOrderCriterion;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelSearchCriterion;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSHotelAvailRequest;

import java.util.ArrayList;

public final class SortingCriteria {

    /**
     * Several sort types share a mapping: mobile special, hot tariff and ascending price all order
     * by price ascending, and business tariff orders like the recommendation-else-distance type.
     */
    public static HRSHotelOrderCriterion buildOrderCriterion(final SortingSettings.SortType activeSortType) {
        HRSHotelOrderCriterion orderCriterion = new HRSHotelOrderCriterion();
        // Switching on a null sort type throws NullPointerException.
        switch (activeSortType) {
            case MOBILE_SPECIAL:
            case HOT_TARIFF:
            case PRICE_ASC:
                orderCriterion.setOrderKey("price");
                orderCriterion.setOrderDirection("ascending");
                break;
            case HRS_RECOMMENDATION:
                orderCriterion.setOrderKey("hrsRecommendation");
                orderCriterion.setOrderDirection("ascending");
                break;
            case BUSINESS_TARIFF:
            case HRS_RECOMMENDATION_ELSE_DISTANCE:
                orderCriterion.setOrderKey("locationHrsRecommendationElseDistance");
                orderCriterion.setOrderDirection("ascending");
                break;
            case PRICE_DESC:
                orderCriterion.setOrderKey("price");
                orderCriterion.setOrderDirection("descending");
                break;
            case NAME_ASC:
                orderCriterion.setOrderKey("hotelName");
                orderCriterion.setOrderDirection("ascending");
                break;
            case NAME_DESC:
                orderCriterion.setOrderKey("hotelName");
                orderCriterion.setOrderDirection("descending");
                break;
            case RATING:
                orderCriterion.setOrderKey("averageRating");
                orderCriterion.setOrderDirection("descending");
                break;
            case DISTANCE:
                orderCriterion.setOrderKey("distance");
                orderCriterion.setOrderDirection("ascending");
                break;
            case CATEGORY_DESC:
                orderCriterion.setOrderKey("category");
                orderCriterion.setOrderDirection("descending");
                break;
            // Unlisted types leave the key and direction unset, which makes applySorting keep the
            // request's existing order criteria.
            default:
                break;
        }
        return orderCriterion;
    }

    public static HRSHotelAvailRequest applySorting(
            final Context context,
            final HRSHotelAvailRequest request,
            final SortingSettings sortingSettings) {
        SortingSettings.SortType activeSortType = sortingSettings.a(context);
        HRSHotelOrderCriterion criterion = buildOrderCriterion(activeSortType);
        // A mapped sort type replaces the whole list rather than appending to it; for example,
        // NAME_DESC leaves one criterion ordering by hotelName descending.
        if (criterion.getOrderKey() != null) {
            request.setOrderCriteria(new ArrayList<HRSHotelOrderCriterion>());
            request.getOrderCriteria().add(criterion);
        }
        // The tariff sorts also set page results to 0, whether or not an order key was set.
        if (activeSortType == SortingSettings.SortType.MOBILE_SPECIAL ||
                activeSortType == SortingSettings.SortType.HOT_TARIFF ||
                activeSortType == SortingSettings.SortType.BUSINESS_TARIFF) {
            applyPageResults(request, 0);
        }
        return request;
    }

    public static HRSHotelAvailRequest applyPageResults(final HRSHotelAvailRequest request, final int pageResults) {
        // A negative count is ignored, and a request without a search criterion is returned
        // unchanged.
        if (pageResults >= 0) {
            HRSHotelSearchCriterion searchCriterion = request.getSearchCriterion();
            if (searchCriterion != null) {
                searchCriterion.setPageResults(pageResults);
            }
        }
        return request;
    }
}
