/*
 * Orders hotel search results. Hotels with priority come first, ranked by ascending priority
 * value. Hotels without priority follow, ranked by ascending price from the injected
 * PriceCalculator.
 */
package unnamed;

import com.garnolor.android.common.searchresult.SearchResultHotelModel;

import java.util.Comparator;

public class HotelComparator2 implements Comparator<SearchResultHotelModel> {

    public PriceCalculator calculator;

    public HotelComparator2(PriceCalculator calculator) {
        this.calculator = calculator;
    }

    @Override
    public int compare(SearchResultHotelModel hotel1, SearchResultHotelModel hotel2) {
        if (!hotel1.hasPriority() && !hotel2.hasPriority()) {
            return Double.compare(this.calculator.hrsPriceAmount(hotel1.getPriceInfo()), this.calculator.hrsPriceAmount(hotel2.getPriceInfo()));
        }
        // Hotels with priority are sorted before the others
        if (!hotel2.hasPriority()) {
            return -1;
        }
        if (!hotel1.hasPriority()) {
            return 1;
        }
        // When both hotels have priority, the lower getPriority() value sorts earlier, so 1 comes
        // before 3.
        return Double.compare(hotel1.getPriority(), hotel2.getPriority());
    }
}
