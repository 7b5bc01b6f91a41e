/*
 * Orders hotel search results so those with result type 4 come before all others; two models on
 * the same side compare equal, so a stable sort keeps their order.
 */
package unnamed;

import com.garnolor.android.common.searchresult.SearchResultHotelModel;

import java.util.Comparator;

public class HotelModelComparator implements Comparator<SearchResultHotelModel> {
    @Override // java.util.Comparator
    public int compare(SearchResultHotelModel model1, SearchResultHotelModel model2) {
        if (model1.getResultType() != 4 && model2.getResultType() == 4) {
            return 1;
        }
        if (model1.getResultType() == 4 && model2.getResultType() != 4) {
            return -1;
        }
        return 0;
    }
}
