/*
 * Orders HotelUserRating values by date, after passing both ratings to
 * Preconditions2.checkNotNull.
 */
package unnamed;

import com.garnolor.android.common.model.ratings.HotelUserRating;

import java.util.Comparator;

/** Sorts ratings by date, newest first; ratings without a date come last. */
public final class UserRatingDateComparator implements Comparator<HotelUserRating> {

    @Override
    public int compare(HotelUserRating lhs, HotelUserRating rhs) {
        Preconditions2.checkNotNull(lhs, "lhs");
        Preconditions2.checkNotNull(rhs, "rhs");
        if (lhs.getDate() == null && rhs.getDate() == null) {
            return 0;
        }
        // Only lhs lacks a date here, so returning 1 places it after rhs.
        if (lhs.getDate() == null) {
            return 1;
        }
        if (rhs.getDate() == null) {
            return -1;
        }
        // The arguments are swapped so that a later date sorts first: if lhs is later,
        // rhs.compareTo(lhs) is negative.
        return rhs.getDate().compareTo(lhs.getDate());
    }
}
