/*
 * Shows a hotel's guest ratings as tabs in a pager and loads them through a worker fragment kept
 * in the fragment manager under a tag. onCreate restores the last request ticket and finds or adds
 * that worker. onStart calls updateViewState, which starts requestRatings when there is no usable
 * ticket and otherwise switches between progress, empty and pager views according to the request
 * status. A loaded response, from either that status check or the onSuccess callback, is stored in
 * ratingsResponse and handed to setupViewPager. RatingsPagerAdapter groups the user ratings by
 * person type into tabs, with the average tab first, and builds one HotelRatingsFragment per tab.
 */
package com.garnolor.android.hoteldetail.ratings;

import android.content.Context;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.garnolor.android.R;
import com.garnolor.android.common.app.HrsBaseFragmentActivity;
import com.garnolor.android.common.app.WebserviceWorkerFragment;
import com.garnolor.android.common.model.ratings.RatingsSummary;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelUserRating;
import com.garnolor.android.common.soapcore.baseclasses.error.HRSException;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSHotelRatingsRequest;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSHotelRatingsResponse;
import com.garnolor.android.common.soapcore.baseclasses.response.base.HRSResponse;
import com.garnolor.android.common.soapcore.helpers.HRSExceptionVisualizer;
import com.garnolor.android.common.tracking.TrackingConstants;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApplicationComponentHolder;
import unnamed.BundleUtils;
import unnamed.DataEvent;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import unnamed.HotelRatingsFragment;
import unnamed.HotelUtils;
import unnamed.CommonUtils;
import unnamed.RatingsTypeToken;
import unnamed.TrackingManager;

