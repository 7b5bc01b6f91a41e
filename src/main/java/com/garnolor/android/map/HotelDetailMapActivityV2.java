/*
 * Shows the hotels of a HotelMapModel as text lines, one per hotel with its name and coordinates.
 * createIntent leaves the model in HotelMapHolder under this class and puts only the deal-mode
 * flag in the intent. onCreate reads the model back, and onDestroy clears it when the activity
 * finishes for good.
 */
package com.garnolor.android.map;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.garnolor.android.common.app.HrsBaseFragmentActivity;
import com.garnolor.android.common.searchresult.BaseSearchResultHotelModel;
import com.garnolor.android.common.searchresult.HotelMapModel;

import unnamed.HotelMapHolder;

/**
 * The full-screen map of one hotel, opened from the location page of the hotel details. The map
 * model travels through HotelMapHolder, as for the search result map; without it the screen closes
 * at once. Map rendering has no engine here, so the hotel and its position are shown in the map's
 * place.
 */
public class HotelDetailMapActivityV2 extends HrsBaseFragmentActivity {
    public static final String EXTRA_DEAL_MODE = "extra_deal_mode";

    public boolean dealMode;
    public TextView hotelView;

    public static Intent createIntent(Context context, HotelMapModel hotelMapModel, boolean dealMode) {
        // The model is stored before the intent exists, so the activity must be started through
        // this method to find it.
        HotelMapHolder.getInstance().setHotelMap(hotelMapModel, HotelDetailMapActivityV2.class);
        Intent intent = new Intent(context, HotelDetailMapActivityV2.class);
        intent.putExtra(EXTRA_DEAL_MODE, dealMode);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dealMode = getIntent().getBooleanExtra(EXTRA_DEAL_MODE, false);
        HotelMapModel model = HotelMapHolder.getInstance().getHotelMapModel();
        // A null model, a null hotel list or an empty list all end the screen before any view is
        // set.
        if (model == null || model.getHotels() == null || model.getHotels().isEmpty()) {
            finish();
            return;
        }
        StringBuilder text = new StringBuilder();
        for (BaseSearchResultHotelModel hotel : model.getHotels()) {
            // A newline goes between entries, not after the last.
            if (text.length() > 0) {
                text.append('\n');
            }
            // A hotel without a name falls back to its key; one named Alpha at 52.5, 13.4 becomes
            // "Alpha (52.5, 13.4)".
            String name = hotel.getHotelName() != null ? hotel.getHotelName() : hotel.getHotelKey();
            text.append(name).append(" (").append(hotel.getLatitude()).append(", ").append(hotel.getLongitude()).append(')');
        }
        hotelView = new TextView(this);
        hotelView.setText(text);
        setContentView(hotelView);
    }

    @Override
    public void onDestroy() {
        // On a configuration change isFinishing is false, so the model stays in the holder for the
        // recreated activity.
        if (isFinishing()) {
            HotelMapHolder.getInstance().clearHotelMap(HotelDetailMapActivityV2.class);
        }
        super.onDestroy();
    }
}
