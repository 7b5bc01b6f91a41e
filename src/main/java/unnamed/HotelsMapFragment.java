/*
 * Map screen of a hotel search result. onAttach injects the dependencies, and onMapReady builds
 * the cluster manager and renderer and runs the first updateHotels. After that, filter changes
 * rebuild the markers, and marker taps and renderer callbacks flow through the renderer's selected
 * marker. Each update rereads the model from HotelMapHolder and keeps only hotels that have
 * coordinates and pass the filter. It then moves the camera to the centre of the hotels shown.
 * Until onMapReady has run, clusterManager and renderer are null and updates are skipped.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.garnolor.android.common.corporate.dao.CorporateLocations;
import com.garnolor.android.common.searchresult.HotelMapModel;
import com.garnolor.android.common.searchresult.SearchResultHotelModel;
import com.garnolor.android.map.BaseMapFragment;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * The map of a search result: the hotels of the map model that HotelMapHolder keeps, as price
 * markers, grouped into clusters where they crowd. A text filter narrows them down.
 */
public class HotelsMapFragment extends BaseMapFragment implements MapFragmentApi, MapCallbackReceiver,
        HotelClusterRenderer.HotelClusterListener, MarkerRenderer<HotelMapItem> {

    public static final float DEFAULT_ZOOM = 12f;
    /**
     * Closer zoom, used only when centring on the device's own position.
     */
    public static final float MY_LOCATION_ZOOM = 14f;

    public MapFragmentListener mapListener;
    public ListCallbacks.Callback mapReadyListener;
    public int mapType = 1;
    public boolean playServicesNeedsUpdate;
    /**
     * Null or empty means no filtering. onMarkerRendered also compares it with hotel keys to
     * preselect a marker.
     */
    public String filterQuery;
    public CorporateLocations selectedCorporateLocation;
    public ClusterManager<HotelMapItem> clusterManager;
    public HotelClusterRenderer renderer;
    /**
     * Nothing in this class changes it, so clustering and the camera both use DEFAULT_ZOOM here.
     */
    public float zoom = DEFAULT_ZOOM;
    /**
     * Shows the markers' prices as the list does; set by the injection.
     */
    public PriceDisplay priceDisplay;

    /**
     * The flag is stored in the arguments under arg_hrs_deal.
     */
    public static HotelsMapFragment newInstance(boolean isHrsDeal) {
        HotelsMapFragment fragment = new HotelsMapFragment();
        Bundle args = new Bundle();
        args.putBoolean("arg_hrs_deal", isHrsDeal);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // Injection must have set priceDisplay before onMapReady hands it to the renderer.
        FragmentInjector2.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onMapReady(MapDelegate map) {
        Context context = requireContext();
        // Created only here because it needs the ready map, and updateHotels returns early until
        // it exists.
        clusterManager = new ClusterManager<>(context, map);
        renderer = new HotelClusterRenderer(map, this, clusterManager, new MarkerForegroundHelper(),
                priceDisplay, context);
        renderer.setListener(this);
        clusterManager.setRenderer(renderer);
        // The listener returns true, reporting every marker tap as handled.
        map.setOnMarkerClickListener(marker -> {
            onMarkerClicked(marker);
            return true;
        });
        // The first fill runs here, because calls to updateHotels made before the map was ready
        // were dropped.
        updateHotels();
        // The ready listener is told only after the markers have been added.
        if (mapReadyListener != null) {
            mapReadyListener.onReady();
        }
    }

    /**
     * The map model this map shows.
     */
    public HotelMapModel getMapModel() {
        // Read from the shared holder on every call, so the map follows whichever model was stored
        // there last.
        return HotelMapHolder.getInstance().getHotelMapModel();
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void setMapListener(MapFragmentListener listener) {
        this.mapListener = listener;
    }

    @Override
    public void setMapReadyListener(ListCallbacks.Callback listener) {
        this.mapReadyListener = listener;
    }

    @Override
    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    @Override
    public void setPlayServicesNeedsUpdate(boolean needsUpdate) {
        this.playServicesNeedsUpdate = needsUpdate;
    }

    @Override
    public void updateHotels() {
        // Before onMapReady there is nothing to draw into.
        if (clusterManager == null) {
            return;
        }
        HotelMapModel model = getMapModel();
        List<HotelMapItem> items = new ArrayList<>();
        // A null model leaves the list empty, so the update clears every marker.
        if (model != null) {
            for (SearchResultHotelModel hotel : model.getHotels()) {
                if (hotel.hasCoordinates() && matchesFilter(hotel)) {
                    items.add(new HotelMapItem(hotel));
                }
            }
        }
        // Old items are removed first, so repeated updates replace the markers rather than adding
        // to them.
        clusterManager.clearItems();
        clusterManager.addItems(items);
        clusterManager.cluster(zoom);
        // With no hotel shown, the camera stays where it is.
        if (!items.isEmpty()) {
            // This cluster of all shown items is built only so its getPosition can serve as the
            // camera target.
            Cluster<HotelMapItem> all = new Cluster<>();
            for (HotelMapItem item : items) {
                all.add(item);
            }
            map.moveCamera(MapCameraUpdates.zoomTo(all.getPosition(), zoom));
        }
    }

    /**
     * Case-insensitive. The query must equal the hotel key or occur in the hotel name. For
     * example, park matches the name Park Inn, and abc matches the key ABC.
     */
    public final boolean matchesFilter(SearchResultHotelModel hotel) {
        if (filterQuery == null || filterQuery.isEmpty()) {
            return true;
        }
        String query = filterQuery.toLowerCase();
        return query.equalsIgnoreCase(hotel.getHotelKey())
                || hotel.getHotelName() != null && hotel.getHotelName().toLowerCase().contains(query);
    }

    @Override
    public void filterHotels(String query) {
        // Stores the query and redraws at once. Passing null or an empty string shows every hotel
        // again.
        this.filterQuery = query;
        updateHotels();
    }

    @Override
    public void setSelectedCorporateLocation(CorporateLocations location) {
        this.selectedCorporateLocation = location;
    }

    @Override
    public void clearSelection() {
        // The renderer is null before onMapReady. The icon is reset before the reference is
        // dropped, so the marker stops looking selected.
        if (renderer != null && renderer.selectedMarker != null) {
            renderer.resetSelectedIcon();
            renderer.selectedMarker = null;
        }
        selectedCorporateLocation = null;
    }

    /**
     * Centres the map on the device's last known position, when location access allows.
     */
    @Override
    public void animateToMyLocation() {
        LocationManager manager = (LocationManager) requireContext().getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        // The network position is tried first and GPS second. A missing location permission or an
        // unknown provider ends with no location, and then the camera does not move.
        try {
            if (manager != null) {
                location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if (location == null) {
                    location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                }
            }
        } catch (SecurityException | IllegalArgumentException e) {
            location = null;
        }
        if (location != null) {
            map.moveCamera(MapCameraUpdates.zoomTo(new LatLng(location.getLatitude(), location.getLongitude()), MY_LOCATION_ZOOM));
        }
    }

    /**
     * A tap on a hotel's marker selects it on the map and tells the listener.
     */
    public void onMarkerClicked(MarkerWrapper marker) {
        // Taps on markers that map to no hotel item change nothing.
        HotelMapItem item = renderer.markerItems.getItem(marker);
        if (item != null) {
            // The renderer's selected marker is set before its listener is notified.
            renderer.onMarkerSelected(marker);
            renderer.notifyListener();
        }
    }

    @Override
    public void onSelectionChanged() {
        // Sends the hotel key of the renderer's selected marker to the map listener. Nothing is
        // sent when there is no listener or no item.
        HotelMapItem item = renderer.markerItems.getItem(renderer.selectedMarker);
        if (item != null && mapListener != null) {
            mapListener.onHotelSelected(item.hotel.getHotelKey());
        }
    }

    @Override
    public void onMarkerRendered(MarkerWrapper marker, HotelMapItem item) {
        // Exact, case-sensitive match. A marker whose hotel key equals the filter query is
        // selected as it is drawn, so filtering by key preselects that hotel.
        if (item.hotel.getHotelKey() != null && item.hotel.getHotelKey().equals(filterQuery)) {
            renderer.onMarkerSelected(marker);
        }
    }
}
