/*
 * Decides, for each option code, whether a search result has any hotel offering that option.
 * isAvailable scans the result's hotels with offers, which maps each code to a test on one hotel's
 * properties.
 */
package unnamed;

import com.garnolor.android.common.searchresult.HotelAvailModel;
import com.garnolor.android.common.searchresult.SearchResultHotelModel;

import java.util.List;

/**
 * Which filter options a search result offers: an option is worth showing when some hotel of the
 * result has it.
 */
public final class FilterOptions {
    public static final int HOTEL_AMENITIES = 1;
    public static final int ROOM_AMENITIES = 2;
    public static final int HOTEL_TYPES = 3;
    public static final int FLEX = 4;
    public static final int TOP_QUALITY = 5;
    public static final int CREDIT_CARD = 6;
    public static final int BREAKFAST = 7;

    private FilterOptions() {
    }

    /**
     * Stops at the first hotel that offers the option. A null or empty hotel list gives false, and
     * so does an unknown option code.
     */
    public static boolean isAvailable(int option, HotelAvailModel model) {
        List<SearchResultHotelModel> hotels = model.getHotels();
        if (hotels == null) {
            return false;
        }
        for (SearchResultHotelModel hotel : hotels) {
            if (offers(option, hotel)) {
                return true;
            }
        }
        return false;
    }

    public static boolean offers(int option, SearchResultHotelModel hotel) {
        switch (option) {
            case HOTEL_AMENITIES:
                return hotel.hasParking() || hotel.hasRestaurant();
            case ROOM_AMENITIES:
                return hotel.isNoSmokingRoom();
            case HOTEL_TYPES:
                return hotel.isWellnessHotel();
            case FLEX:
                return hotel.isFlexOffer();
            case TOP_QUALITY:
                return hotel.isTopQualitySeal();
            case CREDIT_CARD:
                // Inverted test: a hotel that does not insist on a credit card for its
                // reservations counts as offering this option.
                return !hotel.isCreditCardReservationOnly();
            case BREAKFAST:
                // Breakfast counts when the hotel has either an average breakfast price or a
                // non-empty breakfast type; neither is needed on its own.
                return hotel.getAvgBreakfastPrice() != null || !CommonUtils.isEmpty(hotel.getBreakfastType());
            default:
                return false;
        }
    }
}
