/*
 * Shows a hotel's user ratings in a RecyclerView, with a spinner for choosing the sort order.
 * newInstance packs the summaries, the ratings response, the rating type and the count into the
 * arguments, and onCreate reads them back and restores the chosen sort. onViewCreated filters the
 * ratings to the requested type and hands them to a RatingsAdapter. Each sort change re-sorts
 * through analyticsBundler, and a choice made by the user also sends a tracking event. The chosen
 * sort survives recreation as its enum ordinal in saved state.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnolor.android.R;
import com.garnolor.android.common.model.ratings.HotelUserRating;
import com.garnolor.android.common.model.ratings.RatingsSummary;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSHotelRatingsResponse;
import com.garnolor.android.common.tracking.TrackingConstants;
import com.garnolor.android.hoteldetail.ratings.sorting.RatingSortType;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;

public class HotelRatingsFragment extends BaseFragment3 implements RatingsSortListener {

    /**
     * These argument keys are shared by newInstance and onCreate; changing the key on only one
     * side breaks the round trip and leaves the fields null or zero.
     */
    private static final String ARG_RATINGS_RESPONSE = "argRatingResponse";

    private static final String ARG_RATINGS = "argRatings";

    private static final String ARG_RATINGS_TYPE = "argRatingsType";

    private static final String ARG_RATINGS_COUNT = "argRatingsCount";

    /**
     * Saved-state key under which the active sort type's ordinal is stored.
     */
    private static final String SAVED_SELECTED_SORTING = "selectedSorting";

    /**
     * Ratings left after type filtering. applySort and the adapter work on this list, so
     * filterRatings must fill it before setupRecyclerView runs.
     */
    public List<HotelUserRating> userRatings;

    /**
     * Not assigned in this class, yet trackSort calls it, so it must be set before any sort change
     * made by the user.
     */
    public TrackingManager eventTracker;

    public HRSHotelRatingsResponse ratingsResponse;

    public List<RatingsSummary> ratingsSummaries;

    public String ratingsType;

    public int ratingsCount;

    public List<SortOption> sortOptions;

    public RatingSortType sortType;

    /**
     * Not assigned in this class either; applySort calls it while the view is first set up, and
     * trackSort calls it for each tracked change.
     */
    public RatingSorter analyticsBundler;

    public RatingsAdapter ratingsAdapter;

    @Override
    public void onAttach(final Context context) {
        // Dependencies are injected before super.onAttach, so the injected fields are set before
        // any later lifecycle callback uses them.
        injectDependencies();
        super.onAttach(context);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full generic Type of the summaries list, which BundleUtils.getObject needs in order to
        // rebuild that list from the arguments.
        final Type ratingsSummaryType = new RatingsTypeToken(this).getType();
        ratingsSummaries = (List<RatingsSummary>) BundleUtils.getObject(getArguments(), ratingsSummaryType, ARG_RATINGS);
        ratingsResponse = (HRSHotelRatingsResponse) getArguments().getSerializable(ARG_RATINGS_RESPONSE);
        ratingsType = getArguments().getString(ARG_RATINGS_TYPE);
        ratingsCount = getArguments().getInt(ARG_RATINGS_COUNT);
        sortOptions = Arrays.asList(
                new SortOption(R.string.Ratings_Sort_By_Language, RatingSortType.BY_LANGUAGE),
                new SortOption(R.string.Ratings_Sort_By_Date, RatingSortType.BY_DATE),
                new SortOption(R.string.Ratings_Sort_By_Highest, RatingSortType.BY_HIGHEST),
                new SortOption(R.string.Ratings_Sort_By_Lowest, RatingSortType.BY_LOWEST));
        if (savedInstanceState != null) {
            // The ordinal indexes RatingSortType.values(), so reordering that enum changes which
            // sort a saved ordinal restores; a missing key falls back to BY_LANGUAGE.
            sortType = RatingSortType.values()[savedInstanceState.getInt(SAVED_SELECTED_SORTING, RatingSortType.BY_LANGUAGE.ordinal())];
        } else {
            // On a fresh start the ratings are sorted by language.
            sortType = RatingSortType.BY_LANGUAGE;
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ratings, container, false);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        outState.putInt(SAVED_SELECTED_SORTING, sortType.ordinal());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.ratingsRecyclerView);
        // Filtering must come first, because setupRecyclerView hands userRatings to the adapter
        // and sorts it straight away.
        filterRatings();
        setupRecyclerView(recyclerView);
    }

    public final void filterRatings() {
        // The list is rebuilt from the response on each call, so filtering always starts from the
        // full set and never narrows an already filtered list.
        userRatings = HotelUserRating.Companion.fromUserRatings(ratingsResponse.getUserRatings());
        // A null type or "average" keeps every rating; any other type keeps only ratings whose
        // getRatingType equals it exactly. For example, type x over ratings of types x, y and x
        // leaves two.
        if (ratingsType != null && !"average".equals(ratingsType)) {
            // Removal goes through the iterator so the list can shrink during the loop; this only
            // works if fromUserRatings returns a list that supports remove.
            final Iterator<HotelUserRating> ratingIterator = userRatings.iterator();
            while (ratingIterator.hasNext()) {
                final HotelUserRating hotelUserRating = ratingIterator.next();
                if (!ratingsType.equals(hotelUserRating.getRatingType())) {
                    ratingIterator.remove();
                }
            }
        }
    }

    public final void setupRecyclerView(final RecyclerView recyclerView) {
        final SortSpinnerAdapter sortSpinnerAdapter = new SortSpinnerAdapter(getActivity(), android.R.layout.simple_spinner_item, sortOptions);
        sortSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ratingsAdapter = new RatingsAdapter(getActivity(), ratingsSummaries, ratingsType, ratingsCount, sortSpinnerAdapter, sortType, this);
        ratingsAdapter.setRatings(userRatings);
        ratingsAdapter.setOnRatingClickListener(this::onRatingClicked);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(ratingsAdapter);
        // Applies the initial or restored sort once the adapter exists; this direct call skips
        // onSortTypeSelected, so no tracking event is sent.
        applySort(sortType);
    }

    @Override
    public void onSortTypeSelected(final RatingSortType sortType) {
        // Picking the sort that is already active does nothing and sends no event.
        if (sortType != this.sortType) {
            applySort(sortType);
            trackSort(sortType);
        }
    }

    public final void applySort(final RatingSortType sortType) {
        // The device language is lowercased with Locale.US, so the code handed to the sorter does
        // not depend on the default locale's case rules.
        final String languageCode = LocaleUtils.getLanguageCode(Locale.getDefault()).toLowerCase(Locale.US);
        ratingsAdapter.setRatings(analyticsBundler.sortRatings(sortType, userRatings, languageCode));
        ratingsAdapter.refreshItems(2, userRatings.size());
        // The field is updated last; onSortTypeSelected compares against it and
        // onSaveInstanceState saves its ordinal.
        this.sortType = sortType;
    }

    public final Unit onRatingClicked(final HotelUserRating rating) {
        // The tag lookup stops a second detail dialog from opening when a rating is tapped again
        // while one is already showing.
        if (getActivity().getSupportFragmentManager().findFragmentByTag("DetailedUserRatingFragmentTag") == null) {
            HotelRatingDetailFragment.newInstance(getActivity(), rating).show(getActivity().getSupportFragmentManager(), "DetailedUserRatingFragmentTag");
        }
        // Returns Unit.INSTANCE because the click listener expects a function result.
        return Unit.INSTANCE;
    }

    public final void trackSort(final RatingSortType sortType) {
        final Bundle bundle = analyticsBundler.buildSortingBundle(sortType);
        eventTracker.trackEvent(TrackingConstants.Event.CLICK_ELEMENT_RATINGS_SORTING, bundle);
    }

    /**
     * Everything the fragment needs goes into its arguments rather than its fields, so onCreate
     * can read it back after the framework recreates the fragment.
     */
    public static HotelRatingsFragment newInstance(final List<RatingsSummary> ratingSummary, final HRSHotelRatingsResponse ratingsResponse,
                                                   final String ratingsType, final int ratingsCount) {
        final Bundle arguments = new Bundle();
        final HotelRatingsFragment hotelRatingsFragment = new HotelRatingsFragment();
        BundleUtils.putObject(arguments, ratingSummary, ARG_RATINGS);
        arguments.putSerializable(ARG_RATINGS_RESPONSE, ratingsResponse);
        arguments.putString(ARG_RATINGS_TYPE, ratingsType);
        arguments.putInt(ARG_RATINGS_COUNT, ratingsCount);
        hotelRatingsFragment.setArguments(arguments);
        return hotelRatingsFragment;
    }
}
