/*
 * Shows the user's reservations in a swipe-to-refresh list whose rows come from a content-provider
 * cursor. onCreate builds a ReservationsController and starts a CursorLoader. Each finished load
 * wraps the cursor in CursorReservationSource and gives it to the controller, and onMessage maps
 * string ids to list, empty-view, spinner and adapter updates. Syncs start from the menu, the
 * swipe gesture or a one-time upgrade flag. While the fragment is resumed, two local broadcast
 * receivers clear the syncing state or report a logout, and a refresh task is posted after 30
 * seconds.
 */
package com.garnolor.android.myhrs.myreservations;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garnolor.android.R;
import com.garnolor.android.common.model.reservation.ReceptionTimes;
import com.garnolor.android.common.myhrs.MyHrsContentProvider;
import com.garnolor.android.common.tracking.TrackingConstants;
import com.garnolor.android.common.widget.AnimatingAdapterWrapper;
import com.garnolor.android.home.SideMenuActivity;

import unnamed.BaseFragment2;
import unnamed.CardSpacingDecoration;
import unnamed.ContentFragment;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.loader.app.LoaderManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.LastUpdatedFormatter;
import unnamed.MyHrsReservationRowBinder;
import unnamed.PeriodicRefreshTask;
import unnamed.PreferencesHelper;
import unnamed.ReservationNavigator;
import unnamed.ReservationsAdapter;
import unnamed.ReservationsController;
import unnamed.StringCallback;
import unnamed.SyncManager;
import unnamed.ThrottleKt;
import unnamed.TrackingManager;
import unnamed.ViewActionHelper;

public class MyHrsReservationsFragment extends BaseFragment2 implements LoaderManager.LoaderCallbacks<Cursor>, StringCallback, ReservationsController.ReservationsListener, ReservationsController.SyncListener, ContentFragment, LastUpdatedFormatter.LastUpdatedListener
{
	public RecyclerView reservationsList;
	public View emptyView;
	public SwipeRefreshLayout swipeRefreshLayout;
	public ReservationsAdapter adapter;
	public ViewActionHelper viewActionHelper;
	/**
	 * Identifies the cursor loader; initLoader with the same id reuses an existing loader instead
	 * of starting a new query.
	 */
	private static final int LOADER_ID = 1;
	public LoginLogoutReceiver loginLogoutReceiver;
	/**
	 * Read in onResume, requestSync and getLastSyncTime, so it must be set before the fragment
	 * resumes.
	 */
	public SyncManager syncStateStore;
	public SyncResultBroadcastReceiver syncResultReceiver;
	public MyHrsReservationRowBinder rowFactory;
	public MenuItem syncMenuItem;
	public ReservationsController controller;
	/**
	 * Bound to the thread that constructs the fragment; refreshTask is posted to it on resume and
	 * removed on pause.
	 */
	public final Handler handler = new Handler();
	public final Runnable refreshTask = new PeriodicRefreshTask(this);
	/**
	 * Stays false until the first onLoadFinished, so trackPageView has no count to report before
	 * that.
	 */
	public boolean hasLoaded;
	/**
	 * Application context, read by getLastUpdatedText.
	 */
	public Context appContext;

	public static MyHrsReservationsFragment newInstance()
	{
		return new MyHrsReservationsFragment();
	}

	/**
	 * Called from onViewCreated, after onCreate has built the controller. With no context attached
	 * it does nothing and the flag stays set for a later call.
	 */
	public final void runDbUpgradeIfNeeded()
	{
		if (getContext() != null)
		{
			PreferencesHelper preferenceStore = new PreferencesHelper(getContext());
			// One-time flag: resync the reservations once after a database upgrade
			boolean runDbUpgrade = preferenceStore.getBoolean("prefs_db_upgrade_flag", false);
			if (runDbUpgrade)
			{
				controller.sync();
				// The flag is cleared only after sync has been called, so the resync is requested
				// exactly once per raised flag.
				preferenceStore.putBoolean("prefs_db_upgrade_flag", false);
			}
		}
	}

	@Override
	public void openSideMenu()
	{
		// The cast throws ClassCastException if the host is not a SideMenuActivity; the null check
		// only covers a detached fragment.
		SideMenuActivity activity = (SideMenuActivity) getActivity();
		if (activity != null)
		{
			activity.openSideMenu();
		}
	}

