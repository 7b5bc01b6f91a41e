/*
 * Sorts hotel search results in ascending order of the numeric amount that the given PriceDisplay
 * extracts from each result's price.
 */
package unnamed;

import com.garnolor.android.common.searchresult.SearchResultHotelModel;

import java.util.Comparator;

public class HotelPriceComparator implements Comparator<SearchResultHotelModel> {
    public PriceDisplay scorer;

    public HotelPriceComparator(PriceDisplay scorer) {
        this.scorer = scorer;
    }

    @Override
    public int compare(SearchResultHotelModel a, SearchResultHotelModel b) {
        return Double.compare(scorer.priceAmount(a.getPrice()), scorer.priceAmount(b.getPrice()));
    }
}
