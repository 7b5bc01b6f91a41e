/*
 * Lays out a map fragment frame with a details panel at its foot and acts as the fragment's
 * MapFragmentListener. onHotelSelected looks up the tapped key in the HotelMapHolder model and
 * binds the panel. onMapClicked hides the panel and clears the fragment's selection. A tap on the
 * panel hands the bound hotel to HotelDetailsNavigator together with the search parameters from
 * this activity's intent. The model is read from the holder on each call, not cached in a field.
 */
package com.garnolor.android.map;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garnolor.android.R;
import com.garnolor.android.common.app.HrsBaseFragmentActivity;
import com.garnolor.android.common.corporate.dao.CorporateLocations;
import com.garnolor.android.common.search.SearchParameter;
import com.garnolor.android.common.searchresult.HotelMapModel;
import com.garnolor.android.common.searchresult.SearchResultHotelModel;
import com.garnolor.android.common.tracking.gtm.HotelDetailsScreenOrigin;

import unnamed.ApplicationComponentHolder;
import unnamed.CurrencyConverter2;
import unnamed.HotelDetailsNavigator;
import unnamed.HotelMapLookup;
import unnamed.MapFragmentApi;
import unnamed.MapFragmentListener;
import unnamed.SearchParameterStore;
import unnamed.FeatureFlags3;
import unnamed.HotelMapHolder;
import unnamed.HotelsMapHelper;
import unnamed.SearchTracker;
import unnamed.TrackingManager;
import unnamed.TrackingPreferences;
import unnamed.TransitionHelper;

/**
 * The full-screen map of a search's results. The results come from HotelMapHolder, where the
 * result screen put them before opening this one; without them the screen closes at once. The map
 * fragment shows them as markers, as on the result screen's own map; a tapped marker's hotel shows
 * in the panel below the map, and a tap on the panel opens the hotel's details.
 */
public class HotelsMapActivityV2 extends HrsBaseFragmentActivity implements MapFragmentListener {
    public CurrencyConverter2 currencyConverter;
    public SearchParameterStore.CurrentLocationFactory currentLocationFactory;
    public FeatureFlags3 featureFlags;
    public HotelsMapHelper mapHelper;
    public SearchTracker searchTracker;
    public TrackingManager trackingManager;
    public TrackingPreferences trackingPreferences;

    public MapFragmentApi mapFragment;
    public MarkerBottomDetailsView markerDetailsView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // mapHelper is assigned nowhere in this class, so it must be in place from this call
        // before the fragment is created further down.
        injectComponent(ApplicationComponentHolder.Companion.getInstance());
        super.onCreate(savedInstanceState);
        HotelMapModel model = HotelMapHolder.getInstance().getHotelMapModel();
        // Unlike the hotel detail map, this screen accepts an empty hotel list; only a missing
        // model or list closes it.
        if (model == null || model.getHotels() == null) {
            finish();
            return;
        }
        FrameLayout content = new FrameLayout(this);
        FrameLayout mapFrame = new FrameLayout(this);
        mapFrame.setId(R.id.hotels_map_fragment_frame);
        content.addView(mapFrame, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        markerDetailsView = new MarkerBottomDetailsView(this);
        // Hidden until the first marker is tapped, so the click below never meets an unbound
        // panel.
        markerDetailsView.setVisibility(View.GONE);
        // The hotel is read at tap time, so it is whatever onHotelSelected bound last.
        markerDetailsView.setOnClickListener(view -> openHotelDetails(markerDetailsView.hotel));
        content.addView(markerDetailsView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(content);

        // As on the result screen: a restored map fragment is reused, and gets its listener again.
        mapFragment = (MapFragmentApi) getSupportFragmentManager().findFragmentByTag("tagHotelMapFragment");
        if (mapFragment == null) {
            // Only a missing fragment is created; replace puts it into the map frame under the
            // same tag the lookup above uses.
            mapFragment = mapHelper.mapProvider.getMapSearch(false);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.hotels_map_fragment_frame, mapFragment.getFragment(), "tagHotelMapFragment").commit();
        }
        mapFragment.setMapListener(this);
    }

    @Override
    public void onHotelSelected(String hotelKey) {
        HotelMapModel model = HotelMapHolder.getInstance().getHotelMapModel();
        // A missing model, or a key not found in it, leaves the panel as it was.
        SearchResultHotelModel hotel = model != null ? HotelMapLookup.findHotel(model.getHotels(), hotelKey) : null;
        if (hotel != null) {
            markerDetailsView.bind(hotel);
            markerDetailsView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCorporateLocationSelected(CorporateLocations location) {
        // this map shows no company locations
    }

    @Override
    public void onMapClicked() {
        // Hiding the panel and clearing the fragment's selection together keep the two in step.
        markerDetailsView.setVisibility(View.GONE);
        mapFragment.clearSelection();
    }

    public final void openHotelDetails(SearchResultHotelModel hotel) {
        // The search parameters and the current-position flag come from this activity's own
        // intent, the flag defaulting to false. They are passed on unchanged with the model from
        // the holder.
        SearchParameter parameter = getIntent().getParcelableExtra("extra_original_search_params");
        HotelDetailsNavigator.openHotelDetailsWithTransition(this, 0, hotel.getHotelName(), hotel.getHotelKey(), parameter,
                getIntent().getBooleanExtra("extra_original_current_position_search", false),
                HotelMapHolder.getInstance().getHotelMapModel(), false, null, null, null,
                new TransitionHelper(featureFlags), HotelDetailsScreenOrigin.MAP, currencyConverter, Float.NaN, Float.NaN);
    }
}
