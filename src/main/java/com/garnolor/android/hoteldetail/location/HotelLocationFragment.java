/*
 * Shows a hotel's location page within hotel details. It can show an interactive map when the map
 * host reports ready, or otherwise a map image loaded into an ImageView, along with address,
 * distance entries and an optional corporate target address. restorePresentationModel registers
 * this fragment and deviceConfig as views of the presentation model, which then calls back into
 * this fragment to draw markers, move the camera, load map images, open the full map or start
 * navigation. Hotel data arrives through onHotelDetailsLoaded, which fills the model and, only in
 * current-location mode, starts a location request for the distance text. The nested behavior
 * places the map container relative to the address card inside a CoordinatorLayout.
 */
package com.garnolor.android.hoteldetail.location;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.garnolor.android.R;
import com.garnolor.android.common.corporate.dao.CorporateLocations;
import com.garnolor.android.common.model.GeoPositionWithCountry;
import com.garnolor.android.common.model.hoteldetail.HotelDetailsModel;
import com.garnolor.android.common.model.myhrs.HotelModel;
import com.garnolor.android.common.model.newhoteldetails.RoomRatesModel;
import com.garnolor.android.common.presentationmodel.PresentationModel;
import com.garnolor.android.common.searchresult.BaseSearchResultHotelModel;
import com.garnolor.android.common.searchresult.HotelMapModel;
import com.garnolor.android.common.searchresult.SearchResultHotelModel;
import com.garnolor.android.common.tracking.TrackingConstants;
import com.garnolor.android.hoteldetail.HotelDetailsActivity;
import com.garnolor.android.map.HotelDetailMapActivityV2;

import java.util.ArrayList;

import unnamed.BaseHotelDetailsFragment;
import unnamed.BitmapUtils;
import unnamed.BookingTrackingHelper;
import unnamed.ClipboardHelper;
import unnamed.CommonUtils;
import unnamed.CorporateProfileManager;
import unnamed.CurrencyConverter2;
import unnamed.DebugUtils;
import unnamed.HotelDetailsPageFragment;
import unnamed.FetchLocationListener;
import unnamed.GeoPositionUtils;
import unnamed.HotelTrackingBundler;
import unnamed.HotelUtils;
import unnamed.ImageLoader;
import unnamed.LocationNotifier;
import unnamed.LocationProvider;
import unnamed.MapCameraUpdates;
import unnamed.MapDelegate;
import unnamed.MapImageRequestListener;
import unnamed.MapInitializer;
import unnamed.MapPositionImageLoader;
import unnamed.MapSearchHost;
import unnamed.PackageContext;
import unnamed.Sample;
import unnamed.SearchParameterStore;
import unnamed.TrackingManager;
import unnamed.ViewUtils;

public class HotelLocationFragment extends BaseHotelDetailsFragment<HotelLocationPresentationModel> implements MapInitializer.Callback, HotelLocationPresentationModel.HotelLocationView, MapPositionImageLoader.Listener, HotelDetailsPageFragment {

    /**
     * Static accessors that return this instance's presentationModel. The variants below all
     * return the same object under different names.
     */
    public static com.garnolor.android.common.presentationmodel.PresentationModel getPresentationModel(final HotelLocationFragment object) {
        return object.presentationModel;
    }

    /**
     * Static route into formatDistance, so code holding only the fragment reference can compute
     * the distance text; it returns null under the same conditions as formatDistance.
     */
    public static String formatDistanceForFragment(final HotelLocationFragment object, final GeoPositionWithCountry east, final Sample currentLocation) {
        return object.formatDistance(east, currentLocation);
    }

    public static PresentationModel getPresentationModelForLayout(final HotelLocationFragment object) {
        return object.presentationModel;
    }

    public static PresentationModel getPresentationModelForState(final HotelLocationFragment object) {
        return object.presentationModel;
    }

    public static PresentationModel getPresentationModelForBinding(final HotelLocationFragment object) {
        return object.presentationModel;
    }

    public static PresentationModel getPresentationModelForTracking(final HotelLocationFragment object) {
        return object.presentationModel;
    }

