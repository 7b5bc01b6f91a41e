/*
 * Callback that the ratings adapter calls with the sort type chosen in the header's spinner.
 */
package unnamed;

import com.garnolor.android.hoteldetail.ratings.sorting.RatingSortType;

/**
 * Told when the user picks an order for the guest ratings.
 */
public interface RatingsSortListener {
    void onSortTypeSelected(RatingSortType sortType);
}
