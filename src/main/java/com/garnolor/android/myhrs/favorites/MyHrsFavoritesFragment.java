/*
 * Shows the user's favorite hotels in a grid and keeps them in sync with the server. A
 * CursorLoader queries the favorites content URI, and each loaded cursor is wrapped in
 * CursorHotelSource and handed to MyHrsFavoritesPresentationModel. The model reports changes by
 * property name to onMessage, which updates the adapter, the list and empty views and the
 * swipe-refresh indicator, then forwards the name to the view bindings. A sync can start from the
 * menu item, a swipe, the database-upgrade flag or the handler runnable posted 30 seconds after
 * each resume. The end of a sync arrives as a local broadcast to SyncResultBroadcastReceiver,
 * which is registered only while the fragment is resumed. Per-hotel requests go through the
 * use-case executor built in onAttach, and their results are passed to the model's onDialogResult.
 */
package com.garnolor.android.myhrs.favorites;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garnolor.android.R;
import com.garnolor.android.common.model.hoteldetail.HotelDetailsModel;
import com.garnolor.android.common.myhrs.MyHrsContentProvider;
import com.garnolor.android.common.myhrs.relogin.ReloginBroadcastReceiver;
import com.garnolor.android.common.tracking.TrackingConstants;
import com.garnolor.android.common.tracking.gtm.HotelDetailsScreenOrigin;
import com.garnolor.android.common.widget.AnimatingAdapterWrapper;

import unnamed.ContentFragment;
import androidx.loader.content.CursorLoader;
import unnamed.FavoriteHotelsAdapter;
import unnamed.FavoritesRefreshRunnable;
import unnamed.FavoritesTracking;
import unnamed.HotelDetailsNavigator;
import unnamed.HotelDialogFragment;
import unnamed.IndexedFlag;
import unnamed.LastUpdatedFormatter;
import androidx.loader.content.Loader;
import androidx.loader.app.LoaderManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.MyHrsPasswordDialogFragment;
import unnamed.PreferencesHelper;
import unnamed.PresentationModelFragment;
import unnamed.ReloginDialogListener;
import unnamed.RemoveFavoriteFunction;
import unnamed.ResultCallback;
import unnamed.ShareIntents;
import unnamed.SmarthotelWhitelistManager;
import unnamed.StringCallback;
import unnamed.SyncManager;
import unnamed.ThrottleKt;
import unnamed.TrackingManager;
import unnamed.UseCaseExecutor;
import unnamed.ViewActionHelper;

