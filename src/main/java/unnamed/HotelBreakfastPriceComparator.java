/*
 * Orders hotels by breakfast price ascending, putting any negative price after all non-negative
 * ones; e.g. 120, -1, 80 sort to 80, 120, -1.
 */
package unnamed;

import com.garnolor.android.common.searchresult.SearchResultHotelModel;

import java.util.Comparator;

/**
 * Sorts hotels by their total price with breakfast, the lowest first; hotels whose breakfast
 * price is unknown (-1) come last.
 */
public class HotelBreakfastPriceComparator implements Comparator<SearchResultHotelModel> {
    public final PriceCalculator calculator;

    public HotelBreakfastPriceComparator(PriceCalculator calculator) {
        this.calculator = calculator;
    }

    @Override
    public int compare(SearchResultHotelModel a, SearchResultHotelModel b) {
        boolean aKnown = a.getPriceWithBreakfast() >= 0;
        boolean bKnown = b.getPriceWithBreakfast() >= 0;
        // When exactly one price is known, the known one wins regardless of value; two unknowns
        // compare by their raw values, so two -1s are equal.
        if (aKnown != bKnown) {
            return aKnown ? -1 : 1;
        }
        return Double.compare(a.getPriceWithBreakfast(), b.getPriceWithBreakfast());
    }
}
