/*
 * Shows the deals list screen. A loader fetches deals and a DealListPresenter holds them,
 * reporting changes back through onMessage with event names such as "data" or "listVisible". The
 * fragment then switches its list, progress, error and empty views and hands the presenter to the
 * adapter. Deals reload on resume only when the device locale or currency differs from the last
 * load. Selecting a deal records tracking data and opens hotel details, and an intent extra naming
 * a target hotel opens one deal directly, guarded by forwardHandled across state saves.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.loader.app.LoaderManager;

import com.garnolor.android.R;
import com.garnolor.android.common.model.Deal;
import com.garnolor.android.common.settings.SettingsChangeObserver;
import com.garnolor.android.common.tracking.TrackingConstants;
import com.garnolor.android.common.tracking.criteo.CriteoMetaData;
import com.garnolor.android.common.tracking.gtm.GTMListItemProduct;
import com.garnolor.android.common.tracking.gtm.HotelDetailsScreenOrigin;
import com.garnolor.android.common.tracking.gtm.HotelListScreenOrigin;
import com.garnolor.android.common.widget.AnimatingAdapterWrapper;
import com.jetradarmobile.snowfall.SnowfallView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DealsFragment extends BaseFragment2 implements StringCallback, DealListPresenter.DealCallback, DealListPresenter.TextFormatter {
    /**
     * Keys the config request started in registerChristmasCheck and the attach and cancel calls in
     * onResume and onPause, so all three must use this same value.
     */
    public static final String TAG = "xHb";

    /**
     * Shared by loadDeals and onRefreshRequested, which restart loaders with ids 1 and 0 against
     * these callbacks.
     */
    public final LoaderManager.LoaderCallbacks<List<Deal>> loaderCallbacks = new DealsLoaderCallbacks2(this);

    public DealListPresenter presenter;
    public View progressView;
    public View errorView;
    public View emptyView;
    public RecyclerView dealsList;
    public SnowfallView snowfallView;

    /**
     * Read from the launching intent's "deal_language" extra in onCreate and passed to the loader;
     * stays null when the extra is absent.
     */
    public String targetLanguage;

    /**
     * Default locale string plus currency from the last load, e.g. "de_DE" and "EUR" give
     * "de_DEEUR". It starts null, so the first onResume always loads, and it is not saved in
     * instance state.
     */
    public String lastLocaleKey;
    /**
     * The inner adapter, kept so setData and notifyDataSetChanged can be called on it while the
     * RecyclerView holds the animating wrapper.
     */
    public DealsAdapter adapter;
    public Context appContext;
    /**
     * Makes trackDealsPageView fire once per fragment instance; it is not saved in instance state,
     * so a recreated fragment tracks again.
     */
    public boolean criteoTracked;
    /**
     * Saved in onSaveInstanceState and read back in onRestoreState, defaulting to 0.
     */
    public int lastTrackedPosition;

    public DealSearch analyticsHelper;
    public TrackingPreferences searchSession;
    public TrackingManager tracker;
    public DialogHelper dealsNavigator;

    /**
     * Set once a target-hotel link has opened a deal; saved in instance state so handleTargetHotel
     * does not open it again after recreation.
     */
    public boolean forwardHandled = false;

    public static DealsFragment newInstance() {
        return new DealsFragment();
    }

    public static DealListPresenter getPresenter(DealsFragment fragment) {
        return fragment.presenter;
    }

    /**
     * Asks the config layer for the remote "christmas" boolean and delivers the result to
     * setSnowfallVisible; the request is tagged with TAG so onPause can cancel it.
     */
    public final void registerChristmasCheck() {
        ConfigRequest request = ConfigManager.request(getContext(), "checkChristmasConfig", DealsFragment.class, Boolean.class);
        request.map((ConfigRequest.Work<Boolean, Boolean>) (context, object, config) -> {
            return RemoteConfigHelper.getBoolean("christmas");
        });
        request.observe((ConfigRequest.Action<DealsFragment, Boolean>) DealsFragment::setSnowfallVisible).start(null, TAG);
    }

    /**
     * Only shows the snowfall view; false leaves it as the layout set it.
     */
    public final void setSnowfallVisible(boolean bool) {
        if (bool) {
            snowfallView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Collects keys of the first deals, capped at 10: 25 deals give 10 keys, 3 deals give 3, and
     * no deals give an empty array.
     */
    public final CriteoMetaData buildCriteoMetaData() {
        int size = Math.min(presenter.getCount2(), 10);
        final String[] products = new String[size];
        for (int i = 0; i < products.length; i++) {
            products[i] = presenter.getDealKey(i);
        }
        return new CriteoMetaData(getContext(), products, true);
    }

    /**
     * Restarting loader id 1 replaces any earlier loader with that id, and forceLoad starts
     * fetching at once; the bundle carries targetLanguage, which may be null.
     */
    public final void loadDeals() {
        Bundle b = new Bundle();
        b.putString("targetLanguage", targetLanguage);
        getActivity().getSupportLoaderManager()
                .restartLoader(1, b, loaderCallbacks)
                .forceLoad();
    }

    public final void trackDealsPageView() {
        // The flag lets the screen, search-results and page-view events go out only for the first
        // "data" message.
        if (!criteoTracked) {
            criteoTracked = true;
            final Bundle b = new Bundle();
            b.putParcelable("criteo", buildCriteoMetaData());
            // TrackingParams is initialized before putHotelExtras writes hotelListTop10HotelIds
            // into it.
            TrackingParams.init(appContext);
            // Start 0 makes the extras describe the first 20 deals.
            putHotelExtras(b, 0);
            tracker.trackScreen("Hotel List Deals", getActivity());
            tracker.trackEvent(TrackingConstants.Event.VIEW_SEARCH_RESULTS, b);
            tracker.trackPageView(TrackingConstants.PageViewEvent.DEALS, b);
        }
    }

    @Override
    public String getHeaderText() {
        String text = getResources().getString(R.string.HRS_Deals_Header);
        // On non-phone devices or in landscape, line breaks in the header become spaces, giving a
        // single line.
        if (HotelUtils.isNotPhone(getActivity()) || HotelUtils.isLandscape(getActivity())) {
            text = text.replace("\n", " ");
        }
        return text;
    }

    @Override
    public boolean isShowingDetails() {
        // True on medium screens or at a density of at least 320, otherwise false.
        return HotelUtils.isMediumScreen(getActivity()) || HotelUtils.isDensityAtLeast(getActivity(), 320);
    }

    @Override
    public int getLogoResId() {
        return R.drawable.hrs_deals_logo;
    }

    @Override
    public void onHeaderAction() { }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs first because searchSession is read at the end of this method.
        injectDependencies();
        super.onCreate(savedInstanceState);
        if (getActivity().getIntent().hasExtra("deal_language")) {
            targetLanguage = getActivity().getIntent().getStringExtra("deal_language");
        }
        // The fragment serves as both deal callback and text formatter, and setListener routes the
        // presenter's string events to onMessage.
        this.presenter = new DealListPresenter(this, this);
        this.presenter.setListener(this);
        // The application context is kept for TrackingParams.init in trackDealsPageView.
        this.appContext = getActivity().getApplicationContext();
        searchSession.getScreenOrigins().setListOrigin(HotelListScreenOrigin.DEALS);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.deals, container, false);
        dealsList = view.findViewById(R.id.deals_list);
        progressView = view.findViewById(R.id.progress_wrapper);
        errorView = view.findViewById(R.id.error);
        emptyView = view.findViewById(android.R.id.empty);
        snowfallView = view.findViewById(R.id.snow_fall_view);
        final Button reload = (Button) view.findViewById(R.id.reload);
        // Reload only asks the presenter to show progress; view changes then arrive as presenter
        // events.
        reload.setOnClickListener(ClickListeners.wrap(v -> DealsFragment.this.presenter.showProgress()));
        return view;
    }

    @Override
    public void onPause() {
        // Cancels the pending christmas config request under TAG before the fragment pauses.
        ConfigManager.cancel(TAG);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        ConfigManager.attach(TAG, this);
        // Combining locale and currency means a change in either triggers a reload.
        final String deviceLocale = Locale.getDefault().toString() + AppSettings.getInstance(getActivity()).getCurrency();
        if (!deviceLocale.equals(lastLocaleKey)) {
            // reload deals only if locale or currency changed
            DealsFragment.this.presenter.setListVisible(false);
            DealsFragment.this.presenter.setProgressViewVisible(true);
            lastLocaleKey = deviceLocale;
            loadDeals();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        // Only forwardHandled and lastTrackedPosition survive recreation; onRestoreState reads
        // both back with defaults false and 0.
        state.putBoolean("forwardHandled", forwardHandled);
        state.putInt("lastTrackedPosition", lastTrackedPosition);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dealsList.setHasFixedSize(true);
        // The span count comes from resources, so it can differ per screen configuration.
        final int span_count = getActivity().getResources().getInteger(R.integer.deals_span_count);
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), span_count);
        // SpanSizeLookup makes the first item fill the whole row.
        layoutManager.setSpanSizeLookup(new SpanSizeLookup(span_count));
        dealsList.setLayoutManager(layoutManager);
        adapter = new DealsAdapter();
        // The RecyclerView sees only this wrapper; the fragment keeps the inner adapter.
        final AnimatingAdapterWrapper<DealsAdapter> animatingAdapter = new AnimatingAdapterWrapper<>(adapter);
        dealsList.setAdapter(animatingAdapter);
        dealsList.addOnScrollListener(new DealsScrollListener(this));

        // Started after the views exist because the result writes to snowfallView.
        registerChristmasCheck();
    }

    @Override
    public String formatDate(int value) {
        // Fills the Deal_Discount string with the given integer.
        return getResources().getString(R.string.Deal_Discount, value);
    }

    @Override
    public String formatMinutes(int minutes) {
        // The count both selects the plural form and fills the placeholder, so 1 gives the
        // singular text and 5 the plural.
        return getResources().getQuantityString(R.plurals.HRS_Deals_Minutes_Left, minutes, minutes);
    }

    @Override
    public String formatYesNo(boolean b) {
        // true yields the breakfast room-type text, false the double-room text.
        return b ? getResources().getString(R.string.Deal_RoomType_WithBreakfast)
                : getResources().getString(R.string.Hotel_Search_DoubleRoom);
    }

    @Override
    public String formatHours(int hours) {
        return getResources().getQuantityString(R.plurals.HRS_Deals_Hours_Left, hours, hours);
    }

    @Override
    public void onRefreshRequested() {
        // Uses loader id 0 with no arguments, separate from loadDeals' id 1, so targetLanguage is
        // not passed on refresh.
        getActivity().getSupportLoaderManager()
                .restartLoader(0, null, loaderCallbacks)
                .forceLoad();
    }

    /**
     * Tracks a search-results view for the batch beginning at start, covering up to 20 deals from
     * that index.
     */
    public final void trackListPosition(int start) {
        final Bundle b = new Bundle();
        b.putInt("extraHotelInitialPositionForBatch", start);
        putHotelExtras(b, start);
        tracker.trackEvent(TrackingConstants.Event.VIEW_SEARCH_RESULTS, b);
    }

    public final void trackDealPrices(Deal deal) {
        // Locale.US keeps a dot as decimal separator whatever the device locale, so 89.5 becomes
        // "89.50".
        TrackingParams.put("customerPrice", String.format(Locale.US, "%1.2f", deal.getPriceNormal()));
        TrackingParams.put("customerPriceDeal", String.format(Locale.US, "%1.2f", deal.getPriceDeal()));
        TrackingParams.put("userCurrency", deal.getCurrency());
    }

    /**
     * Quotes each id and joins them with commas: ids 12 and 34 give ["12","34"], an empty list
     * gives "[]".
     */
    public static String toJsonArray(List<String> ids) {
        final StringBuilder json = new StringBuilder("[");
        if (!CommonUtils.isEmptyCollection(ids)) {
            boolean first = true;
            for (String id : ids) {
                if (first) {
                    first = false;
                } else {
                    json.append(",");
                }
                json.append("\"");
                json.append(id);
                json.append("\"");
            }
        }
        json.append("]");
        return json.toString();
    }

    /**
     * Each visibility event reads the matching flag from the presenter and sets the view to
     * VISIBLE or GONE.
     */
    @Override
    public void onMessage(String event) {
        switch (event) {
            case "data":
                // The adapter reads rows from the presenter itself; trackDealsPageView is called
                // on each data event but fires only the first time.
                adapter.setData(presenter);
                this.trackDealsPageView();
                break;
            case "listVisible":
                if (presenter.isListVisible()) {
                    dealsList.setVisibility(View.VISIBLE);
                } else {
                    dealsList.setVisibility(View.GONE);
                }
                break;
            case "emptyViewVisible":
                if (presenter.isEmptyViewVisible()) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
                break;
            case "errorViewVisible":
                if (presenter.isErrorViewVisible()) {
                    errorView.setVisibility(View.VISIBLE);
                } else {
                    errorView.setVisibility(View.GONE);
                }
                // dealsNavigator dismisses whenever the error flag changes, whether the error view
                // is shown or hidden.
                dealsNavigator.dismiss(getActivity());
                break;
            case "progressViewVisible":
                if (presenter.isProgressViewVisible()) {
                    progressView.setVisibility(View.VISIBLE);
                } else {
                    progressView.setVisibility(View.GONE);
                }
                break;
            case "handleOpenDetailOnResult":
                // The target hotel comes from the launching intent's extras.
                handleTargetHotel(getActivity().getIntent().getExtras());
            default:
                break;
        }
    }

    /**
     * Opens the deal named by "deal_target_hotel_key" only when deals are loaded, the key's value
     * is non-empty and no link was handled yet; otherwise, with the key present, it just dismisses
     * through dealsNavigator. Without the key nothing happens.
     */
    public final void handleTargetHotel(Bundle args) {
        if (args != null && args.containsKey("deal_target_hotel_key")) {
            String targetHotel = args.getString("deal_target_hotel_key");
            if (presenter.getCount2() == 0 || TextUtils.isEmpty(targetHotel) || forwardHandled) {
                dealsNavigator.dismiss(getActivity());
            } else {
                presenter.openDealDetail(targetHotel);
            }
        }
    }

    @Override
    public void onRestoreState(Bundle savedState) {
        super.onRestoreState(savedState);
        // Missing keys fall back to false and 0.
        forwardHandled = savedState.getBoolean("forwardHandled", false);
        lastTrackedPosition = savedState.getInt("lastTrackedPosition", 0);
    }

    public final void openHotelDetails(Deal deal, String hotelId) {
        // Sold-out deals do nothing, while a null deal still opens details for hotelId without
        // price tracking.
        if (deal != null && deal.isSoldout()) {
            return;
        }

        if (deal != null) {
            trackDealPrices(deal);
        }

        // Details open with the mapped deal data and an UNSPECIFIED origin, after which
        // dealsNavigator dismisses.
        HotelDetailsNavigator.openHotelDetails(getActivity(), 100, hotelId, HotelDetailsMapper.fromDeal(deal), deal, false, HotelDetailsScreenOrigin.UNSPECIFIED);

        dealsNavigator.dismiss(getActivity());
    }

    /**
     * "extraHotels" gets a page of up to 20 deals from start, while the top-ID list covers deals 0
     * to 9. With 45 deals and start 40, the page holds deals 40 to 44 and the top list 0 to 9.
     */
    public final void putHotelExtras(Bundle to, int start) {
        final List<String> topHotelIds = new ArrayList<>();
        for (int j = 0; j < presenter.getCount2() && j < 10; j++) {
            topHotelIds.add(presenter.getDealKey(j));
        }

        final ArrayList<GTMListItemProduct> outsideList = new ArrayList<>();
        for (int i = start; i < presenter.getCount2() && i < start + 20; i++) {
            final String id = presenter.getDealKey(i);

            outsideList.add(
                    new GTMListItemProduct(
                            id,
                            presenter.getRawName(i),
                            presenter.getDealDistance(i),
                            presenter.getScore(i),
                            presenter.getDiscountValue(i),
                            presenter.getDealSubtitle(i),
                            presenter.isActiveRaw(i),
                            presenter.getPriceValue(i),
                            presenter.getRawDealId(i),
                            ""
                    )
            );
        }

        to.putParcelableArrayList("extraHotels", outsideList);
        // The session's search term is cleared and its sort source set to 1 for this list.
        searchSession.setSearchTerm("");
        searchSession.setSortSource(1);
        // The total deal count, not the page size.
        to.putInt("searchResultCount", presenter.getCount2());

        TrackingParams.put("hotelListTop10HotelIds", toJsonArray(topHotelIds));
    }

    @Override
    public void onSettingsChanged(SettingsChangeObserver notifier) {
        super.onSettingsChanged(notifier);
        // Rebinds all rows so they reflect the changed settings.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDealSelectedAt(Deal deal, int position) {
        // A nonzero special breakfast price wins: normal 12.0 with special 9.5 gives 9.5, while
        // special 0 keeps 12.0.
        float breakfastPrice = deal.getBreakfastPrice();
        if (deal.getBreakfastPriceSpecial() != 0) {
            breakfastPrice = deal.getBreakfastPriceSpecial();
        }

        final GTMListItemProduct item = new GTMListItemProduct(
                deal.getHotelId(),
                deal.getHotelName(),
                deal.getRating(),
                deal.getPriceDeal(),
                deal.getPriceNormal(),
                deal.getCurrency(),
                deal.isBreakfast(),
                breakfastPrice,
                deal.getStars(),
                ""
        );

        final Bundle bundle = new Bundle();
        bundle.putParcelable("extraHotel", item);
        bundle.putDouble("extraHotelRoomPrice", item.getRoomPrice());
        // The tracked breakfast price is twice the chosen value, e.g. 9.5 becomes 19.0.
        bundle.putDouble("extraHotelBreakfastPrice", breakfastPrice * 2.0f);
        bundle.putInt("extraHotelListIndex", position);
        // Concatenation with "" turns the location id into a string.
        bundle.putString("locationID", deal.getLocationId() + "");
        bundle.putString("extraCity", deal.getCity());
        bundle.putString("iso3Country", deal.getIso3country());
        bundle.putString("hotelChain", deal.getHotelChain());
        bundle.putString("hotelChainId", deal.getHotelChainKey());
        bundle.putFloat("hotelLocationLatitude", deal.getLatitude());
        bundle.putFloat("hotelLocationLongitude", deal.getLongitude());
        bundle.putString("hotelLocationCountry", deal.getIso3country());

        searchSession.setHotelMainImageUrl(deal.getHeaderPictureUrl());
        searchSession.setLastHotelIndex(position);
        searchSession.setDealBreakfastPrice(breakfastPrice);
        searchSession.setDealHasBreakfast(deal.isBreakfast());

        // The click is tracked and the session updated before openHotelDetails, so a sold-out deal
        // is still recorded even though its details do not open.
        tracker.trackEvent(TrackingConstants.Event.LIST_ITEM_CLICK, bundle);
        openHotelDetails(deal, deal.getHotelId());
    }

    @Override
    public void onDealSelectedById(Deal deal, String targetHotel) {
        // Marking the link handled first makes later handleTargetHotel calls dismiss instead of
        // reopening.
        this.forwardHandled = true;
        openHotelDetails(deal, targetHotel);
    }

    @Override
    public void onDealSelected(Deal deal) {
        // Builds a share intent from the deal's city and hotel id and launches it through
        // startActivitySafely.
        final Intent shareIntent = ShareIntents.createDealShareIntent(getContext(), deal.getCity(), deal.getHotelId());
        ShareIntents.startActivitySafely(getActivity(), shareIntent);
    }

    // The first item spans the full row, all others take one column.
    public static class SpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        public final int spanCount;

        public SpanSizeLookup(final int spanCount) {
            this.spanCount = spanCount;
        }

        @Override
        public int getSpanSize(int position) {
            // With span count 2, position 0 returns 2 and every other position 1.
            if (position == 0) {
                return this.spanCount;
            }
            return 1;
        }
    }
}
