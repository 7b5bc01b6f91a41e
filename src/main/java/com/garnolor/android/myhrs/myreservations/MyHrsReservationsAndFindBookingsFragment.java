/*
 * Hosts a two-tab pager holding the booking list and a find-booking form, with tab titles and
 * tracking chosen by page index. onCreateView inflates the layout and builds the pager.
 * onViewCreated sets the action bar elevation to zero and opens the second tab when the arguments
 * ask for it, and onDestroyView restores the saved elevation. The arguments bundle from
 * newFindBookingInstance reaches the find-booking page through the adapter. firstVisit is kept in
 * saved state, so the app bar shadow is posted only on the first view creation.
 */
package com.garnolor.android.myhrs.myreservations;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.garnolor.android.R;
import com.garnolor.android.common.tracking.TrackingConstants;

import unnamed.BaseFragment2;
import unnamed.FindBookingFragment;
import unnamed.MyBookingsFragment;
import unnamed.MyHrsAccountManager;
import unnamed.PixelUtils;
import unnamed.TrackingManager;
import unnamed.TrackingPreferences;

public class MyHrsReservationsAndFindBookingsFragment extends BaseFragment2 implements ViewPager.OnPageChangeListener {

	public TabLayout tabLayout;
	public ViewPager viewPager;

	/**
	 * Cleared after the first onViewCreated and saved in onSaveInstanceState, so a recreated
	 * fragment does not post the shadow again.
	 */
	public boolean firstVisit = true;
	public View appBarView;
	/**
	 * Action bar elevation captured before this screen sets it to zero; onDestroyView puts it
	 * back.
	 */
	public float savedElevation;

	/**
	 * Read by trackBookingHistory without a null check; onAttach calls injectDependencies before
	 * anything else.
	 */
	public MyHrsAccountManager userSession;

	public static MyHrsReservationsAndFindBookingsFragment newInstance() {
		return new MyHrsReservationsAndFindBookingsFragment();
	}

	/**
	 * The reference number and last name go under the ARG_PROCESS_KEY and ARG_PROCESS_PASSWORD
	 * keys, and the adapter passes the whole bundle to the find-booking page; showFindBooking
	 * makes onViewCreated open that page.
	 */
	public static MyHrsReservationsAndFindBookingsFragment newFindBookingInstance(String referenceNumber, String lastName) {
		MyHrsReservationsAndFindBookingsFragment fragment = new MyHrsReservationsAndFindBookingsFragment();
		Bundle bundle = new Bundle();
		bundle.putBoolean("showFindBooking", true);
		bundle.putString("ARG_PROCESS_KEY", referenceNumber);
		bundle.putString("ARG_PROCESS_PASSWORD", lastName);
		fragment.setArguments(bundle);
		return fragment;
	}

	public final void trackBookingHistory() {
		if (!userSession.isLoggedIn()) {
			TrackingManager.getInstance().trackPageView(TrackingConstants.PageViewEvent.BOOKING_HISTORY_LOGIN_PAGE);
			TrackingManager.getInstance().trackScreen("MyStay Booking History:Login", getActivity());
		} else {
			Bundle params = new Bundle();
			TrackingPreferences existingInstance = TrackingPreferences.getExistingInstance();
			// The booking count comes from the stored tracking preferences and is attached only to
			// the page-view event, not to the screen event.
			params.putInt("reservationsCount", existingInstance.getNumberOfBookings());
			TrackingManager.getInstance().trackScreen("MyStay Booking History", getActivity());
			TrackingManager.getInstance().trackPageView(TrackingConstants.PageViewEvent.RESERVATION_HISTORY, params);
		}
	}

	public final void trackFindBookingForm() {
		TrackingManager.getInstance().trackPageView(TrackingConstants.PageViewEvent.FIND_BOOKING_FORM);
		TrackingManager.getInstance().trackScreen("Find Booking Form", getActivity());
	}

	public final void setupViewPager(final ViewPager viewPager) {
		// The fragment's own arguments, which may be null, are handed to the adapter for the
		// find-booking page.
		viewPager.setAdapter(new ReservationsPagerAdapter(getChildFragmentManager(), getResources(), getArguments()));
		viewPager.addOnPageChangeListener(this);

		if (tabLayout != null) {
			tabLayout.setupWithViewPager(viewPager);

			// Runs after setupWithViewPager has created the tabs from the adapter titles, giving
			// each tab the shared custom title layout.
			for (int i = 0; i < tabLayout.getTabCount(); i++) {
				TabLayout.Tab tab = tabLayout.getTabAt(i);
				if (tab != null) {
					tab.setCustomView(R.layout.view_tab_title_layout);
				}
			}
		}
		// Removing and re-adding places this listener after the one setupWithViewPager registered,
		// so it is notified later.
		viewPager.removeOnPageChangeListener(this);
		viewPager.addOnPageChangeListener(this);
	}

