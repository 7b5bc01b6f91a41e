/*
 * Shows every hotel information section on one scrolling screen by hosting five fragments. Each
 * fragment gets the caller's instruction extras plus a show-all flag. newIntent packs those extras
 * and an initial-scroll flag into the launch intent. onCreate reads them back, adds the fragments
 * on a fresh start only and, when the flag is set, tells the scroll view which container to show
 * first. Every resume reports the screen to the tracking manager.
 */
package com.garnolor.android.hoteldetail.information.allinformation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garnolor.android.R;
import com.garnolor.android.common.app.HrsBaseFragmentActivity;
import com.garnolor.android.hoteldetail.information.InitialChildShowingScrollView;

import unnamed.ApplicationComponentHolder;
import unnamed.BenefitsFragment;
import unnamed.HotelAmenitiesFragment;
import unnamed.HotelInformationHotelDataFragment;
import unnamed.HotelServicesFragment;
import unnamed.HotelRoomAmenitiesFragment;
import unnamed.TrackingManager;

public class AllInformationActivity extends HrsBaseFragmentActivity {
	
	public static Intent newIntent(final Context context, final boolean hotelAmenitiesInitiallyVisible, final Bundle instructions) {
		final Intent i = new Intent(context, AllInformationActivity.class);
		// The caller's bundle is copied in first, so the scroll flag is added after it and wins if
		// the bundle holds the same key.
		i.putExtras(instructions);
		i.putExtra(EXTRA_SCROLL_TO_HOTEL_AMENITIES, hotelAmenitiesInitiallyVisible);
		return i;
	}
		
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		initComponent(((ApplicationComponentHolder.Builder) null).build());
		super.onCreate(savedInstanceState);

		setContentView(R.layout.new_hotel_details_all_information_activity);
		setupToolbar();

        setToolbarTitle(R.string.Information_Information_Title);

        // Fragments are added only on a fresh start; after recreation the saved state is left to
        // restore them.
        if(savedInstanceState == null) {
			final View rootView = findViewById(android.R.id.content);
			// Copies the intent extras so that setting the show-all flag does not alter the intent
			// itself; all five fragments receive this same bundle.
			final Bundle instructionsWithShowAllMode = new Bundle(this.getIntent().getExtras());
			instructionsWithShowAllMode.putBoolean("arg.show_all.mode", true);

			addFragment(rootView, R.id.hotel_information_benefits_fragment, BenefitsFragment.newInstance(instructionsWithShowAllMode));
			addFragment(rootView, R.id.hotel_information_hotel_data_fragment, HotelInformationHotelDataFragment.newInstance(instructionsWithShowAllMode));
			addFragment(rootView, R.id.hotel_information_hotel_services_fragment, HotelServicesFragment.newInstance(instructionsWithShowAllMode));
			addFragment(rootView, R.id.hotel_information_room_amenities_fragment, HotelRoomAmenitiesFragment.newInstance(instructionsWithShowAllMode));
			addFragment(rootView, R.id.hotel_information_hotel_amenities_fragment, HotelAmenitiesFragment.newInstance(instructionsWithShowAllMode));
			if(getIntent().getBooleanExtra(EXTRA_SCROLL_TO_HOTEL_AMENITIES, false)){
				InitialChildShowingScrollView scrollView = (InitialChildShowingScrollView) findViewById(R.id.scroll_view);
				scrollView.setInitialShowingChild(findViewById(R.id.hotel_information_hotel_data_fragment));
			}
        }
    }

	@Override
	public void onResume() {
		super.onResume();
		TrackingManager.getInstance().trackScreen("Hotel Detail Additional Information", this);
	}

	private final static String EXTRA_SCROLL_TO_HOTEL_AMENITIES = "extra_scroll_to_hotel_amenities";

}