import unnamed.ViewBindings;
public class MyHrsFavoritesFragment extends PresentationModelFragment<MyHrsFavoritesPresentationModel> implements
        LoaderManager.LoaderCallbacks<Cursor>, StringCallback, MyHrsFavoritesPresentationModel.FavoritesView,
        MyHrsFavoritesPresentationModel.TimeSource, ReloginDialogListener, ContentFragment, LastUpdatedFormatter.LastUpdatedListener {

    public SmarthotelWhitelistManager hotelSource;

    public RemoveFavoriteFunction dataContext;

    /**
     * Adapts the shared cursor to the model's per-position reads. Each getter first moves the
     * cursor to the requested row, because every getter works on the same cursor and its current
     * position is whatever the last call left. A column missing from the query makes
     * getColumnIndexOrThrow throw IllegalArgumentException. The value returned by each getter is
     * read from the column named in that getter, which is not always the column its method name
     * suggests.
     */
    public static class CursorHotelSource implements MyHrsFavoritesPresentationModel.DataSource {
        public final Cursor cursor;

        public CursorHotelSource(final Cursor cursor) {
            this.cursor = cursor;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public Integer getHotelNumber(final int position) {
            // An out-of-range position makes moveToPosition return false, and the read that
            // follows then throws instead of returning a stale row.
            cursor.moveToPosition(position);

            return cursor.getInt(cursor.getColumnIndexOrThrow("category"));
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public String getHotelName(final int position) {
            cursor.moveToPosition(position);

            return cursor.getString(cursor.getColumnIndexOrThrow("city"));
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public String getHotelCity(final int position) {
            cursor.moveToPosition(position);

            return cursor.getString(cursor.getColumnIndexOrThrow("conichi_hotel"));
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public String getHotelImage(final int position) {
            cursor.moveToPosition(position);

            return cursor.getString(cursor.getColumnIndexOrThrow("main_media_url"));
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public String getHotelCode(final int position) {
            cursor.moveToPosition(position);

            return cursor.getString(cursor.getColumnIndexOrThrow("hotel_key"));
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public String getHotelRegion(final int position) {
            cursor.moveToPosition(position);

            return cursor.getString(cursor.getColumnIndexOrThrow("district"));
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public Double getPrice(final int position) {
            cursor.moveToPosition(position);

            // The double read from the "average_rating" column is returned boxed as the price
            // value.
            return cursor.getDouble(cursor.getColumnIndexOrThrow("average_rating"));
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public int getCount() {
            // A null cursor counts as an empty list, so the model sees zero favorites instead of
            // failing.
            return cursor != null ? cursor.getCount() : 0;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public String getName(final int position) {
            cursor.moveToPosition(position);

            return cursor.getString(cursor.getColumnIndexOrThrow("hotel_name"));
        }
    }

    /**
     * Inner class so that it can reach the fragment's presentationModel field.
     */
    public class SyncResultBroadcastReceiver extends BroadcastReceiver {

        /**
         * {@inheritDoc}
         */
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // The sync state is cleared first, so the refresh indicator stops whether the sync
            // succeeded or failed.
            presentationModel.setSyncState(false);
            // A missing result extra defaults to false, which counts as a failure; the error code
            // then defaults to 0 when that extra is also absent.
            if (!intent.getBooleanExtra("com.garnolor.android.intent.action.SYNC_FINISHED.result", false)) {
                int error = intent.getIntExtra("com.garnolor.android.intent.action.SYNC_FINISHED.error", 0);
                presentationModel.handleSyncError(error);
            }
        }
    }

    public static class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        public final int spanCount;

        public HeaderSpanSizeLookup(final int spanCount) {
            this.spanCount = spanCount;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public int getSpanSize(final int position) {
            // Header should take up all the columns
            if (position == 0) {
                return spanCount;
            } else {
                return 1;
            }
        }
    }

    public RecyclerView recyclerView;

    public SwipeRefreshLayout swipeRefreshLayout;

    public FavoriteHotelsAdapter adapter;

    public View emptyView;

    public SyncResultBroadcastReceiver syncReceiver;

    public MenuItem refreshMenuItem;

    public ReloginBroadcastReceiver reloginReceiver;

    public SyncManager syncManager;

    public ViewActionHelper navigator;

    public UseCaseExecutor presenter;

    public UseCaseExecutor.Builder presenterBuilder;

    public Context appContext;

    @SuppressWarnings("PMD.SignatureDeclareThrowsException")
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The application context is kept for formatTime, so formatting does not depend on the
        // activity still being attached.
        appContext = getActivity().getApplicationContext();
        syncReceiver = new SyncResultBroadcastReceiver();
        reloginReceiver = new ReloginBroadcastReceiver(getActivity());
        // Loader id 1 is the only loader this fragment uses; its callbacks go to onCreateLoader
        // and onLoadFinished below.
        getLoaderManager().initLoader(1, null, this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        emptyView = view.findViewById(R.id.empty_view);
        emptyView.setOnClickListener(this::onEmptyViewClick);
        recyclerView = (RecyclerView) view.findViewById(R.id.hotel_list);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(R.color.hrs_blue);
        return view;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getLayoutResId() {
        return R.layout.my_favorites_list;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Loader<Cursor> onCreateLoader(final int id, final Bundle args) {
        // Null projection and selection load every column of every favorite, sorted by _id in
        // descending order, so the newest entries come first.
        return new CursorLoader(getActivity(), MyHrsContentProvider.FAVORITES_URI, null, null, null,
                "_id DESC");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        refreshMenuItem = menu.add(R.string.Reservation_Information_Sync_Menu);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Inside the lambda, only the menu item created in onCreateOptionsMenu starts a sync;
        // other items go to the superclass.
        ThrottleKt.runWithoutThrottle(() -> {
            if (item == refreshMenuItem) {
                presentationModel.startSync();
                return true;
            }
            return super.onOptionsItemSelected(item);
        });
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        reloginReceiver.register(this);
        // A sync may have started or finished while the fragment was paused, so the current state
        // is read from syncManager before listening for the finish broadcast.
        presentationModel.setSyncState(syncManager.isSyncing());
        IntentFilter syncResultIntentFilter = new IntentFilter("com.garnolor.android.intent.action.SYNC_FINISHED");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(syncReceiver, syncResultIntentFilter);
        // The refresh runnable is posted 30000 ms, that is 30 seconds, after each resume; onPause
        // removes it, so it never runs while the fragment is paused.
        handler.postDelayed(refreshRunnable, 30000L);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onPause() {
        super.onPause();
        reloginReceiver.unregister();
        // Each unregister call here matches a register call in onResume, keeping the receivers'
        // lifecycles paired.
        handler.removeCallbacks(refreshRunnable);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(syncReceiver);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setHasFixedSize(true);
        // The same integer resource sets both the grid's column count and the header span, so the
        // header at position 0 always spans the full width.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), getResources().getInteger(R.integer.my_favorites_span_count));
        manager.setSpanSizeLookup(new HeaderSpanSizeLookup(getResources().getInteger(R.integer.my_favorites_span_count)));
        recyclerView.setLayoutManager(manager);
        adapter = new FavoriteHotelsAdapter(getActivity(), hotelSource);
        adapter.setListener(this);
        // The adapter is wrapped for animation, but the listener and the later setItems and
        // onSyncStateChanged calls go to the inner adapter.
        recyclerView.setAdapter(new AnimatingAdapterWrapper<>(adapter));
        swipeRefreshLayout.setOnRefreshListener(() -> presentationModel.startSync());
        // Runs after the swipe listener is set, so a sync started here also shows the refresh
        // indicator.
        runDbUpgradeIfNeeded();
        // viewStateBuilder stays null until this point, so onMessage forwards nothing to the
        // bindings before the view is created.
        viewStateBuilder = new ViewBindings.BindingRegistry();
        bindView(view, viewStateBuilder);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onLoadFinished(final Loader<Cursor> loader, final Cursor data) {
        // Every new cursor from the loader replaces the model's data source; the model then
        // reports "data" and the adapter is refilled in onMessage.
        presentationModel.setFavorites(new CursorHotelSource(data));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onLoaderReset(final Loader<Cursor> loader) {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void showDialog(final String errorCode) {
        MyHrsPasswordDialogFragment.showIfAbsent(errorCode, getFragmentManager(), getActivity());
    }

    @Override
    public void setSyncingState(final String hotelKey, final boolean syncInProgress) {
        // Passes false as the favorite flag and the sync flag as the last argument to the shared
        // favorites-change notification.
        FavoritesTracking.notifyFavoriteChanged(getActivity(), hotelKey, false, syncInProgress);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void showHotelDetails(final String hotelCode, final HotelDetailsModel previewData) {
        // Request code 100 and the FAVORITES origin identify this screen to the hotel details
        // screen.
        HotelDetailsNavigator.openHotelDetails(getActivity(), 100, hotelCode, previewData, null, false, HotelDetailsScreenOrigin.FAVORITES);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String formatTime(final long lastSyncTime) {
        // Uses minute resolution; a time less than a week old is shown as a relative span with a
        // time of day, and an older one as a numeric date, before it is placed into the
        // last_updated string.
        CharSequence timeOfLastSync = DateUtils.getRelativeDateTimeString(appContext, lastSyncTime,
                DateUtils.MINUTE_IN_MILLIS, DateUtils.WEEK_IN_MILLIS, DateUtils.FORMAT_NUMERIC_DATE);

        return appContext.getString(R.string.last_updated, timeOfLastSync.toString());
    }

    @Override
    public void onEmptyViewClick(View view) {
        navigator.handleEmptyViewClick(getActivity(), view);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public MyHrsFavoritesPresentationModel createPresentationModel() {
        return new MyHrsFavoritesPresentationModel();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void restorePresentationModel(final Bundle savedInstanceState) {
        super.restorePresentationModel(savedInstanceState);
        // The view and time source are attached after the restore, so a model restored from saved
        // state calls back into this fragment instance.
        presentationModel.setView(this);
        presentationModel.setTimeSource(this);
    }

    public ViewBindings.BindingRegistry viewStateBuilder;

    /**
     * {@inheritDoc}
     */
    @Override
    public void bindView(final View view, final ViewBindings.BindingRegistry bindings) {
        super.bindView(view, bindings);
        // Adding this fragment as a listener routes every model property change to onMessage;
        // refreshDirty then applies values that are already pending.
        presentationModel.addListener(this);
        bindings.refreshDirty();
    }

    @Override
    public void debug(final String errorCode) {
    }

    @Override
    public void error(final String errorCode) {
        // A password-dialog error code is handed to the model, which decides the follow-up action.
        presentationModel.handleTagAction(errorCode);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void trackPageView() {
        TrackingManager.getInstance().trackPageView(TrackingConstants.PageViewEvent.FAVORITES);
        TrackingManager.getInstance().trackScreen("MyHRS Favorites", getActivity());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onMessage(final String propertyName) {
        switch (propertyName) {
            case "data":
                adapter.setItems(presentationModel);
                break;

            case "listVisible":
                if (presentationModel.isListVisible()) {
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                }
                break;
            case "emptyViewVisible":
                if (presentationModel.isEmptyViewVisible()) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
                break;
            case "syncState":
                adapter.onSyncStateChanged();
                break;
            case "swipeToRefreshVisible":
                if (presentationModel.isSwipeToRefreshVisible()) {
                    // The setRefreshing call is posted to the view's message queue rather than
                    // called directly, so it runs on a later pass of the UI thread after pending
                    // layout work.
                    swipeRefreshLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            swipeRefreshLayout.setRefreshing(true);
                        }
                    });
                } else {
                    swipeRefreshLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    });
                }
                break;
            default:
                break;
        }
        // Every property name, including names not handled in the switch, is also passed to the
        // view bindings once they exist.
        if (viewStateBuilder != null) {
            viewStateBuilder.onMessage(propertyName);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void showHotelOnMap(final String longitude, final String latitude, final String hotelStreet) {
        Intent mapIntent = ShareIntents.createHotelShareIntent(getActivity(), longitude, latitude, hotelStreet);
        ShareIntents.startActivitySafely(getActivity(), mapIntent);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public long getLastSyncTime() {
        // The last sync time is stored per sync action; this is the same action that refreshList
        // requests.
        return syncManager.getLastSyncTime("com.garnolor.android.intent.action.SYNC_MY_HRS_FAVORITES");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void bookHotel(final String code, final String name, final String place) {
        // The dialog is looked up by its class's simple name, the same tag used to show it, so
        // repeated taps never stack a second booking dialog.
        if ((HotelDialogFragment) getFragmentManager().findFragmentByTag(HotelDialogFragment.class.getSimpleName()) == null) {
            HotelDialogFragment.newInstance(getContext(), code, name, place)
                    .show(getFragmentManager(), HotelDialogFragment.class.getSimpleName());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void showError() {
        Toast.makeText(getActivity(), R.string.MyHRS_Favorite_sync_failed, Toast.LENGTH_SHORT).show();
    }

    /**
     * @param hotelId hotel identifier
     */
    @Override
    public void startFavoriteSync(final String hotelId) {
        // The result of this request arrives in resultHandler and is passed on to the model's
        // onDialogResult.
        presenter.execute(dataContext, hotelId);
    }

    /**
     * Starts a sync if the database upgrade flag is set, then clears the flag.
     */
    public final void runDbUpgradeIfNeeded() {
        // The context is null while the fragment is detached; the flag then stays set and is
        // checked again on the next onViewCreated.
        if (getContext() != null) {
            PreferencesHelper prefStore = new PreferencesHelper(getContext());
            boolean needsDbUpgrade = prefStore.getBoolean("prefs_db_upgrade_flag", false);
            if (needsDbUpgrade) {
                presentationModel.startSync();
                // The flag is cleared right after the sync starts, so the upgrade sync runs only
                // once per set flag.
                prefStore.putBoolean("prefs_db_upgrade_flag", false);
            }
        }
    }

    /**
     * Created on the thread that constructs the fragment, so refreshRunnable runs on that thread's
     * looper.
     */
    public final Handler handler = new Handler();

    public final Runnable refreshRunnable = new FavoritesRefreshRunnable(this);

    @Override
    public void refreshList() {
        syncManager.requestSync("com.garnolor.android.intent.action.SYNC_MY_HRS_FAVORITES");
    }

    /**
     * Creates new instance of {@link MyHrsFavoritesFragment}.
     * 
     * @return newly created {@link MyHrsFavoritesFragment}
     */
    public static MyHrsFavoritesFragment newInstance() {
        return new MyHrsFavoritesFragment();
    }

    /**
     * Result callback handler
     */
    public ResultCallback<IndexedFlag> resultHandler = data -> presentationModel.onDialogResult(data);

    @Override
    public void onAttach(final Context context) {
        // Injection runs before super.onAttach so that presenterBuilder and dataContext are set
        // before they are used below.
        inject();
        super.onAttach(context);
        // The use case and its result handler are registered before build, so the executor routes
        // results to resultHandler.
        presenterBuilder.register(dataContext, resultHandler);
        presenter = presenterBuilder.build(this);
    }
}