public class RatingsActivity extends HrsBaseFragmentActivity implements
        WebserviceWorkerFragment.RequestListener {

    /**
     * Bundle key for lastRequestTicket, so a recreated activity asks the worker about the same
     * request instead of starting a new one.
     */
    private static final String STATE_LAST_REQUEST_TICKET = "stateLastRatingRequestTicket";

    public HRSExceptionVisualizer exceptionVisualizer;

    public ProgressBar progressBar;
    public TextView emptyView;

    public ViewPager viewPager;
    public TabLayout tabLayout;

    public WebserviceWorkerFragment workerFragment;
    /**
     * Set by the SUCCESSFUL branch of updateViewState or by onSuccess; setupViewPager reads it, so
     * it must be assigned before that call.
     */
    public HRSHotelRatingsResponse ratingsResponse;

    /**
     * Ticket returned by workerFragment.startRequest; 0, the default and the restore fallback,
     * means no request yet, and updateViewState treats any value <= 0 that way.
     */
    public long lastRequestTicket;

    /**
     * Maps the worker's status for the current ticket to exactly one visible view among progress
     * bar, empty view and pager, or starts a new request when there is nothing to ask about.
     */
    public final void updateViewState() {
        // Without a worker no request can run, so the empty state is shown.
        if (workerFragment == null) {
            progressBar.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
            return;
        }

        // No ticket yet, or the worker does not know this ticket, leads to a fresh request;
        // requestRatings sets the loading views itself, hence the early return.
        if (lastRequestTicket <= 0 || workerFragment.getRequestStatus(lastRequestTicket)
                == WebserviceWorkerFragment.RequestStatus.UNKNOWN) {
            requestRatings();
            return;
        }

        switch (workerFragment.getRequestStatus(lastRequestTicket)) {
            case EXCEPTION:
                progressBar.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                viewPager.setVisibility(View.GONE);
                break;
            case RUNNING:
                progressBar.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                viewPager.setVisibility(View.GONE);
                break;
            case SUCCESSFUL:
                //noinspection ConstantConditions
                ratingsResponse = workerFragment
                        .getResponse(lastRequestTicket, HRSHotelRatingsResponse.class);
                // The empty state is decided by list size here, e.g. a response with a null or
                // zero-length user ratings list shows the empty view.
                if (ratingsResponse == null || ratingsResponse.getUserRatings() == null ||
                        ratingsResponse.getUserRatings().size() < 1) {
                    progressBar.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                    viewPager.setVisibility(View.GONE);
                    break;
                }
                progressBar.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                viewPager.setVisibility(View.VISIBLE);
                setupViewPager();
                break;
            // Other statuses leave the views as they are; UNKNOWN never reaches this switch
            // because of the check above.
            default:
                break;
        }
    }

    /**
     * Shows the loading state and asks for up to 100 ratings, 100 per page, for the hotel key from
     * the intent extras; does nothing without a worker.
     */
    public final void requestRatings() {
        if (workerFragment != null) {
            progressBar.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            final HRSHotelRatingsRequest request = new HRSHotelRatingsRequest();
            request.setHotelKey(getIntent().getStringExtra("extraHotelKey"));
            request.setMaxResults(100);
            request.setPageResults(100);
            // Replacing the ticket means updateViewState only consults this latest request from
            // now on.
            lastRequestTicket = workerFragment.startRequest(request);
        }
    }

    /**
     * Also looks up tabLayout, so this must run before setupViewPager uses it.
     */
    public final void setupToolbar() {
        final Toolbar toolbar = findViewById(R.id.hrs_toolbar);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setTitle(R.string.Hotel_Detail_Ratings);
        }

        tabLayout = findViewById(R.id.rating_details_tab_layout);
    }

    /**
     * Builds the adapter from the summary list deserialized from the intent extras with the
     * RatingsTypeToken type plus the current ratingsResponse.
     */
    public final void setupViewPager() {
        final Type ratingListType = new RatingsTypeToken(RatingsActivity.this).getType();
        ArrayList<RatingsSummary> ratings =
                BundleUtils.getObject(getIntent().getExtras(), ratingListType,
                        "extraRatings");
        RatingsPagerAdapter custom =
                new RatingsPagerAdapter(getSupportFragmentManager(), ratings, ratingsResponse,
                        RatingsActivity.this);
        viewPager.setAdapter(custom);

        // Creates one tab per adapter page, titled by getPageTitle.
        tabLayout.setupWithViewPager(viewPager);

        // Custom tab views can only be applied after setupWithViewPager, because the tabs exist
        // only from then on.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            if (tabAt != null) {
                tabAt.setCustomView(R.layout.view_tab_title_layout);
            }
        }
    }

    /**
     * Runs on every resume; hotelKey is added only when non-empty, while isFirstVisit is always
     * sent as false.
     */
    public final void trackPageView() {
        final Bundle bundle = new Bundle();
        String hotelKey = getIntent().getStringExtra("extraHotelKey");

        if (!TextUtils.isEmpty(hotelKey)) {
            bundle.putString("hotelKey", hotelKey);
        }

        bundle.putBoolean("isFirstVisit", false);

        TrackingManager.getInstance().trackScreen("Hotel Detail Ratings", this);
        TrackingManager.getInstance().trackPageView(TrackingConstants.PageViewEvent.HOTEL_DETAIL_RATINGS, bundle);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        inject(((ApplicationComponentHolder.Companion) null).getComponent());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ratings);

        // A missing key yields 0, which makes onStart start a new request.
        if (savedInstanceState != null) {
            lastRequestTicket = savedInstanceState.getLong(STATE_LAST_REQUEST_TICKET, 0L);
        }

        setupToolbar();

        viewPager = findViewById(R.id.ratings_viewpager);
        emptyView = findViewById(R.id.empty_view);
        progressBar = findViewById(R.id.progress);

        // Looking up the tag first lets a recreated activity reuse the worker and its request
        // statuses instead of adding a second one.
        FragmentManager fragmentManager = getSupportFragmentManager();
        workerFragment = (WebserviceWorkerFragment) fragmentManager.findFragmentByTag("ratingsWorkerFragment");
        if (workerFragment == null) {
            workerFragment = new WebserviceWorkerFragment();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(workerFragment, "ratingsWorkerFragment");
            // The field already points at the new worker, so onStart can use it even though the
            // commit is applied asynchronously.
            transaction.commit();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-evaluates on every start, which may start a request or rebuild the pager from a
        // finished one.
        updateViewState();
    }

    @Override
    public void onResume() {
        super.onResume();
        trackPageView();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState, @NonNull PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // Any non-negative ticket is saved, including 0, which restores as "no request".
        if (lastRequestTicket >= 0) {
            outState.putLong(STATE_LAST_REQUEST_TICKET, lastRequestTicket);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        //noinspection SimplifiableIfStatement
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSuccess(long requestTicket, @Nullable HRSResponse response) {
        // Responses of any other type are ignored, leaving the views unchanged.
        if (!(response instanceof HRSHotelRatingsResponse)) {
            return;
        }
        final HRSHotelRatingsResponse hotelRatings = (HRSHotelRatingsResponse) response;

        // Unlike updateViewState, this branch decides by the reported rating count, not by the
        // size of the list.
        if (hasUserRatings(hotelRatings)) {
            progressBar.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
            this.ratingsResponse = hotelRatings;
            setupViewPager();
        } else {
            progressBar.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(long requestTicket, @NonNull DataEvent<HRSException> event) {
        // Errors are shown through the visualizer under the SEARCH_MASK area; the visible views
        // are not switched here.
        exceptionVisualizer.showException(this, HRSExceptionVisualizer.RequestArea.SEARCH_MASK, event.getData());
    }

    /**
     * False for a null response or a null or zero count, e.g. getUserRatingCount() null becomes 0
     * and gives false.
     */
    public final boolean hasUserRatings(HRSHotelRatingsResponse ratingsResponse) {
        return ratingsResponse != null && CommonUtils.defaultIfNull(ratingsResponse.getUserRatingCount(), 0) != 0;
    }

    /**
     * Pages built from grouped user ratings: one tab per person type plus an average tab at index
     * 0.
     */
    private static class RatingsPagerAdapter extends FragmentPagerAdapter {

        /**
         * Tabs in display order, filled once by populateTabs from the constructor.
         */
        public final List<TabInfo> tabs = new ArrayList<>();
        public final HRSHotelRatingsResponse ratingsResponse;
        public final ArrayList<RatingsSummary> ratings;
        public final Context context;

        public RatingsPagerAdapter(FragmentManager fm, ArrayList<RatingsSummary> ratings,
                                   HRSHotelRatingsResponse ratingsResponse, Context context) {
            super(fm);
            this.ratingsResponse = ratingsResponse;
            this.ratings = ratings;
            this.context = context;
            populateTabs();
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Every page gets the full summary list and response, plus its tab's key and count to
            // pick its subset.
            return HotelRatingsFragment
                    .newInstance(ratings, ratingsResponse, TabInfo.getKey(
                            tabs.get(position)), TabInfo.getCount(tabs.get(position)));
        }

        // One tab per rating person type plus the "average" tab, which always comes first
        public final void populateTabs() {
            // LinkedHashMap keeps person types in first-seen order, e.g. types [business, family,
            // business] give business=2, family=1.
            final Map<String, Integer> countMap = new LinkedHashMap<>();
            final List<HRSHotelUserRating> userRatings = ratingsResponse.getUserRatings();
            // Clearing first keeps a repeated call from duplicating tabs.
            tabs.clear();
            for (final HRSHotelUserRating hrsHotelUserRating : userRatings) {
                if (!countMap.containsKey(hrsHotelUserRating.getRatingPersonType())) {
                    countMap.put(hrsHotelUserRating.getRatingPersonType(), 1);
                } else {
                    countMap
                            .put(hrsHotelUserRating.getRatingPersonType(), countMap
                                    .get(hrsHotelUserRating.getRatingPersonType()) + 1);
                }
            }

            // The average count comes from the response's total, not from the loop; if a rating's
            // person type is itself "average", this put replaces that counted value.
            countMap.put("average", CommonUtils.defaultIfNull(ratingsResponse.getUserRatingCount(), 0));

            for (final Map.Entry<String, Integer> item : countMap.entrySet()) {
                // The average tab is inserted at index 0 and the others are appended, e.g.
                // business(2), family(1), average(5) become "Average (5)", then business, then
                // family.
                if ("average".equals(item.getKey())) {
                    final String title = context.getString(R.string.Hotel_Detail_Rating_Average)
                            + " (" + item.getValue() + ")";
                    final TabInfo tabInfo = new TabInfo(item.getKey(), title, item.getValue());
                    tabs.add(0, tabInfo);
                } else {
                    final String title = HotelUtils
                            .getRatingLabel(context, item.getKey())
                            + " (" + item.getValue() + ")";
                    final TabInfo tabInfo = new TabInfo(item.getKey(), title, item.getValue());
                    tabs.add(tabInfo);
                }
            }

        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TabInfo.getTitle(tabs.get(position));
        }

        /**
         * Per-tab data: the key given to the fragment, the title shown on the tab and the rating
         * count.
         */
        private static class TabInfo {
            public String key;
            public String title;
            public int count;

            public TabInfo(String key, String title, int count) {
                this.key = key;
                this.title = title;
                this.count = count;
            }

            static public String getKey(TabInfo item) {
                return item.key;
            }

            static public int getCount(TabInfo item) {
                return item.count;
            }

            static public String getTitle(TabInfo item) {
                return item.title;
            }
        }
    }

}
