/*
 * Hosts the full list of rates for one room. createIntent stores the caller's bundle, the deal
 * flag and the selected room and rate indexes as extras. On first creation, onCreate turns those
 * extras into arguments for HotelOfferRoomRatesFragment with both the show-all and full-details
 * flags set. Tapping the content view finishes the activity, and every resume sends a tracking
 * screen event.
 */
package com.garnolor.android.hoteldetail.offer.roomrates;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garnolor.android.R;
import com.garnolor.android.common.app.HrsBaseFragmentActivity;

import unnamed.ApplicationComponentHolder;
import unnamed.ClickListeners;
import unnamed.HotelOfferRoomRatesFragment;
import unnamed.TrackingManager;

public class HotelOfferRoomRatesActivity extends HrsBaseFragmentActivity {

    private static final String HOTEL_DETAILS_FULL_DETAILS_MODE = "hotelDetailsFullDetailsRequired";

    public static Intent createIntent(final Context context, final Bundle bundle, final int selectedRoomRateIndex, final int selectedRateForRoom,
                                      final boolean isOffer) {
        final Intent intent = new Intent(context, HotelOfferRoomRatesActivity.class);
        intent.putExtras(bundle);
        // The isOffer argument is stored under the extra_is_deal key, the same key the offer
        // details screen reads.
        intent.putExtra("extra_is_deal", isOffer);
        intent.putExtra("selected_room_rate_index", selectedRoomRateIndex);
        intent.putExtra("selected_rate_for_room", selectedRateForRoom);
        return intent;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        inject(((ApplicationComponentHolder.Provider2) null).getInstance());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hotel_details_room_rates_activity);

        // Skipped after recreation, since the fragment manager restores the fragment that was
        // shown before.
        if (savedInstanceState == null) {
            final View contentView = findViewById(android.R.id.content);
            // Working on a copy keeps the two added flags off the launching intent.
            final Bundle arguments = new Bundle(getIntent().getExtras());
            arguments.putBoolean("arg.show_all.mode", true);
            arguments.putBoolean(HOTEL_DETAILS_FULL_DETAILS_MODE, true);

            showFragment(contentView, R.id.hotel_details_multi_room_dialog_fragment, HotelOfferRoomRatesFragment.newInstance(arguments));
        }

        findViewById(R.id.content).setOnClickListener(ClickListeners.wrap(view -> finish()));
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackingManager.getInstance().trackScreen("Hotel Detail Further Room Rates", this);
    }

}
