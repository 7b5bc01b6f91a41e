package unnamed;

import com.garnolor.android.common.model.newhoteldetails.RoomDescriptionModel;
import com.garnolor.android.common.model.newhoteldetails.RoomRatesModel;
import com.garnolor.android.common.search.SearchParameter;
import com.garnolor.android.common.searchresult.HotelAvailModel;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelRoomDescription;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSHotelAvailRequest;
import com.garnolor.android.common.soapcore.baseclasses.request.base.HRSRequest;

/**
 * Every method here leaves its arguments as they are. The flag, model and rate helpers return
 * their first argument unchanged, and the apply, prepare and set methods have empty bodies.
 * isEnabled always returns true, so calling any of them changes no state.
 */
public class ModelUtils {
    /**
     * The value argument is ignored; the result is always original.
     */
    public static boolean resolveFlag(boolean original, int value) {
        return original;
    }

    public static boolean isEnabled() {
        return true;
    }

    public static void applyLocation(HRSHotelAvailRequest request, float lat, float lon) {}

    public static void applyAvailSettings(HotelAvailModel model, PriceDisplay display) {}

    public static RoomDescriptionModel applyRoomDescription(RoomDescriptionModel model, HRSHotelRoomDescription description) {
        return model;
    }

    public static String identityRate(String s, RoomRatesModel.RoomRateModel rateModel) {
        return s;
    }

    public static void applySearchParams(PreferencesHelper prefs, SearchParameter searchParameter) {}
    public static void applySearchParamsWithText(PreferencesHelper prefs, SearchParameter searchParameter, String text) {}

    public static void prepareRequest(HRSRequest request) {}

    public static void setAvailFlag(HotelAvailModel availModel, boolean flag) {}
}