    @Override
    public void restorePresentationModel(final Bundle args) {
        // The superclass restores the model first, so the casts and setters below act on the
        // restored instance rather than a fresh one.
        super.restorePresentationModel(args);
        final HotelLocationPresentationModel model = (HotelLocationPresentationModel) this.presentationModel;
        model.setView((HotelLocationPresentationModel.HotelLocationView) this);
        // deviceConfig is refreshed before its flags are read, so the three model flags below come
        // from its current state. The image-map mode is chosen exactly when isReady is false,
        // which matches onViewCreated creating the interactive map only when isReady is true.
        this.deviceConfig.refresh();
        this.presentationModel.setView(this.deviceConfig);
        presentationModel.setUseBaiduMap(!deviceConfig.isReady());
        this.presentationModel.setMapAvailable(this.deviceConfig.isEnabledHost());
        this.presentationModel.setPlayServicesNeedsUpdate(this.deviceConfig.isActive());
        // The corporate address is shown only when both arguments are present. A missing poi id
        // falls back to -1, which findCorporateLocation matches only if some sub-location really
        // has that id.
        if (this.getArguments() != null && this.getArguments().containsKey("arg_target_location_poi_id") && this.getArguments().containsKey("arg_distance_to_target_text")) {
            this.showCorporateAddress(this.getArguments().getInt("arg_target_location_poi_id", -1), this.getArguments().getString("arg_distance_to_target_text"));
        }
    }

    @Override
    public boolean copyToClipboard(final String label, final String text) {
        return ClipboardHelper.copyToClipboard(this.getContext(), label, text);
    }

    @Override
    public HotelLocationPresentationModel createPresentationModel() {
        return new HotelLocationPresentationModel();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.hotel_details_location_fragment;
    }

    @Override
    public void trackPageView(final boolean userAction) {
        // Casts the host to HotelDetailsActivity, so this fails if the fragment is hosted
        // elsewhere. It also relies on dealTracker, which onCreate creates.
        final HotelDetailsActivity activity = (HotelDetailsActivity) getActivity();
        final ArrayList<Pair<RoomRatesModel.RoomModel, RoomRatesModel.RoomRateModel>> selectedRoomRates = activity.getSelectedRoomRates();
        final ArrayList<Pair<RoomRatesModel.RoomModel, RoomRatesModel.RoomRateModel>> roomRates = activity.getRoomRates();
        final HotelDetailsModel hotelDetails = activity.getHotelDetails();
        this.hotelDetailTracker.buildPageViewBundle(this.getContext(), hotelDetails, selectedRoomRates, roomRates, TrackingConstants.PageViewEvent.HOTEL_DETAIL_LOCATION, userAction, dealTracker.readSearchParameter());
        TrackingManager.getInstance().trackScreen("Hotel Detail Location", getActivity());
    }

    public boolean applyTransitionNames(final boolean allowAnimations) {
        if (this.getArguments() == null) {
            return false;
        }
        final String hotelKey = this.getArguments().getString("hotel_key");
        // Uses |= rather than ||, so the hotel name view is still given its transition name even
        // when the stars view already changed. Both names embed the hotel key from the arguments,
        // so different hotels get different names; the result is false when the arguments bundle
        // is absent.
        boolean isChanged = ViewUtils.setTransitionNameIfVisible(this.getView(), R.id.info_summary_hotel_stars, this.getString(R.string.transition_name_hotel_stars, new Object[] { hotelKey }), !allowAnimations);
        isChanged |= ViewUtils.setTransitionNameIfVisible(this.getView(), R.id.hotel_name_text, this.getString(R.string.transition_name_hotel_name, new Object[] { hotelKey }), !allowAnimations);
        return isChanged;
    }

    @Override
    public void showToast(final String message) {
        // The duration 0 is the value of Toast.LENGTH_SHORT.
        Toast.makeText(this.getContext(), message, 0).show();
    }

