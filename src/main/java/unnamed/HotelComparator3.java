/*
 * Orders hotels with preferred ones first and by ascending sort index within each group. For
 * example, preferred indices 5 and 2 and a non-preferred 1 sort as 2, 5, then 1.
 */
package unnamed;

import com.garnolor.android.common.searchresult.SearchResultHotelModel;

import java.util.Comparator;

public class HotelComparator3 implements Comparator<SearchResultHotelModel> {

    @Override
    public int compare(SearchResultHotelModel o1, SearchResultHotelModel o2) {
        if (o1.isPreferred() && o2.isPreferred()) {
            return Integer.compare(o1.getSortIndex(), o2.getSortIndex());
        } else if (o1.isPreferred()) {
            return -1;
        } else if (o2.isPreferred()) {
            return 1;
        } else {
            return Integer.compare(o1.getSortIndex(), o2.getSortIndex());
        }
    }
}
