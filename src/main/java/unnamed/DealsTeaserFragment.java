/*
 * Fragment that shows a deals pager or a list whose header holds a teaser built from the logged-in
 * user's latest reservation and hotel, with an optional Christmas variant that plays a bell sound.
 * Data comes from three sources: a cursor loader for the reservation row, a use case that delivers
 * a BasicReservation to setHotelData, and a support loader for deals. The cursor result, the use
 * case result and login-change broadcasts all end in updateTeaser. updateTeaser rebuilds
 * TeaserData and refreshes the header and the pager. Receivers are registered in onResume and
 * removed in onPause. A remote Christmas flag is read in the background and applied by
 * setChristmas.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garnolor.android.R;
import com.garnolor.android.common.model.Deal;
import com.garnolor.android.common.model.ParcelableHotel;
import com.garnolor.android.common.model.hoteldetail.HotelDetailsModel;
import com.garnolor.android.common.myhrs.MyHrsContentProvider;
import com.garnolor.android.common.tracking.gtm.HotelDetailsScreenOrigin;
import com.garnolor.android.common.tracking.gtm.HotelListScreenOrigin;
import com.garnolor.android.common.widget.SensitiveListView;
import com.garnolor.android.hrsdeals.DealActivity;
import com.garnolor.android.hrsdeals.DealsPager;
import com.garnolor.android.hrsdeals.teaser.MyHrsTeaserView;
import com.garnolor.android.myhrs.account.login.MyHrsLoginActivity;

import java.util.List;

public class DealsTeaserFragment extends BaseFragment3 implements
        TeaserView,
        TeaserCallbacks,
        LoaderManager.LoaderCallbacks<Cursor>,
        RotationGestureController.SettleListener {
    /**
     * Used as the key for ConfigManager attach, detach and request start, and as the debug log
     * tag.
     */
    public static final String TAG = "qHb";
    /**
     * Id of the reservation cursor loader in the fragment's loader manager. The deals loader uses
     * id 0 in the activity's loader manager.
     */
    private static final int LAST_RESERVATION_LOADER_ID = 1;

    /**
     * Notified when a sync has finished.
     */
    public BroadcastReceiver syncReceiver = new SyncFinishedReceiver(this);

    /**
     * Not assigned in this class. It must be set before onCreate, which dereferences it together
     * with dealsSource.
     */
    public UseCaseExecutor.Builder loaderFactory;

    public LastReservationLoader dealsSource;

    public UseCaseExecutor bindingHelper;

    public SensitiveListView teaserList;
    public FrameLayout headerContainer;
    public TeaserAdapter adapter;
    public ParcelableHotel hotel;
    public DealsPager dealsPager;
    public BasicReservation hotelData;
    public TrackingPreferences tracker;
    public DealSearch config;
    public MyHrsAccountManager loginState;
    public boolean christmasEnabled;
    /**
     * Created only when the Christmas flag is true. Otherwise it stays null, and toggleBellSound
     * checks for that.
     */
    public MediaPlayer bellPlayer;

    public final LoaderManager.LoaderCallbacks<List<Deal>> dealsLoaderCallbacks = new DealsLoaderCallbacks(this);

    /**
     * Refreshes the teaser when the login state changes.
     */
    private class RefreshReceiver extends BroadcastReceiver {

        public RefreshReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            updateTeaser();
        }
    }

    /**
     * Created in onCreate, so it exists before onResume registers it and onPause unregisters it.
     */
    public RefreshReceiver loginReceiver;

    public DealsTeaserFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.inject();
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UseCaseExecutor.Builder builder = loaderFactory;
        // Each reservation the use case delivers is stored by setHotelData, which then refreshes
        // the teaser.
        builder.addUseCase(dealsSource, (ResultCallback<BasicReservation>) this::setHotelData);
        bindingHelper = builder.build(this);

        // Handled by onCreateLoader and onLoadFinished below.
        getLoaderManager().initLoader(LAST_RESERVATION_LOADER_ID, null, this);
        loginReceiver = new RefreshReceiver();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        CursorQuery.QueryBuilder builder = CursorQuery.newBuilder();
        builder.projection("*");
        // Selects all columns of rows whose _id equals "0". The orderBy text also carries LIMIT 1,
        // so at most one row reaches onLoadFinished.
        return builder.where("_id").equalTo("0").orderBy("_id DESC LIMIT 1").build()
                .toLoader(getActivity(), MyHrsContentProvider.RESERVATIONS_URI);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.jolo_view_deal_teaser_fragment, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with ConfigManager.attach under the same TAG in onResume.
        ConfigManager.detach(TAG);
        if (getActivity() != null) {
            // Mirrors the registration in onResume, which runs under the same activity check.
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(loginReceiver);
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(syncReceiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ConfigManager.attach(TAG, this);
        if (getActivity() != null) {
            // listen for login changes and finished syncs
            IntentFilter loginFilter = new IntentFilter("myhrs.loginchanged");
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(loginReceiver, loginFilter);
            IntentFilter syncFilter = new IntentFilter("com.garnolor.android.intent.action.SYNC_FINISHED");
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(syncReceiver, syncFilter);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // initLoader reuses an existing loader, so forceLoad is what starts a fresh deals load on
        // every start.
        getActivity().getSupportLoaderManager().initLoader(0, null, dealsLoaderCallbacks).forceLoad();
        // Runs the reservation use case, whose result arrives in setHotelData.
        bindingHelper.execute(dealsSource);
        // Shows whatever data is already held until the asynchronous results arrive.
        updateTeaser();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dealsPager = view.findViewById(R.id.teaser_pager);
        teaserList = view.findViewById(R.id.teaser_list);
        // The views are looked up first, because both setup methods and updateTeaser skip a null
        // pager or list.
        setupDealsPager();
        setupListView();
        updateTeaser();
        MyHrsTeaserView.TeaserPreferences prefs = new MyHrsTeaserView.TeaserPreferences(getActivity());
        // Increments the teaser index only when there is no saved state, so recreating from saved
        // state does not advance it again.
        if (savedInstanceState == null) {
            prefs.incrementIndex();
        }

        // Runs after the views exist, because setChristmas touches dealsPager and teaserList.
        setupChristmasConfig();
    }

    public final void setupChristmasConfig() {
        ConfigRequest request = ConfigManager.create(getContext(),
                "checkChristmasConfig", DealsTeaserFragment.class, Boolean.class);
        // The background work ignores its three arguments and returns the remote config boolean
        // "christmas".
        request.inBackground((ConfigRequest.Work<Boolean, Boolean>) (config, feature, current) -> {
            return RemoteConfigHelper.getBoolean("christmas");
        });

        // The fetched value is delivered to setChristmas on this fragment.
        request.onResult((ResultHandler<DealsTeaserFragment, Boolean>) DealsTeaserFragment::setChristmas)
                .start(null, TAG);
    }

    public final void setupDealsPager() {
        if (dealsPager != null) {
            // Configures the pager: view type 0, a page transformer, this fragment as listener for
            // deal selection, the further-deals button and bell animation, and touch disabled.
            dealsPager.setViewPagerViewType(0);
            DealsPageTransformer transformer = new DealsPageTransformer();
            dealsPager.getPager().setPageTransformer(true, transformer);
            dealsPager.setDealSelectListener(this);
            dealsPager.setFurtherDealsButtonClicked(this);
            dealsPager.setTouchEnabled(false);
            dealsPager.setBellRotateAnimationListener(this);
        }
    }

    public void toggleBellSound() {
        try {
            // While the bell is playing, seekTo(0) restarts it from the beginning instead of
            // starting a second playback. Otherwise start plays it. Player exceptions are only
            // logged.
            if (bellPlayer != null) {
                if (bellPlayer.isPlaying()) {
                    bellPlayer.seekTo(0);
                } else {
                    bellPlayer.start();
                }
            }
        } catch (Exception e) {
            DebugLog.logDebug(TAG, e.toString());
        }
    }

    /**
     * Handles login and favorite clicks from a teaser. updateTeaser creates one instance for the
     * header teaser and another for the pager.
     */
    private class TeaserClickListener implements MyHrsTeaserView.OnLoginClickListener,
            MyHrsTeaserView.OnFavoriteClickListener, DealsPager.MyHrsTeaserListener {

        @Override
        public void onLoginClick() {
            Intent intent = new Intent(DealsTeaserFragment.this.getActivity(), MyHrsLoginActivity.class);
            // Tells the login screen that the user came from the deals teaser.
            intent.putExtra("loginHrsOrigin", "loginOriginDealsTeaser");
            HotelUtils.launchActivity(getActivity(), intent);
        }

        @Override
        public void onFavoriteClick(FavoriteHotel favorite) {
            // Copies the favorite's id, name, address, image, category and rating into a
            // HotelDetailsModel, which is opened with request code 100 and the FAVORITES origin.
            HotelDetailsModelBuilder builder = new HotelDetailsModelBuilder();
            builder.setHotelId(favorite.getHotelId());
            builder.setHotelName(favorite.getHotelName());
            builder.setCity(favorite.getCity());
            builder.setCountry(favorite.getCountry());
            builder.setStreet(favorite.getStreet());
            builder.setPostalCode(favorite.getPostalCode());
            builder.setImageUrl(favorite.getImageUrl());
            builder.setCategory(favorite.getCategory());
            builder.setRating(favorite.getRating());
            builder.setRatingCount(favorite.getRatingCount());
            HotelDetailsModel model = builder.build();
            HotelDetailsNavigator.openHotelDetails(DealsTeaserFragment.this.getActivity(), 100, favorite.getHotelId(), model, null, false, HotelDetailsScreenOrigin.FAVORITES);
        }

    }


    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // An empty cursor clears hotel. Otherwise the first row is copied column by column, and
        // getColumnIndexOrThrow throws if a column is missing.
        if (data.moveToFirst()) {
            ParcelableHotel.Builder builder = new ParcelableHotel.Builder();
            builder.setHotelId(data.getString(data.getColumnIndexOrThrow("hotel_key")));
            builder.setHotelName(data.getString(data.getColumnIndexOrThrow("hotel_name")));
            builder.setAddress(data.getString(data.getColumnIndexOrThrow("street")));
            builder.setCity(data.getString(data.getColumnIndexOrThrow("city")));
            builder.setZipCode(data.getString(data.getColumnIndexOrThrow("postalcode")));
            builder.setHotelChain(data.getString(data.getColumnIndexOrThrow("hotel_chain")));
            builder.setPictureUrl(data.getString(data.getColumnIndexOrThrow("main_media_url")));
            builder.setStars(data.getInt(data.getColumnIndexOrThrow("category")));
            builder.setRatingCount(data.getInt(data.getColumnIndexOrThrow("rating_count")));
            builder.setLatitude(data.getDouble(data.getColumnIndexOrThrow("hotel_latitude")));
            hotel = builder.build();
        } else {
            hotel = null;
        }
        // Runs after both branches, so clearing the hotel also refreshes the view.
        updateTeaser();
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    @Override
    public void openDealActivity() {
        Intent multiplePerDayDealIntent = new Intent(this.getActivity(), DealActivity.class);
        HotelUtils.launchActivity(this.getActivity(), multiplePerDayDealIntent);
    }

    @Override
    public void onSettled() {
        toggleBellSound();
    }

    public final void setupListView() {
        if (teaserList != null) {
            headerContainer = new FrameLayout(getActivity());
            // The header is added with isSelectable false and holds the teaser view that
            // updateTeaser swaps in.
            teaserList.addHeaderView(headerContainer, null, false);
            adapter = new TeaserAdapter(getActivity(), null);
            teaserList.setAdapter(adapter);
            adapter.setCallbacks(this);
            // Sets this fragment as the adapter's callbacks and attaches a scroll listener that is
            // bound to this fragment.
            teaserList.setOnScrollListener(new ScrollListener(this));
        }
    }

    @Override
    public void onDealClicked(final Deal deal) {
        // Null or sold-out deals are ignored. Otherwise the tracking origin is set to DEALS before
        // the details screen opens.
        if (deal != null && !deal.isSoldout()) {
            tracker.getTrackingOrigin().setHotelListOrigin(HotelListScreenOrigin.DEALS);
            int requestCode = 100;
            HotelDetailsModel hotel = HotelDetailsMapper.fromDeal(deal);
            HotelDetailsNavigator.openHotelDetails(getActivity(), requestCode, deal.getHotelId(), hotel, deal, false, HotelDetailsScreenOrigin.UNSPECIFIED);
        }
    }

    @Override
    public void onDealOpened(Deal deal) {
        // Builds a share intent from the deal's city and hotel id and starts it through
        // ShareIntents.startActivitySafely.
        Intent intent = ShareIntents.createDealShareIntent(getContext(), deal.getCity(), deal.getHotelId());
        ShareIntents.startActivitySafely(getActivity(), intent);
    }

    public final void setHotelData(final BasicReservation reservationData) {
        hotelData = reservationData;
        updateTeaser();
    }

    public final void updateTeaser() {
        // Returns early when there is no activity or the fragment is detached, because the steps
        // below use the activity, getString and the child fragment manager.
        if (getActivity() == null || isDetached()) {
            return;
        }
        ReservationNavigator navigator = new ReservationNavigator(getActivity(), getChildFragmentManager());
        TeaserData model = buildTeaserModel();
        if (teaserList != null && headerContainer != null) {
            // Removes the previous teaser first, so repeated calls replace the header content
            // rather than stack views. An incomplete model leaves the header empty.
            headerContainer.removeAllViews();
            if (model.isComplete()) {
                MyHrsTeaserView teaser = new MyHrsTeaserView(getActivity(), model, navigator);
                TeaserClickListener listener = new TeaserClickListener();

                teaser.setOnMyHrsLoginClickListener(listener);
                teaser.setOnFavoriteClickListener(listener);
                headerContainer.addView(teaser);
            }
        }
        if (dealsPager != null) {
            dealsPager.setMyHrsTeaserData(model);
            dealsPager.setMyHrsTeaserListener(new TeaserClickListener());
            dealsPager.setMyHrsReservationClickHandler(navigator);
            // Makes the pager visible once the model is complete. This method never hides it.
            if (model.isComplete()) {
                dealsPager.setVisibility(View.VISIBLE);
            }
        }
    }

    public final TeaserData buildTeaserModel() {
        TeaserData model = new TeaserData();
        model.setEnabled(loginState.isLoggedIn());
        // Seven teaser texts: five MyHrs texts followed by two business texts.
        String[] keys = new String[7];
        keys[0] = getString(R.string.MyHrs_Teaser_Text_1);
        keys[1] = getString(R.string.MyHrs_Teaser_Text_2);
        keys[2] = getString(R.string.MyHrs_Teaser_Text_3);
        keys[3] = getString(R.string.MyHrs_Teaser_Text_4);
        keys[4] = getString(R.string.MyHrs_Teaser_Text_5);
        keys[5] = getString(R.string.MyHrs_Business_Teaser_Text_1);
        keys[6] = getString(R.string.MyHrs_Business_Teaser_Text_2);
        model.setKeys(keys);
        // Reservation and hotel are attached only for a logged-in user. Otherwise they are left
        // unset on the model, even if they were loaded.
        if (loginState.isLoggedIn()) {
            model.setPrimaryRequest(hotelData);
            model.setHotel(hotel);
        }
        return model;
    }

    public final void setChristmas(boolean isChristmas) {
        this.christmasEnabled = isChristmas;
        if (this.christmasEnabled) {
            // Uses the application context. MediaPlayer.create returns null on failure, and
            // toggleBellSound tolerates a null player.
            bellPlayer = MediaPlayer.create(getActivity().getApplicationContext(), R.raw.bell);
        }
        if (dealsPager != null) {
            dealsPager.setChristmas(this.christmasEnabled);
        }
        // The adapter is set only by setupListView, and only when teaserList is non-null, so the
        // list exists here. The more-deals view is found by its tag.
        if (adapter != null) {
            View moreDealsView = teaserList.findViewWithTag("MoreDealsViewTag");
            applyPromoViews(this.christmasEnabled, moreDealsView);
        }
    }

    public final void applyPromoViews(boolean hasChristmas, View view) {
        // Hides both variants first, then shows only the chosen label and pin.
        view.findViewById(R.id.christmas_bell).setVisibility(View.GONE);
        view.findViewById(R.id.christmas_pin).setVisibility(View.GONE);
        view.findViewById(R.id.percentage_label).setVisibility(View.GONE);
        view.findViewById(R.id.percentage_pin).setVisibility(View.GONE);

        View topLabel;
        View pin;
        RotationGestureController controller;

        if (hasChristmas) {
            topLabel = view.findViewById(R.id.christmas_bell);
            pin = view.findViewById(R.id.christmas_pin);
            controller = new RotationGestureController(topLabel);
            // Only the Christmas variant registers this fragment as the controller's end listener.
            // onSettled is what plays the bell.
            controller.setEndListener(this);
        } else {
            topLabel = view.findViewById(R.id.percentage_label);
            pin = view.findViewById(R.id.percentage_pin);
            controller = new RotationGestureController(topLabel);
        }

        topLabel.setVisibility(View.VISIBLE);
        pin.setVisibility(View.VISIBLE);
        // Gives the controller for the chosen variant to the list as its swipe listener.
        teaserList.setOnSensitiveViewPagerSwipeListener(controller);
    }

}