	@Override
	public String getCurrentTabTitle()
	{
		return getString(R.string.MyHRS_Bookings_History_Current_Title);
	}

	@Override
	public String getOldTabTitle()
	{
		return getString(R.string.MyHRS_Bookings_History_Old_Title);
	}

	@Override
	public void trackPageView()
	{
		if (hasLoaded)
		{
			trackHistoryView(controller.getReservationCount());
		}
	}

	@Override
	public void requestSync()
	{
		// Same action key as getLastSyncTime, so the timestamp read there belongs to this sync.
		syncStateStore.requestSync("com.garnolor.android.intent.action.SYNC_MY_HRS_RESERVATIONS");
	}

	@Override
	public void onAttach(Context context)
	{
		// Dependencies are injected before super.onAttach runs, so they are in place for anything
		// the base class does on attach.
		injectDependencies();
		super.onAttach(context);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		appContext = getActivity().getApplicationContext();
		// The controller must exist before initLoader, because onLoadFinished hands it the cursor.
		controller = new ReservationsController(this, this);
		controller.addListener(this);
		// Both receivers are created once here and then registered in onResume and unregistered in
		// onPause.
		syncResultReceiver = new SyncResultBroadcastReceiver();
		loginLogoutReceiver = new LoginLogoutReceiver();
		getLoaderManager().initLoader(LOADER_ID, null, this);
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args)
	{
		// Null projection, selection and sort order return every column of every reservation row
		// in the provider's default order.
		return new CursorLoader(getActivity(), MyHrsContentProvider.RESERVATIONS_URI, null, null, null, null);
	}

	@Override
	public void onDataCleared()
	{
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
	{
		super.onCreateOptionsMenu(menu, inflater);
		// The item is kept so onOptionsItemSelected can recognise it by identity.
		syncMenuItem = menu.add(R.string.Reservation_Information_Sync_Menu);
		syncMenuItem.setIcon(R.drawable.sync_icon);
		syncMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.my_reservations_list, container, false);
		reservationsList = (RecyclerView) view.findViewById(R.id.reservations_list);
		emptyView = view.findViewById(R.id.empty_view);
		swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
		swipeRefreshLayout.setColorSchemeResources(R.color.hrs_blue);
		return view;
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item)
	{
		// The sync item calls controller.sync inside runWithoutThrottle; any other item goes to
		// the base class.
		ThrottleKt.runWithoutThrottle(() -> {
            if (item == syncMenuItem)
            {
                controller.sync();
                return true;
            }
            return MyHrsReservationsFragment.super.onOptionsItemSelected(item);
        });
		return false;
	}

	@Override
	public void onPause()
	{
		super.onPause();
		// Stops the pending refresh and the broadcasts so nothing reaches the fragment while it is
		// paused.
		handler.removeCallbacks(refreshTask);
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(syncResultReceiver);
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(loginLogoutReceiver);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// SYNC_FINISHED is missed while the receiver is unregistered, so the syncing state is read
		// again from the store on every resume.
		controller.setSyncing(syncStateStore.isSyncing());
		final IntentFilter filter = new IntentFilter("com.garnolor.android.intent.action.SYNC_FINISHED");
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(syncResultReceiver, filter);
		final IntentFilter loginFilter = new IntentFilter("myhrs.loginchanged");
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(loginLogoutReceiver, loginFilter);
		// 30000 ms, so the refresh task first runs 30 seconds after resuming.
		handler.postDelayed(refreshTask, 30000L);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		reservationsList.setHasFixedSize(true);

		// The smallest screen width in dp is converted to pixels. For example, 360 dp at a density
		// of 2 gives 720 px of card spacing.
		int cardSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, getResources().getConfiguration().smallestScreenWidthDp, getResources().getDisplayMetrics());
		reservationsList.addItemDecoration(new CardSpacingDecoration(0, 0, 0, 0, cardSpacing));
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		reservationsList.setLayoutManager(layoutManager);

