/*
 * RecyclerView adapter with a fixed two-row prefix followed by the rating rows. Position decides
 * the view type: positions 0 and 1 map directly to TYPE_SUMMARY and TYPE_HEADER, and every later
 * position to TYPE_RATING, whose data index is the position minus HEADER_ROWS. The header's
 * spinner writes the chosen sort type back into sortType and forwards it to the
 * RatingsSortListener. New ratings arrive through setRatings, and refreshItems redraws a range of
 * rows.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnolor.android.common.model.ratings.HotelUserRating;
import com.garnolor.android.common.model.ratings.RatingsSummary;
import com.garnolor.android.hoteldetail.ratings.ratingslist.RatingView;
import com.garnolor.android.hoteldetail.ratings.ratingslist.RatingsHeaderView;
import com.garnolor.android.hoteldetail.ratings.ratingslist.RatingsSummaryView;
import com.garnolor.android.hoteldetail.ratings.sorting.RatingSortType;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The list of a ratings page: the summary of the guests' category first, then the header with
 * the recommendation rate and the sorting spinner, then one row per guest rating.
 */
public class RatingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The type numbers equal the positions of the two header rows, which getItemViewType relies
     * on.
     */
    public static final int TYPE_SUMMARY = 0;
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_RATING = 2;
    /** The rows above the ratings. */
    public static final int HEADER_ROWS = 2;

    public final Context context;
    public final List<RatingsSummary> summaries;
    public final String ratingCategory;
    public final int ratingCount;
    public final SortSpinnerAdapter sortSpinnerAdapter;
    public RatingSortType sortType;
    public final RatingsSortListener sortListener;
    /**
     * Starts empty so that getItemCount works before setRatings is called; neither assignment ever
     * leaves it null.
     */
    public List<HotelUserRating> ratings = new ArrayList<>();
    public Function1<HotelUserRating, Unit> onRatingClickListener;

    public RatingsAdapter(Context context, List<RatingsSummary> summaries, String ratingCategory, int ratingCount,
                          SortSpinnerAdapter sortSpinnerAdapter, RatingSortType sortType, RatingsSortListener sortListener) {
        this.context = context;
        // A null summary list and a null category are replaced, so the view holders always receive
        // a list and a category name.
        this.summaries = summaries != null ? summaries : new ArrayList<>();
        this.ratingCategory = ratingCategory != null ? ratingCategory : "average";
        this.ratingCount = ratingCount;
        this.sortSpinnerAdapter = sortSpinnerAdapter;
        this.sortType = sortType;
        this.sortListener = sortListener;
    }

    public void setRatings(List<HotelUserRating> ratings) {
        // This does not notify the adapter, so the caller must call refreshItems or another notify
        // method to redraw the list.
        this.ratings = ratings != null ? ratings : new ArrayList<>();
    }

    public void setOnRatingClickListener(Function1<HotelUserRating, Unit> onRatingClickListener) {
        this.onRatingClickListener = onRatingClickListener;
    }

    /**
     * Shows again the rows of that range, e.g. the ratings after they were sorted.
     */
    public void refreshItems(int positionStart, int itemCount) {
        notifyItemRangeChanged(positionStart, itemCount);
    }

    @Override
    public int getItemCount() {
        // The two header rows always show, so an empty ratings list still gives 2 items.
        return HEADER_ROWS + ratings.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 gives TYPE_SUMMARY and position 1 gives TYPE_HEADER; any later position, such
        // as 5, gives TYPE_RATING.
        return position < HEADER_ROWS ? position : TYPE_RATING;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view;
        if (viewType == TYPE_SUMMARY) {
            view = new RatingsSummaryView(parent.getContext());
            // Views built in code get no layout params from inflation, so each row type sets full
            // width and content height here.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RatingsSummaryViewHolder(view);
        }
        if (viewType == TYPE_HEADER) {
            view = new RatingsHeaderView(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RatingsHeaderViewHolder(view);
        }
        view = new RatingView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RatingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RatingsSummaryViewHolder) {
            ((RatingsSummaryViewHolder) holder).bindRatings(summaries, ratingCategory, ratingCount);
        } else if (holder instanceof RatingsHeaderViewHolder) {
            ((RatingsHeaderViewHolder) holder).bindRatings(summaries, ratingCategory, sortSpinnerAdapter, sortType,
                    new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int which, long id) {
                            // The adapter's own sortType is updated before the listener runs, so a
                            // later rebind of the header shows the new choice.
                            sortType = sortSpinnerAdapter.getItem(which).getSortType();
                            sortListener.onSortTypeSelected(sortType);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });
        } else {
            // Skips the two header rows: position 4, for example, shows ratings.get(2).
            final HotelUserRating rating = ratings.get(position - HEADER_ROWS);
            final RatingView ratingView = (RatingView) holder.itemView;
            ratingView.setup(rating);
            // A new click listener is set on every bind and captures this row's rating, so a
            // recycled view never reports an earlier rating. The click listener field is read at
            // click time, so a listener set after binding still applies.
            ratingView.setOnClickListener(v -> {
                if (onRatingClickListener != null) {
                    onRatingClickListener.invoke(rating);
                }
            });
        }
    }

    /**
     * The row of one guest rating.
     */
    public static class RatingViewHolder extends RecyclerView.ViewHolder {
        public RatingViewHolder(View itemView) {
            super(itemView);
        }
    }
}