	@Override
	public void restoreInstanceState(Bundle savedInstanceState) {
		super.restoreInstanceState(savedInstanceState);
		// Defaults to true when the key is missing from the bundle.
		firstVisit = savedInstanceState.getBoolean("KEY_FIRST_VISIT", true);
	}

	@Override
	public void onAttach(Context context) {
		// Dependencies are injected before the base class's onAttach runs.
		injectDependencies();
		super.onAttach(context);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.my_reservations_and_find_bookings_fragment, container, false);
		appBarView = view.findViewById(R.id.appbar);
		tabLayout = view.findViewById(R.id.reservations_tab_layout);
		viewPager = view.findViewById(R.id.reservations_viewpager);
		setupViewPager(viewPager);

		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The cast throws ClassCastException if the host activity is not an AppCompatActivity.
		ActionBar supportActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
		if (supportActionBar != null) {
			supportActionBar.setElevation(savedElevation);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean("KEY_FIRST_VISIT", firstVisit);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		if (firstVisit) {
			// Posted to the app bar's queue, so the shadow is set after the current pass instead
			// of during view creation.
			appBarView.post(() -> PixelUtils.setShadowVisible(appBarView, true));
			firstVisit = false;
		}

		ActionBar supportActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
		if (supportActionBar != null) {
			savedElevation = supportActionBar.getElevation();
			supportActionBar.setElevation(0);
		}

		if (viewPager != null && getArguments() != null &&
				getArguments().getBoolean("showFindBooking", false)) {
			// Index 1 is FIND_BOOKINGS in the adapter's Page order.
			viewPager.setCurrentItem(1);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// Called on every scroll step, clearing the icon of each tab.
		for (int i = 0; i < tabLayout.getTabCount(); i++) {
			TabLayout.Tab tab = tabLayout.getTabAt(i);
			if (tab != null) {
				tab.setIcon(null);
			}
		}
	}

	@Override
	public void showProgressDialog() {
	}

	@Override
	public void onPageSelected(int position) {
		// Positions follow Page order: 0 is the booking list and 1 is the find-booking form; any
		// other position sends nothing.
		switch (position) {
			case 0:
				trackBookingHistory();
				break;
			case 1:
				trackFindBookingForm();
				break;
			default:
				break;
		}
	}

	@Override
	public int getTitleResId() {
		return R.string.Menu_MyBookings;
	}

	/**
	 * Builds both pages from the Page enum: resources supply the tab titles, and arguments go only
	 * to the find-booking page.
	 */
	public static class ReservationsPagerAdapter extends FragmentPagerAdapter {
		public final Resources resources;
		public final Bundle arguments;

		public ReservationsPagerAdapter(FragmentManager fm, Resources resources, Bundle arguments) {
			super(fm);
			this.resources = resources;
			this.arguments = arguments;
		}

		@Override
		public Fragment getItem(int position) {
			final Fragment fragment;
			switch (getPage(position)) {
				case MY_BOOKINGS:
					fragment = MyBookingsFragment.newInstance();
					break;
				// Covers FIND_BOOKINGS, which gets the host's arguments; when the host came from
				// newFindBookingInstance, these carry the reference number and last name.
				default:
					fragment = FindBookingFragment.newInstance();
					fragment.setArguments(arguments);
					break;
			}
			return fragment;
		}

		@Override
		public int getCount() {
			// The page count equals the number of Page constants, which is two.
			return Page.values().length;
		}

		public enum Page {
			MY_BOOKINGS, FIND_BOOKINGS
		}

		public final Page getPage(final int position) {
			// The position is used directly as the enum ordinal, so a value outside 0 to 1 throws
			// ArrayIndexOutOfBoundsException.
			return Page.values()[position];
		}

		@Override
		public CharSequence getPageTitle(int position) {
			switch (getPage(position)) {
				case MY_BOOKINGS://My bookings
					return resources.getString(R.string.Menu_MyBookings);
				default://Find booking
					return resources.getString(R.string.Menu_Search_Booking);
			}
		}
	}
}
