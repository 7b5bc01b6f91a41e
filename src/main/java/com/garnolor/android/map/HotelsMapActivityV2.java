package com.garnolor.android.map;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.garnolor.android.common.app.HrsBaseFragmentActivity;
import com.garnolor.android.common.searchresult.HotelMapModel;
import com.garnolor.android.common.searchresult.SearchResultHotelModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.CurrencyConverter2;
import unnamed.SearchParameterStore;
import unnamed.FeatureFlags3;
import unnamed.HotelMapHolder;
import unnamed.HotelsMapHelper;
import unnamed.SearchTracker;
import unnamed.TrackingManager;
import unnamed.TrackingPreferences;

/**
 * The full-screen map of a search's results. The results come from HotelMapHolder, where the
 * result screen put them before opening this one; without them the screen closes at once. Map
 * rendering has no engine here, so the hotels are listed in the map's place, above the panel of
 * marker details.
 */
public class HotelsMapActivityV2 extends HrsBaseFragmentActivity {
    public CurrencyConverter2 currencyConverter;
    public SearchParameterStore.CurrentLocationFactory currentLocationFactory;
    public FeatureFlags3 featureFlags;
    public HotelsMapHelper mapHelper;
    public SearchTracker searchTracker;
    public TrackingManager trackingManager;
    public TrackingPreferences trackingPreferences;

    public ListView hotelList;
    public MarkerBottomDetailsView markerDetailsView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HotelMapModel model = HotelMapHolder.getInstance().getHotelMapModel();
        if (model == null || model.getHotels() == null) {
            finish();
            return;
        }
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        hotelList = new ListView(this);
        markerDetailsView = new MarkerBottomDetailsView(this);
        content.addView(hotelList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        content.addView(markerDetailsView);
        setContentView(content);
        hotelList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, hotelNames(model.getHotels())));
    }

    public static List<String> hotelNames(List<SearchResultHotelModel> hotels) {
        List<String> names = new ArrayList<>();
        for (SearchResultHotelModel hotel : hotels) {
            names.add(hotel.getHotelName());
        }
        return names;
    }
}