    @Override
    public void onAttach(final Context context) {
        // initialize() runs before the superclass attach, ahead of onCreate, which reads
        // trackerFactory.
        this.initialize();
        super.onAttach(context);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.getArguments() != null) {
            // Defaults to false when the key is absent, which makes fetchLocation return without
            // requesting a position.
            this.currentLocationMode = this.getArguments().getBoolean("arg_is_current_location");
        }
        // The tracker is created once per fragment, using the deal flag from the arguments.
        this.dealTracker = this.trackerFactory.create(this.isDealMode());
    }

    @Override
    public void onMapReady(final MapDelegate map) {
        // googleMap stays null until this callback, so addMarker and moveCamera do nothing if the
        // model calls them earlier. The model is told to show the map only after the reference is
        // stored.
        this.googleMap = map;
        this.googleMap.getSettings().setEnabled(false);
        this.presentationModel.showMap();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When the map host is enabled, the interactive map is initialized only if the host is
        // ready, and the container behavior is forced expanded. When the host is disabled, the
        // behavior is removed so the container is laid out as a plain child.
        if (this.deviceConfig.isEnabledHost()) {
            if (this.deviceConfig.isReady()) {
                final SupportMapFragment supportMapFragment = (SupportMapFragment) this.getChildFragmentManager().findFragmentById(R.id.googleMap);
                new MapInitializer(supportMapFragment, this);
            }
            // The navigate button needs both Play Services and an installed maps app, as checked
            // in canShowRoute.
            if (this.canShowRoute()) {
                this.presentationModel.setNavigateButtonVisible(true);
            }
            else {
                this.presentationModel.setNavigateButtonVisible(false);
            }
            final ViewGroup.LayoutParams layoutParams = view.findViewById(R.id.hotel_maps_container).getLayoutParams();
            if (layoutParams instanceof CoordinatorLayout.LayoutParams) {
                final CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) layoutParams).getBehavior();
                // Expanded makes layoutDependsOn use a slide offset of 1.0, so the map starts
                // below the full height of the address card.
                if (behavior instanceof MapsContainerBehavior) {
                    MapsContainerBehavior.updateExpanded((MapsContainerBehavior) behavior, true);
                }
            }
        }
        else {
            final ViewGroup.LayoutParams otherLayoutParams = view.findViewById(R.id.hotel_maps_container).getLayoutParams();
            if (otherLayoutParams instanceof CoordinatorLayout.LayoutParams) {
                ((CoordinatorLayout.LayoutParams) otherLayoutParams).setBehavior(null);
            }
        }
        // Looked up on every view creation; loadBaiduMapImage and showMap depend on this
        // reference.
        this.baiduMapView = (ImageView) view.findViewById(R.id.baiduMap);
    }

    @Override
    public String getDistanceUnitText(final int distanceMeters) {
        // Passes true as the second formatter argument, whereas formatDistance passes false for
        // the same formatter.
        return this.distanceFormatter.formatDistance(distanceMeters, true);
    }

    public final boolean canShowRoute() {
        return CommonUtils.isPlayServicesAvailable(new PackageContext(this.getActivity())) && HotelUtils.hasMapsApp(this.getActivity());
    }

    /**
     * Returns the first sub-location whose poi id equals the given id. The top-level entry itself
     * is not compared. The result is null when the user is not logged in, when there are no
     * locations or sub-locations, or when nothing matches.
     */
    public final CorporateLocations findCorporateLocation(final int poiId) {
        if (this.corporateLocationsSource.isLoggedIn()) {
            final CorporateLocations allLocations = this.corporateLocationsSource.getLocations();
            if (allLocations != null) {
                final ArrayList<CorporateLocations> list = allLocations.getSubLocations();
                if (list != null) {
                    for (final CorporateLocations location : list) {
                        if (CommonUtils.equalsNullSafe(location.getPoiId(), poiId)) {
                            return location;
                        }
                    }
                }
            }
        }
        return null;
    }

    public final void showCorporateAddress(final int poiId, final String distanceText) {
        if (this.corporateLocationsSource.isLoggedIn()) {
            final CorporateLocations location = this.findCorporateLocation(poiId);
            if (location != null) {
                // Null street and city become empty strings, and a present zip code gains a
                // trailing space so it can sit directly before the city; for example, zip 10115
                // becomes "10115 ". The distance text is inserted into the localized heading
                // string.
                final HotelLocationPresentationModel.CorporateAddressItem addressItem = new HotelLocationPresentationModel.CorporateAddressItem(this.getString(R.string.Ci_Poi_ToTarget_Text, new Object[] { distanceText }), (location.getStreet() != null) ? location.getStreet() : "", (location.getZipCode() != null) ? (location.getZipCode() + " ") : "", (location.getCity() != null) ? location.getCity() : "", null);
                this.presentationModel.setCorporateAddress(addressItem);
            }
        }
    }

    @Override
    public void onHotelDetailsLoaded(final HotelDetailsModel hotelDetails) {
        // The same geo position feeds the displayed position, the map launcher data and the
        // location request. fetchLocation comes last, after the model already holds the hotel
        // data.
        this.presentationModel.setHotelLocationText(hotelDetails.getLocationDescription());
        this.presentationModel.setHotelGeoPosition(hotelDetails.getGeoPositionWithCountry());
        this.presentationModel.setHotelName(hotelDetails.getHotelName());
        this.presentationModel.setHotelStars(hotelDetails.getStars());
        final HotelLocationPresentationModel.HotelAddressItem addressItem = new HotelLocationPresentationModel.HotelAddressItem(hotelDetails.getStreet(), hotelDetails.getPostalCode(), hotelDetails.getCity(), hotelDetails.getDistrict());
        this.presentationModel.setHotelAddress(addressItem);
        ((HotelLocationPresentationModel) this.presentationModel).setDistanceItems(HotelLocationPresentationModel.toDistanceItems(hotelDetails.getDistanceList()));
        final HotelLocationPresentationModel.HotelMapLauncherData mapLauncherData = new HotelLocationPresentationModel.HotelMapLauncherData(hotelDetails.getHotelKey(), hotelDetails.getGeoPositionWithCountry());
        this.presentationModel.setHotelMapLauncherData(mapLauncherData);
        this.fetchLocation(hotelDetails.getGeoPositionWithCountry());
    }

    public final void fetchLocation(final GeoPositionWithCountry hotelPosition) {
        // Outside current-location mode no location request is started, so no distance to the
        // current position is produced.
        if (!this.currentLocationMode) {
            return;
        }
        // The listener receives this fragment and the hotel position that was captured when the
        // details loaded, not a position read later from the model.
        final LocationNotifier locationNotifier = this.locationRequestFactory.getLocationApi(true);
        locationNotifier.setListener(new FetchLocationListener(this, hotelPosition));
        locationNotifier.start();
    }

    public final boolean isDealMode() {
        return this.getArguments() != null && this.getArguments().getBoolean("dealMode", false);
    }

    public final String formatDistance(final GeoPositionWithCountry position, final Sample currentLocation) {
        // Returns null unless both positions are present and valid. The current location uses the
        // Sample's min value as latitude and its max value as longitude.
        if (position != null && GeoPositionUtils.isValidLocation(position.getLatitude(), position.getLongitude()) && currentLocation != null && GeoPositionUtils.isValidLocation(currentLocation.getMinValue(), currentLocation.getMaxValue())) {
            // Location.distanceBetween may also write bearings into the array, so it gets three
            // slots; only slot 0, the distance in meters, is used.
            final float[] distanceInBetween = new float[3];
            Location.distanceBetween(currentLocation.getMinValue(), currentLocation.getMaxValue(), position.getLatitude(), position.getLongitude(), distanceInBetween);
            // The cast truncates, so 1234.9 meters becomes 1234 before formatting.
            final int distanceToHotel = (int)distanceInBetween[0];
            return this.distanceFormatter.formatDistance(distanceToHotel, false);
        }
        return null;
    }

    @Override
    public void addMarker(final float lat, final float lon, final String key) {
        // Does nothing until onMapReady has stored the map.
        if (this.googleMap != null) {
            final LatLng hotelLatlng = new LatLng(lat, lon);
            // The marker icon is rendered from the POI drawable with 33 and 29 passed as its size,
            // and the hotel key becomes the marker title.
            googleMap.addMarker(new MarkerOptions().position(hotelLatlng).icon(BitmapUtils.drawableToBitmap(R.drawable.icon_map_poi, this.getContext(), 33, 29)).title(key));
            // Only when DebugUtils reports enabled, the marker coordinates are exposed as the
            // map's content description.
            if (DebugUtils.isEnabled()) {
                this.googleMap.setContentDescription(hotelLatlng.toString());
            }
        }
    }

    @Override
    public void loadBaiduMapImage(final GeoPositionWithCountry position, final int zoomLevel) {
        // Uses the view's measured width and height, so the view must already be measured,
        // otherwise the size passed to formatPosition is zero. The bitmap is delivered to
        // MapImageRequestListener together with this fragment and the target view.
        ImageLoader.with(this.getContext()).load(this.deviceConfig.formatPosition(baiduMapView.getMeasuredWidth(), baiduMapView.getMeasuredHeight(), zoomLevel, position)).asBitmap().into(new MapImageRequestListener(this, baiduMapView));
        if (DebugUtils.isEnabled()) {
            final LatLng hotelLatlng = new LatLng(position.getLatitude(), position.getLongitude());
            this.baiduMapView.setContentDescription(hotelLatlng.toString());
        }
    }

    @Override
    public void moveCamera(final float lat, final float lon, final float zoom) {
        if (this.googleMap != null) {
            this.googleMap.moveCamera(MapCameraUpdates.zoomTo(new LatLng(lat, lon), zoom));
        }
    }

    @Override
    public void showMap(final GeoPositionWithCountry position, final int zoomLevel) {
        // Hands the image view, this fragment as listener, the position and the zoom to
        // MapPositionImageLoader; the fragment implements that loader's Listener interface.
        new MapPositionImageLoader(this.baiduMapView, this, position, zoomLevel);
    }

    @Override
    public void openMap(final HotelLocationPresentationModel.HotelMapLauncherData mapData) {
        // Nothing happens without launcher data or a position. Otherwise a one-hotel map model is
        // built, centred on that hotel, and the detail map screen is started with the current deal
        // flag.
        if (mapData != null && mapData.getGeoPositionWithCountry() != null) {
            final GeoPositionWithCountry east = mapData.getGeoPositionWithCountry();
            final ArrayList<BaseSearchResultHotelModel> hotels = new ArrayList<BaseSearchResultHotelModel>();
            final BaseSearchResultHotelModel hotel = new SearchResultHotelModel();
            hotel.setHotelKey(mapData.getHotelKey());
            hotel.setLatitude(east.getLatitude());
            hotel.setLongitude(east.getLongitude());
            hotel.setIso3Country(mapData.getCountry());
            hotels.add(hotel);
            final HotelMapModel hotelMapModel = new HotelMapModel();
            hotelMapModel.setHotels(hotels);
            hotelMapModel.setGeoPosition(east);
            HotelUtils.launchActivity(this.getActivity(), HotelDetailMapActivityV2.createIntent(this.getActivity(), hotelMapModel, this.isDealMode()));
        }
    }

    public final void trackRouteClick() {
        // Sends two events for one click. The first is an item-click event with fixed element and
        // page names. The second is a click-element event whose bundle comes from
        // BookingTrackingHelper.addClickInfo.
        final Bundle clickEvent = new Bundle();
        clickEvent.putString("elementClickName", "planRoute");
        clickEvent.putString("elementClickPosition", "bottom");
        clickEvent.putString("elementClickAdditionalInfo", "extLink");
        clickEvent.putString("omniturePageName", "HD:Location");
        clickEvent.putString("omnitureHierName", "hotel detail");
        TrackingManager.getInstance().trackEvent(TrackingConstants.Event.ITEM_CLICKED, clickEvent);
        final Bundle params = new Bundle();
        final Bundle emsParams = BookingTrackingHelper.addClickInfo(params, "Show Route", 0, "Click on Route Link");
        TrackingManager.getInstance().trackEvent(TrackingConstants.Event.CLICK_ELEMENT, emsParams);
    }

    @Override
    public void navigateTo(final String hotelKey, final String hotelName, final String country) {
        // Tracking runs before maps are opened, so the click is recorded even if opening maps
        // fails. Maps are opened with the application context, not the activity.
        this.trackRouteClick();
        final HotelModel hotelModel = new HotelModel();
        hotelModel.setHotelKey(hotelKey);
        hotelModel.setHotelName(hotelName);
        hotelModel.setCountry(country);
        HotelUtils.openMapsForHotel(this.getActivity().getApplicationContext(), hotelModel);
    }

    /**
     * Null until onMapReady runs.
     */
    public MapDelegate googleMap;
    /**
     * Set in onViewCreated.
     */
    public ImageView baiduMapView;

    public LocationProvider locationRequestFactory;
    /**
     * Read from the arguments in onCreate; it gates fetchLocation.
     */
    public boolean currentLocationMode;

    public CorporateProfileManager corporateLocationsSource;

    public CurrencyConverter2 distanceFormatter;
    public HotelTrackingBundler hotelDetailTracker;
    public SearchParameterStore.CurrentLocationFactory trackerFactory;

    /**
     * Decides map availability, the map mode and the Play Services update flag, and builds the map
     * image source in loadBaiduMapImage.
     */
    public MapSearchHost deviceConfig;
    /**
     * Created in onCreate from trackerFactory; trackPageView reads search parameters from it.
     */
    public SearchParameterStore dealTracker;

    public static HotelLocationFragment newInstance(final Bundle args, boolean isDealMode) {
        final HotelLocationFragment hotelLocationFragment = new HotelLocationFragment();
        // Writes the deal flag into the caller's bundle before attaching it, so args must be
        // non-null and the caller's bundle is changed.
        args.putBoolean("dealMode", isDealMode);
        hotelLocationFragment.setArguments(args);
        return hotelLocationFragment;
    }

    /**
     * Behavior for a FrameLayout map container that depends on the address card. It positions the
     * container at a fraction of the card's height and grows the parent by the same amount.
     */
    public static class MapsContainerBehavior extends CoordinatorLayout.Behavior<FrameLayout> {

        public MapsContainerBehavior() {
        }

        public MapsContainerBehavior(final Context context, final AttributeSet attrs) {
            super(context, attrs);
        }

        /**
         * Parent height captured on the first dependent change; 0 means it has not yet been
         * captured.
         */
        public int initialHeight;
        public float slideOffset;
        public boolean expanded;

        public static void updateExpanded(final MapsContainerBehavior behavior, final boolean flag) {
            behavior.setExpanded(flag);
        }

        public final void setExpanded(final boolean flag) {
            this.expanded = flag;
        }

        @Override
        public boolean layoutDependsOn(final CoordinatorLayout parent, final FrameLayout child, final View dependency) {
            // Recomputes the offset on every call: 1.0 when expanded, 0.7 when the parent's tag is
            // "tablet", and 0.8 otherwise. Only the address card container counts as a dependency.
            if (this.expanded) {
                slideOffset = 1.0f;
            }
            else if ("tablet".equals(parent.getTag())) {
                slideOffset = 0.7f;
            }
            else {
                slideOffset = 0.8f;
            }
            return dependency.getId() == R.id.hotel_address_card_container;
        }

        @Override
        public boolean onDependentViewChanged(final CoordinatorLayout parent, final FrameLayout child, final View dependency) {
            // For example, with a card 500 pixels tall and an offset of 0.8, the child's y becomes
            // 400 and the parent's height becomes its initial height plus 400. initialHeight is
            // captured only once, so repeated calls do not keep adding to an already grown height;
            // if the parent height is still 0, it is captured again on a later call.
            final float translationY = slideOffset * dependency.getHeight();
            child.setY(translationY);
            if (initialHeight == 0) {
                initialHeight = parent.getHeight();
            }
            final ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
            layoutParams.height = (int)(initialHeight + translationY);
            parent.setLayoutParams(layoutParams);
            return super.onDependentViewChanged(parent, child, dependency);
        }
    }
}