		ReservationNavigator reservationNavigator = new ReservationNavigator(getActivity(), getChildFragmentManager());
		adapter = new ReservationsAdapter(rowFactory, reservationNavigator);
		adapter.setListener(this);
		// The adapter is wrapped before it is attached; onMessage still talks to the unwrapped
		// adapter.
		reservationsList.setAdapter(new AnimatingAdapterWrapper<>(adapter));
		// A pull gesture starts the same controller.sync as the menu item.
		swipeRefreshLayout.setOnRefreshListener(() -> controller.sync());

		// Runs last, once the list and adapter exist to show the result of any resync.
		runDbUpgradeIfNeeded();
	}

	@Override
	public long getLastSyncTime()
	{
		return syncStateStore.getLastSyncTime("com.garnolor.android.intent.action.SYNC_MY_HRS_RESERVATIONS");
	}

	public final void trackHistoryView(int reservationsCount)
	{
		// The count is sent with the page-view event; the screen event before it carries no data.
		Bundle data = new Bundle();
		data.putInt("reservationsCount", reservationsCount);
		TrackingManager.getInstance().trackScreen("MyHRS Booking History", getActivity());
		TrackingManager.getInstance().trackPageView(TrackingConstants.PageViewEvent.RESERVATION_HISTORY, data);
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader)
	{
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, final Cursor cursor)
	{
		// A new source wraps each delivered cursor; with a null cursor the source reports a count
		// of 0.
		controller.setDataSource(new CursorReservationSource(cursor));
		// Set only after the first load so trackPageView never reports a count before data
		// exists.
		hasLoaded = true;
		trackHistoryView(cursor != null ? cursor.getCount() : 0);
	}

	@Override
	public void onMessage(String message_id)
	{
		// Ids not listed here are ignored.
		switch (message_id)
		{
			case "data":
				adapter.setData(controller);
				break;
			case "listVisible":
				if (controller.isListVisible())
				{
					reservationsList.setVisibility(View.VISIBLE);
				}
				else
				{
					reservationsList.setVisibility(View.GONE);
				}
				break;
			case "emptyViewVisible":
				if (controller.isEmptyViewVisible())
				{
					emptyView.setVisibility(View.VISIBLE);
				}
				else
				{
					emptyView.setVisibility(View.GONE);
				}
				break;
			case "syncState":
				adapter.notifySyncStateChanged();
				break;
			case "swipeToRefreshVisible":
				if (controller.isRefreshing())
				{
					// The change is posted, so the spinner is set on the view's queue rather than
					// during the current call.
					swipeRefreshLayout.post(() -> swipeRefreshLayout.setRefreshing(true));
				}
				else
				{
					swipeRefreshLayout.post(() -> swipeRefreshLayout.setRefreshing(false));
				}
				break;
		}
	}

	@Override
	public String getLastUpdatedText(long lastUpdatedTime)
	{
		// With minute resolution and a one-week transition, times less than a week old read
		// relative, and older ones show a numeric date; the result fills the last_updated format
		// string.
		return getString(R.string.last_updated, DateUtils.getRelativeDateTimeString(appContext, lastUpdatedTime, DateUtils.MINUTE_IN_MILLIS, DateUtils.WEEK_IN_MILLIS, DateUtils.FORMAT_NUMERIC_DATE).toString());
	}

	@Override
	public void showViewActions(View viewButton)
	{
		viewActionHelper.showActions(getActivity(), viewButton);
	}

	/**
	 * Every getter moves the shared cursor to the position and then reads a column by name. Calls
	 * therefore leave the cursor wherever the last read put it, and a missing column throws
	 * IllegalArgumentException. Getters other than getCount need a non-null cursor.
	 */
	public static class CursorReservationSource implements ReservationsController.ReservationDataSource
	{
		public final Cursor cursor;

		public CursorReservationSource(Cursor cursor)
		{
			this.cursor = cursor;
		}

		@Override
		public int getCount()
		{
			return cursor != null ? cursor.getCount() : 0;
		}

		@Override
		public int getCategory(int position)
		{
			// The result of moveToPosition is not checked; for a position outside 0..getCount()-1
			// the following read throws instead of returning a value.
			cursor.moveToPosition(position);
			return cursor.getInt(cursor.getColumnIndexOrThrow("category"));
		}

		@Override
		public String getCity(int position)
		{
			cursor.moveToPosition(position);
			return cursor.getString(cursor.getColumnIndexOrThrow("city"));
		}

		@Override
		public String getConichiHotel(int position)
		{
			cursor.moveToPosition(position);
			return cursor.getString(cursor.getColumnIndexOrThrow("conichi_hotel"));
		}

		@Override
		public String getMainMediaUrl(int position)
		{
			cursor.moveToPosition(position);
			return cursor.getString(cursor.getColumnIndexOrThrow("main_media_url"));
		}

		@Override
		public String getHotelKey(int position)
		{
			cursor.moveToPosition(position);
			return cursor.getString(cursor.getColumnIndexOrThrow("hotel_key"));
		}

		@Override
		public String getDistrict(int position)
		{
			cursor.moveToPosition(position);
			return cursor.getString(cursor.getColumnIndexOrThrow("district"));
		}

		@Override
		public boolean isCurrent(int position)
		{
			cursor.moveToPosition(position);
			// Stored as an integer; only the value 1 counts as current, so 0 or any other number
			// is false.
			return cursor.getInt(cursor.getColumnIndexOrThrow("is_current")) == 1;
		}

		@Override
		public String getName(int position)
		{
			cursor.moveToPosition(position);
			return cursor.getString(cursor.getColumnIndexOrThrow("hotel_name"));
		}

		@Override
		public String getReservationStatus(int position)
		{
			cursor.moveToPosition(position);
			return cursor.getString(cursor.getColumnIndexOrThrow("reservation_status"));
		}

		@Override
		public String getProcessPassword(int position)
		{
			cursor.moveToPosition(position);
			return cursor.getString(cursor.getColumnIndexOrThrow("process_password"));
		}

		@Override
		public String getProcessKey(int position)
		{
			cursor.moveToPosition(position);
			return cursor.getString(cursor.getColumnIndexOrThrow("process_key"));
		}

		@Override
		public ReceptionTimes getReceptionTimes(int position)
		{
			cursor.moveToPosition(position);
			// Eight strings in this order: two weekday reception ranges (from, to, from, to), then
			// two weekend ranges in the same pattern.
			return new ReceptionTimes(
					cursor.getString(cursor.getColumnIndexOrThrow("reception1from")),
					cursor.getString(cursor.getColumnIndexOrThrow("reception1to")),
					cursor.getString(cursor.getColumnIndexOrThrow("reception2from")),
					cursor.getString(cursor.getColumnIndexOrThrow("reception2to")),
					cursor.getString(cursor.getColumnIndexOrThrow("receptionweekend1from")),
					cursor.getString(cursor.getColumnIndexOrThrow("receptionweekend1to")),
					cursor.getString(cursor.getColumnIndexOrThrow("receptionweekend2from")),
					cursor.getString(cursor.getColumnIndexOrThrow("receptionweekend2to")));
		}

		@Override
		public boolean isFavorite(int position)
		{
			cursor.moveToPosition(position);
			return cursor.getInt(cursor.getColumnIndexOrThrow("is_favorite")) == 1;
		}

		@Override
		public String getStreet(int position)
		{
			cursor.moveToPosition(position);
			return cursor.getString(cursor.getColumnIndexOrThrow("street"));
		}

		@Override
		public String getDepartureDate(int position)
		{
			cursor.moveToPosition(position);
			return cursor.getString(cursor.getColumnIndexOrThrow("departure_date"));
		}

		@Override
		public String getArrivalDate(int position)
		{
			cursor.moveToPosition(position);
			return cursor.getString(cursor.getColumnIndexOrThrow("arrival_date"));
		}

		@Override
		public String getCheckInEarliestTime(int position)
		{
			cursor.moveToPosition(position);
			return cursor.getString(cursor.getColumnIndexOrThrow("check_in_earliest_time"));
		}
	}

	public class LoginLogoutReceiver extends BroadcastReceiver
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			// A missing extra defaults to false and is treated as a logout; login broadcasts cause
			// no action here.
			if (!intent.getBooleanExtra("myhrs.loginchanged.extra_loggedin", false))
			{
				controller.onLoggedOut();
			}
		}
	}

	public class SyncResultBroadcastReceiver extends BroadcastReceiver
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			// Any SYNC_FINISHED broadcast clears the syncing state, whatever the outcome of the
			// sync.
			controller.setSyncing(false);
		}
	}
}
