/*
 * Ascending counterpart of RatingHighestFirstComparator; only the final comparison differs.
 */
package unnamed;

import com.garnolor.android.common.model.ratings.HotelUserRating;

import java.util.Comparator;

/**
 * Orders guest ratings by their overall vote, lowest first; ratings without a vote come last.
 */
public class RatingLowestFirstComparator implements Comparator<HotelUserRating> {

    @Override
    public int compare(HotelUserRating lhs, HotelUserRating rhs) {
        final Double left = lhs.getRating();
        final Double right = rhs.getRating();
        if (left == null || right == null) {
            // Nulls still sort last here, not first, so this null branch is identical to the
            // descending comparator's.
            return left == null ? (right == null ? 0 : 1) : -1;
        }
        // Natural order: 3.0 against 4.5 gives a negative result, which puts 3.0 first.
        return Double.compare(left, right);
    }
}
