/*
 * Converts raw autocompletion entries into model results, one per non-null entry in input order.
 * The entry's type string chooses the model class, and the fields both kinds share are copied
 * last.
 */
package unnamed;

import com.garnolor.android.common.autocompletion.model.HRSAutoCompletionResult;
import com.garnolor.android.common.model.autocompletion.AutoCompletionHotel;
import com.garnolor.android.common.model.autocompletion.AutoCompletionLocation;
import com.garnolor.android.common.model.autocompletion.AutoCompletionResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the service's entries into the suggestions of the search mask: "HOT" entries into hotels,
 * all others into locations. Null entries are left out.
 */
public class AutoCompletionResultMapper {

    /**
     * null for a null list; the returned list can be sorted in place.
     */
    public List<AutoCompletionResult> map(List<HRSAutoCompletionResult> results) {
        if (results == null) {
            return null;
        }
        // Presized to the input count; null entries only leave spare capacity.
        List<AutoCompletionResult> mapped = new ArrayList<>(results.size());
        for (HRSAutoCompletionResult result : results) {
            if (result != null) {
                mapped.add(map(result));
            }
        }
        return mapped;
    }

    public AutoCompletionResult map(HRSAutoCompletionResult result) {
        AutoCompletionResult mapped;
        // The constant comes first, so a null type gives a location instead of throwing.
        if ("HOT".equals(result.type)) {
            AutoCompletionHotel hotel = new AutoCompletionHotel();
            hotel.hotelKey = result.hotelKey;
            hotel.hotelName = result.name;
            hotel.hotelCode = result.hotelCode;
            hotel.chainCode = result.chainCode;
            hotel.cityName = result.cityName;
            // Both coordinates must be present or the hotel keeps its defaults, while a location
            // copies each one as it is, nulls included.
            if (result.latitude != null && result.longitude != null) {
                hotel.latitude = result.latitude;
                hotel.longitude = result.longitude;
            }
            mapped = hotel;
        } else {
            AutoCompletionLocation location = new AutoCompletionLocation();
            location.locationId = result.locationId;
            location.poiId = result.poiId;
            location.rank = result.rank;
            location.locationName = result.name;
            location.locationType = result.type;
            // The type string fills both locationType and source.
            location.source = result.type;
            location.iso3Country = result.iso3Country;
            location.iso3Language = result.iso3Language;
            location.latitude = result.latitude;
            location.longitude = result.longitude;
            mapped = location;
        }
        // Set for both kinds, after the branch.
        mapped.displayName = result.name;
        mapped.locationSelectionCategory = result.category;
        return mapped;
    }
}
