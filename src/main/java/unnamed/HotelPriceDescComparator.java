/*
 * Orders search-result hotels by the amount the calculator gives for their price, with the largest
 * first.
 */
package unnamed;

import com.garnolor.android.common.searchresult.SearchResultHotelModel;

import java.util.Comparator;

/**
 * Sorts hotels by price, the highest first, as the calculator shows prices.
 */
public class HotelPriceDescComparator implements Comparator<SearchResultHotelModel> {
    public final PriceCalculator calculator;

    public HotelPriceDescComparator(PriceCalculator calculator) {
        this.calculator = calculator;
    }

    @Override
    public int compare(SearchResultHotelModel a, SearchResultHotelModel b) {
        // Passing b before a reverses Double.compare, so a hotel worth 120 sorts ahead of one
        // worth 80.
        return Double.compare(amount(b), amount(a));
    }

    public final double amount(SearchResultHotelModel hotel) {
        // A hotel with no price counts as -1, so it sorts after every hotel priced at 0 or more.
        return hotel.getPrice() != null ? calculator.priceAmount(hotel.getPrice()) : -1;
    }
}
