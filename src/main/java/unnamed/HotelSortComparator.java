/*
 * Puts hotels with sort category 5 first, then category 6, then all others; hotels within the same
 * group compare equal.
 */
package unnamed;

import com.garnolor.android.common.searchresult.SearchResultHotelModel;

import java.util.Comparator;

public class HotelSortComparator implements Comparator<SearchResultHotelModel> {
    @Override
    public int compare(SearchResultHotelModel hotel1, SearchResultHotelModel hotel2) {
        // Returns 1 (hotel1 after hotel2) when hotel2 is in a higher group, for example hotel1 in
        // category 3 against hotel2 in 6, or hotel1 in 6 against hotel2 in 5.
        if ((hotel1.getSortCategory() != 6 && hotel1.getSortCategory() != 5 && hotel2.getSortCategory() == 6) || (hotel1.getSortCategory() != 5 && hotel2.getSortCategory() == 5)) {
            return 1;
        }
        // Same group, for example 6 and 6 or 2 and 4, gives 0. Any case left over has hotel1 in
        // the higher group.
        if ((hotel1.getSortCategory() != 6 || hotel2.getSortCategory() == 6) && (hotel1.getSortCategory() != 5 || hotel2.getSortCategory() == 5)) {
            return 0;
        }
        return -1;
    }
}
