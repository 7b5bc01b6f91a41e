/*
 * The flag alone decides whether the filter is active, and subclasses supply hasFeature. matches
 * hands each hotel straight to hasFeature whatever the flag is. Two filters are equal only when
 * they are the same concrete class with the same flag, and hashCode mixes the same two parts.
 */
package unnamed;

import com.garnolor.android.common.searchresult.SearchResultHotelModel;

/**
 * A filter that is switched on by a flag and then keeps the hotels that have one feature.
 */
public abstract class BooleanFlagFilter implements RatingFilter {
    public final boolean required;

    public BooleanFlagFilter(boolean required) {
        this.required = required;
    }

    @Override
    public boolean isActive() {
        return required;
    }

    public abstract boolean hasFeature(SearchResultHotelModel hotel);

    @Override
    public boolean matches(SearchResultHotelModel hotel) {
        return hasFeature(hotel);
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && ((BooleanFlagFilter) o).required == required;
    }

    @Override
    public int hashCode() {
        return getClass().hashCode() * 31 + (required ? 1 : 0);
    }
}
