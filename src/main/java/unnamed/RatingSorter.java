/*
 * Orders hotel user ratings for four sort modes and builds the tracking bundle for the chosen
 * mode. sortRatings runs three sorts in a row, each on the previous result. The comparator applied
 * last sets the main order, and if CollectionUtils.sortedWith is stable, the earlier comparators
 * break ties in reverse order of application. buildSortingBundle maps each mode to a fixed click
 * position and label.
 */
package unnamed;

import android.os.Bundle;

import com.garnolor.android.common.model.ratings.HotelUserRating;
import com.garnolor.android.hoteldetail.ratings.sorting.RatingSortType;

import java.util.Comparator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Helper class which is responsible for sorting a list of {@link HotelUserRating}.
 */
public final class RatingSorter {

    /**
     * The arguments are checked against null before any sorting, so a null list or language fails
     * up front. The list passed in is not sorted in place.
     */
    public final List<HotelUserRating> sortRatings(RatingSortType sortType, List<HotelUserRating> userRatings, String userLanguage){
        Intrinsics.checkParameterIsNotNull(sortType, "sortType");
        Intrinsics.checkParameterIsNotNull(userRatings, "userRatings");
        Intrinsics.checkParameterIsNotNull(userLanguage, "userLanguage");

        switch (sortType) {
            case BY_LANGUAGE:
                // By language: UserLanguageFirstComparator is applied last and sets the main
                // order, ties then follow UserRatingDateComparator, and then
                // RatingHighestFirstComparator.
                return CollectionUtils.sortedWith((Iterable<? extends HotelUserRating>)CollectionUtils.sortedWith((Iterable<? extends HotelUserRating>)CollectionUtils.sortedWith((Iterable<? extends HotelUserRating>)userRatings, (Comparator<HotelUserRating>)(new RatingHighestFirstComparator())), (Comparator<HotelUserRating>)(new UserRatingDateComparator())), (Comparator<HotelUserRating>)(new UserLanguageFirstComparator(userLanguage)));
            case BY_DATE:
                // By date: UserRatingDateComparator is applied last; among ratings of equal date,
                // the language comparator ranks them, and then the highest-first comparator. For
                // example, two ratings from the same day in the user's language keep the
                // higher-rated one first.
                return CollectionUtils.sortedWith((Iterable<? extends HotelUserRating>)CollectionUtils.sortedWith((Iterable<? extends HotelUserRating>)CollectionUtils.sortedWith((Iterable<? extends HotelUserRating>)userRatings, (Comparator<HotelUserRating>)(new RatingHighestFirstComparator())), (Comparator<HotelUserRating>)(new UserLanguageFirstComparator(userLanguage))), (Comparator<HotelUserRating>)(new UserRatingDateComparator()));
            case BY_HIGHEST:
                // By highest: RatingHighestFirstComparator is applied last; equal ratings are then
                // ranked by the language comparator and then by the date comparator.
                return CollectionUtils.sortedWith((Iterable<? extends HotelUserRating>)CollectionUtils.sortedWith((Iterable<? extends HotelUserRating>)CollectionUtils.sortedWith((Iterable<? extends HotelUserRating>)userRatings, (Comparator<HotelUserRating>)(new UserRatingDateComparator())), (Comparator<HotelUserRating>)(new UserLanguageFirstComparator(userLanguage))), (Comparator<HotelUserRating>)(new RatingHighestFirstComparator()));
            case BY_LOWEST:
                // Same tie-breaking as BY_HIGHEST, with RatingLowestFirstComparator setting the
                // main order instead.
                return CollectionUtils.sortedWith((Iterable<? extends HotelUserRating>)CollectionUtils.sortedWith((Iterable<? extends HotelUserRating>)CollectionUtils.sortedWith((Iterable<? extends HotelUserRating>)userRatings, (Comparator<HotelUserRating>)(new UserRatingDateComparator())), (Comparator<HotelUserRating>)(new UserLanguageFirstComparator(userLanguage))), (Comparator<HotelUserRating>)(new RatingLowestFirstComparator()));
            default:
                // Reached only for a RatingSortType constant other than the four above.
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Positions 1 to 4 follow the case order under the shared "Ratings Sorting" category. There is
     * no null check here, so a null sortType fails at the switch.
     */
    public final Bundle buildSortingBundle(RatingSortType sortType){
        Bundle bundle;
        switch(sortType) {
            case BY_LANGUAGE:
                bundle = BookingTrackingHelper.addClickInfo(new Bundle(), "Ratings Sorting", 1, "My Language");
                // Asserts that the helper returned a bundle; the message text is only the label
                // used on failure.
                Intrinsics.checkExpressionValueIsNotNull(bundle, "TrackingUtil.addClickPar\u2026ants.SORTING_MY_LANGUAGE)");
                break;
            case BY_DATE:
                bundle = BookingTrackingHelper.addClickInfo(new Bundle(), "Ratings Sorting", 2, "Latest Evaluation");
                Intrinsics.checkExpressionValueIsNotNull(bundle, "TrackingUtil.addClickPar\u2026Constants.SORTING_LATEST)");
                break;
            case BY_HIGHEST:
                bundle = BookingTrackingHelper.addClickInfo(new Bundle(), "Ratings Sorting", 3, "Highest Rating");
                Intrinsics.checkExpressionValueIsNotNull(bundle, "TrackingUtil.addClickPar\u2026onstants.SORTING_HIGHEST)");
                break;
            case BY_LOWEST:
                bundle = BookingTrackingHelper.addClickInfo(new Bundle(), "Ratings Sorting", 4, "Lowest Rating");
                Intrinsics.checkExpressionValueIsNotNull(bundle, "TrackingUtil.addClickPar\u2026Constants.SORTING_LOWEST)");
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return bundle;
    }

}
