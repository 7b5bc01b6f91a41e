/*
 * Copies the amenities whose text is not blank after trimming into a new list, so the input is not
 * changed. The copy is sorted with the Collator of the default locale. Collections.sort is stable,
 * so equal texts keep their input order. A null list throws NullPointerException.
 */
package unnamed;

import com.garnolor.android.common.model.hoteldetail.amenity.HotelAmenity;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Sorts amenities by their text, in the order of the user's language, and drops those without
 * a text.
 */
public class AmenityListSorter {

    public List<HotelAmenity> sort(List<HotelAmenity> amenities) {
        final List<HotelAmenity> sorted = new ArrayList<>();
        for (HotelAmenity amenity : amenities) {
            if (amenity.getText() != null && !amenity.getText().trim().isEmpty()) {
                sorted.add(amenity);
            }
        }
        final Collator collator = Collator.getInstance();
        Collections.sort(sorted, (first, second) -> collator.compare(first.getText(), second.getText()));
        return sorted;
    }
}
