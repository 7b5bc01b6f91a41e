/*
 * Pairs a string resource id with the rating sort type it selects, so one spinner entry carries
 * both its label and its order.
 */
package unnamed;

import com.garnolor.android.hoteldetail.ratings.sorting.RatingSortType;

/**
 * An entry of the ratings' sorting spinner: the text shown and the order it sets.
 */
public class SortOption {

    public final int labelRes;
    public final RatingSortType sortType;

    public SortOption(int labelRes, RatingSortType sortType) {
        this.labelRes = labelRes;
        this.sortType = sortType;
    }

    public int getLabelRes() {
        return labelRes;
    }

    public RatingSortType getSortType() {
        return sortType;
    }
}
