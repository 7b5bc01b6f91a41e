package unnamed;

import android.text.TextUtils;

import com.garnolor.android.common.model.newhoteldetails.RoomDescriptionModel;
import com.garnolor.android.common.model.newhoteldetails.RoomRatesModel;
import com.garnolor.android.common.search.SearchParameter;
import com.garnolor.android.common.search.SearchParameterLocation;
import com.garnolor.android.common.searchresult.HotelAvailModel;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelRoomDescription;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSHotelAvailRequest;
import com.garnolor.android.common.soapcore.baseclasses.request.base.HRSRequest;

/**
 * The flag, model and rate helpers return their first argument unchanged, and the other apply,
 * prepare and set methods have empty bodies. isEnabled always returns true. The search-parameter
 * pair keeps the destination's country, the one location field the stored search has no key for.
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

    /**
     * Stores the country of the search's location; a location without one removes the key.
     */
    public static void applySearchParams(PreferencesHelper prefs, SearchParameter searchParameter) {
        SearchParameterLocation location = searchParameter.getLocation();
        if (location != null && !TextUtils.isEmpty(location.iso3Country)) {
            prefs.putString("keyIso3Country", location.iso3Country);
        } else {
            prefs.remove2("keyIso3Country");
        }
    }

    /**
     * Reads the stored country back into a location read from the other keys; text is the name
     * that location was read for.
     */
    public static void applySearchParamsWithText(PreferencesHelper prefs, SearchParameter searchParameter, String text) {
        SearchParameterLocation location = searchParameter.getLocation();
        if (location != null && prefs.contains("keyIso3Country") && TextUtils.equals(location.locationName, text)) {
            location.iso3Country = prefs.getString("keyIso3Country", null);
        }
    }

    public static void prepareRequest(HRSRequest request) {}

    public static void setAvailFlag(HotelAvailModel availModel, boolean flag) {}
}
