/*
 * Filters hotels by gross price between two bounds. isActive and matches share hasMax, so both
 * read an upper bound of 0 or less, or Double.MAX_VALUE, as open.
 */
package unnamed;

import com.garnolor.android.common.model.Price;
import com.garnolor.android.common.searchresult.SearchResultHotelModel;

/**
 * Keeps the hotels whose average room price lies in the range. A bound of 0 or less, or an upper
 * bound of Double.MAX_VALUE, is no bound; a hotel without a price fails an active range.
 */
public class PriceRangeFilter implements RatingFilter {
    public final double minPrice;
    public final double maxPrice;

    public PriceRangeFilter(double minPrice, double maxPrice) {
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
    }

    public final boolean hasMax() {
        return maxPrice > 0 && maxPrice < Double.MAX_VALUE;
    }

    @Override
    public boolean isActive() {
        return minPrice > 0 || hasMax();
    }

    @Override
    public boolean matches(SearchResultHotelModel hotel) {
        Price price = hotel.getPrice();
        if (price == null) {
            // matches gives false here whatever the bounds are.
            return false;
        }
        double amount = price.getGrossValue();
        // Both bounds are inclusive: with 50 and 150, a price of 50 or 150 passes and 150.01
        // fails. Without an upper bound only the minimum is checked.
        return amount >= minPrice && (!hasMax() || amount <= maxPrice);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PriceRangeFilter)) {
            return false;
        }
        PriceRangeFilter other = (PriceRangeFilter) o;
        return Double.compare(other.minPrice, minPrice) == 0 && Double.compare(other.maxPrice, maxPrice) == 0;
    }

    @Override
    public int hashCode() {
        // Combines both bounds, so filters that differ in either one usually hash apart.
        return Double.hashCode(minPrice) * 31 + Double.hashCode(maxPrice);
    }
}
