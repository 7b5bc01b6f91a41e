/*
 * Holds the data and view state for a hotel's location screen: name, stars, address, an optional
 * corporate address, a list of distances to landmarks and the hotel's geo position. Values reach
 * the screen through binding annotations that pair a view id with a property name, and each setter
 * stores its value and then fires the property names whose getters depend on it. Clicks are routed
 * to the inherited callback, a HotelLocationView, which handles maps, navigation, the clipboard
 * and toasts. setHotelGeoPosition validates the position and then picks either the Google path
 * (showMap) or the Baidu path (showBaiduMap). For that reason setView, setUseBaiduMap and
 * setMapAvailable should be called before it.
 */
package com.garnolor.android.hoteldetail.location;

import com.garnolor.android.R;
import com.garnolor.android.common.model.Distance;
import com.garnolor.android.common.model.GeoPositionWithCountry;
import com.garnolor.android.common.presentationmodel.PresentationModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.AddressFormatter;
import unnamed.BindingAnnotations;
import unnamed.CommonUtils;
import unnamed.GeoPositionUtils;
import unnamed.MapSearchHost;

public class HotelLocationPresentationModel extends PresentationModel<HotelLocationPresentationModel.HotelLocationView> {

    public static final long serialVersionUID = 7213221473739874578L;
    /**
     * Transient, so it is not written if this model is serialized. It is read only in
     * setHotelGeoPosition, which calls it without a null check, so it must be set before any valid
     * position arrives.
     */
    public transient MapSearchHost view;
    /**
     * Switched only through showMap and showBaiduMap, which each set this flag and baiduMapVisible
     * to opposite values, so after either call exactly one map is marked visible.
     */
    public boolean googleMapVisible = false;
    public boolean baiduMapVisible = false;
    public boolean baiduMapHotelIconVisible = false;
    /**
     * Null means the text is hidden (see isCurrentDistanceTextVisible); the bound getter turns
     * null into an empty string.
     */
    public String currentDistanceText;
    public String hotelLocationText;
    /**
     * Gates both map paths (showMap and showBaiduMap) as well as the visibility of the map
     * container.
     */
    public boolean mapAvailable;
    /**
     * Transient; positions passed to the per-row bindings index this list, and each item's key is
     * 1 to 5 as produced by toDistanceItems.
     */
    public transient List<HotelDistanceItem> distanceItems;
    public String hotelName;
    public int hotelStars;
    public HotelAddressItem hotelAddress;
    /**
     * Null hides the corporate address text and makes its long click do nothing.
     */
    public CorporateAddressItem corporateAddressItem;
    public HotelMapLauncherData hotelMapLauncherData;
    /**
     * Also decides whether address clicks start navigation, not only whether the button shows.
     */
    public boolean navigateButtonVisible;
    /**
     * Recomputed by detectPhone at the start of setDistanceItems and setHotelGeoPosition; it
     * changes distance row text, the tap toast and the Baidu zoom.
     */
    public boolean isPhone;
    public boolean useBaiduMap;
    public GeoPositionWithCountry hotelGeoPosition;
    /**
     * True hides the loading indicator and makes the Google map view not clickable; both getters
     * return its inverse.
     */
    public boolean playServicesNeedsUpdate;

    public void setView(MapSearchHost view) {
        this.view = view;
    }

    public void setCurrentDistanceText(String currentDistanceText) {
        // Both names are fired because visibility is derived from whether this text is null.
        this.currentDistanceText = currentDistanceText;
        firePropertyChanged("property_current_distance_text");
        firePropertyChanged("property_current_distance_text_visibility");
    }

    public void setHotelLocationText(String hotelLocationText) {
        // The container visibility is fired too, because isContainerVisible reads this text.
        this.hotelLocationText = hotelLocationText;
        firePropertyChanged("property_hotel_location_text");
        firePropertyChanged("distanceAndLocationVisibility");
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
        firePropertyChanged("property_hotel_name_text");
    }

    public void setMapAvailable(boolean mapAvailable) {
        this.mapAvailable = mapAvailable;
        firePropertyChanged("propertyMapsContainerVisibility");
    }

    public void setNavigateButtonVisible(boolean navigateButtonVisible) {
        this.navigateButtonVisible = navigateButtonVisible;
        firePropertyChanged("property_navigate_button_visible");
    }

    public void setPlayServicesNeedsUpdate(boolean playServicesNeedsUpdate) {
        this.playServicesNeedsUpdate = playServicesNeedsUpdate;
        // Both bound getters return the inverse of this one flag, so a single change updates both
        // views.
        firePropertyChanged("propertyLoadingIndicatorVisibility");
        firePropertyChanged("propertyGoogleMapClickable");
    }

    @BindingAnnotations.PropertyBinding(
            id = R.id.property_hotel_location_corporate_address_text,
            property = "property_corporate_address_text"
    )
    public String getCorporateAddressText() {
        if (corporateAddressItem != null) {
            return corporateAddressItem.toString();
        } else {
            return "";
        }
    }

    @BindingAnnotations.PropertyBinding(id = R.id.property_hotel_location_current_distance_text, property = "property_current_distance_text")
    public String getCurrentDistanceText() {
        return currentDistanceText == null ? "" : currentDistanceText;
    }

    @BindingAnnotations.ContentDescriptionBinding(id = R.id.distance_item_text_view, property = "distances_content_description")
    public String getDistanceContentDescription(int position) {
        // Returns the target name as the row's description only when accessibility is enabled, and
        // an empty string otherwise.
        return resourceProvider.isAccessibilityEnabled() ? distanceItems.get(position).getTargetName() : "";
    }

    @BindingAnnotations.DrawableBinding(id = R.id.distance_item_image_view, property = "distances_drawable")
    public int getDistanceItemImageViewRes(int position) {
        // Uses the same key numbering as buildDistanceText; an unknown key gets a transparent
        // drawable, so the row keeps its layout but shows no icon.
        switch (distanceItems.get(position).getDistanceKey()) {
            case 1:
                return R.drawable.icon_city_center;
            case 2:
                return R.drawable.icon_airport;
            case 3:
                return R.drawable.icon_trainstation;
            case 4:
                return R.drawable.icon_trade_fair;
            case 5:
                return R.drawable.icon_highway;
            default:
                return R.drawable.transparent_dummy_resource;
        }
    }

    @BindingAnnotations.PropertyBinding(id = R.id.distance_item_text_view, property = "distances_text")
    public String getDistanceText(int position) {
        // Passes false, so on phones the row shows only the distance and on other devices the full
        // formatted line; onDistanceItemClicked shows the full line on phones.
        return buildDistanceText(position, false);
    }

    @BindingAnnotations.CountBinding(id = 2131297026, property = "distances_count")
    public int getDistancesCount() {
        // The count binding decides how many rows are bound, using positions 0 to size minus 1.
        return distanceItems.size();
    }

    @BindingAnnotations.PropertyBinding(id = R.id.property_hotel_location_address_text, property = "property_hotel_address_text")
    public String getHotelLocationAddressText() {
        return hotelAddress.toString();
    }

    @BindingAnnotations.PropertyBinding(id = R.id.property_hotel_location_text, property = "property_hotel_location_text")
    public String getHotelLocationText() {
        return hotelLocationText;
    }

    @BindingAnnotations.PropertyBinding(id = R.id.property_hotel_location_hotel_name_text, property = "property_hotel_name_text")
    public String getHotelNameText() {
        return hotelName;
    }

    @BindingAnnotations.IntBinding(id = R.id.property_hotel_location_hotel_sternebild_value, property = "hotelStars")
    public int getHotelStars() {
        return hotelStars;
    }

    @BindingAnnotations.ContentDescriptionBinding(id = R.id.property_hotel_location_hotel_sternebild_value, property = "hotelStarsContentDescription")
    public String getHotelStarsContentDescription() {
        // The star count is read out as a plain number string, and only when accessibility is
        // enabled.
        return resourceProvider.isAccessibilityEnabled() ? Integer.toString(hotelStars) : "";
    }

    public void setUseBaiduMap(boolean useBaiduMap) {
        // Fires no property change; the value is read later by setHotelGeoPosition, showMap,
        // showBaiduMap and onAddressClicked, so it has to be set before them.
        this.useBaiduMap = useBaiduMap;
    }

    @BindingAnnotations.BooleanBinding(id = R.id.property_hotel_location_baidu_map_hotel_icon, property = "property_hotel_baidu_map_hotel_icon_visible")
    public boolean isBaiduMapHotelIconVisible() {
        return baiduMapHotelIconVisible;
    }

    @BindingAnnotations.BooleanBinding(id = R.id.property_hotel_location_baidu_map, property = "property_hotel_baidu_map_visible")
    public boolean isBaiduMapVisible() {
        return baiduMapVisible;
    }

    @BindingAnnotations.BooleanBinding(id = R.id.hotel_location_distance_and_address_container, property = "distanceAndLocationVisibility")
    public boolean isContainerVisible() {
        // Shown when at least one distance exists or the location text is non-empty. For example,
        // an empty list together with an empty text hides the whole container.
        return getDistancesCount() > 0 || !CommonUtils.isEmptyText((CharSequence) getHotelLocationText());
    }

    @BindingAnnotations.BooleanBinding(id = R.id.property_hotel_location_corporate_address_text, property = "property_corporate_address_visible")
    public boolean isCorporateAddressVisible() {
        return corporateAddressItem != null;
    }

    @BindingAnnotations.BooleanBinding(id = R.id.property_hotel_location_current_distance_text, property = "property_current_distance_text_visibility")
    public boolean isCurrentDistanceTextVisible() {
        return currentDistanceText != null;
    }

    @BindingAnnotations.BooleanBinding(id = R.id.property_hotel_location_google_map, property = "propertyGoogleMapClickable")
    public boolean isGoogleMapClickable() {
        return !playServicesNeedsUpdate;
    }

    @BindingAnnotations.BooleanBinding(id = 2131296929, property = "property_hotel_google_map_visible")
    public boolean isGoogleMapVisible() {
        return googleMapVisible;
    }

    @BindingAnnotations.BooleanBinding(id = R.id.property_hotel_location_loading_indicator, property = "propertyLoadingIndicatorVisibility")
    public boolean isLoadingVisible() {
        return !playServicesNeedsUpdate;
    }

    @BindingAnnotations.BooleanBinding(id = R.id.property_hotel_location_map_container, property = "propertyMapsContainerVisibility")
    public boolean isMapContainerVisible() {
        return mapAvailable;
    }

    @BindingAnnotations.BooleanBinding(id = R.id.property_hotel_location_navigate_button, property = "property_navigate_button_visible")
    public boolean isNavigateButtonVisible() {
        return navigateButtonVisible;
    }

    @BindingAnnotations.ClickBinding(id = 2131296965)
    public void onAddressClicked() {
        // With Baidu the click copies the hotel name and address; otherwise it tries navigation,
        // which also requires an address and a visible navigate button.
        if (useBaiduMap) {
            copyHotelInfoToClipboard();
        } else {
            onNavigateButtonClicked();
        }
    }

    @BindingAnnotations.LongClickBinding(id = 2131296965)
    public void onAddressLongClicked() {
        copyHotelInfoToClipboard();
    }

    @BindingAnnotations.ClickBinding(id = 2131296367)
    public void onBaiduMapClicked() {
        // Delegates to the Google map handler, so both map views open the same launcher data.
        onMapClicked();
    }

    @BindingAnnotations.ClickBinding(id = R.id.property_hotel_location_corporate_address_text)
    public void onCorporateAddressClicked() {
        // Navigation from the corporate address is allowed only while the navigate button is
        // visible.
        if (isNavigateButtonVisible()) {
            callback.navigateTo(corporateAddressItem.getStreet(), corporateAddressItem.getPostalCode(),
                    corporateAddressItem.getCity());
        }
    }

    @BindingAnnotations.LongClickBinding(id = R.id.property_hotel_location_corporate_address_text)
    public void onCorporateAddressLongClicked() {
        if (corporateAddressItem != null) {
            String street = corporateAddressItem.getStreet();
            // Copies the address without its distance line, labelled with the street; the toast
            // appears only when the callback reports that the copy worked.
            if (callback.copyToClipboard(street, corporateAddressItem.toAddressString())) {
                callback.showToast(resourceProvider.getString(R.string.Text_Copied_To_Clipboard));
            }
        }
    }

    @BindingAnnotations.ClickBinding(id = R.id.distance_item_layout)
    public void onDistanceItemClicked(int position) {
        // On phones the row shows only the distance, so a tap shows the full line (shortenText
        // true) as a toast; on other devices the tap does nothing.
        if (isPhone) {
            callback.showToast(buildDistanceText(position, true));
        }
    }

    @BindingAnnotations.ClickBinding(id = R.id.property_hotel_location_google_map)
    public void onMapClicked() {
        // Does nothing until setHotelMapLauncherData has supplied data.
        if (hotelMapLauncherData != null) {
            callback.openMap(hotelMapLauncherData);
        }
    }

    @BindingAnnotations.ClickBinding(id = R.id.property_hotel_location_navigate_button)
    public void onNavigateButtonClicked() {
        if (hotelAddress != null && isNavigateButtonVisible()) {
            callback.navigateTo(hotelAddress.getStreet(), hotelAddress.getPostalCode(),
                    hotelAddress.getCity());
        }
    }

    public void setHotelMapLauncherData(HotelMapLauncherData hotelMapLauncherData) {
        this.hotelMapLauncherData = hotelMapLauncherData;
    }

    public void setHotelStars(int hotelStars) {
        this.hotelStars = hotelStars;
        firePropertyChanged("hotelStars");
    }

    public final void setGoogleMapVisible(boolean googleMapVisible) {
        this.googleMapVisible = googleMapVisible;
        firePropertyChanged("property_hotel_google_map_visible");
    }

    public void setDistanceItems(List<HotelDistanceItem> distanceItems) {
        // Runs first so that row text bound after the count change uses the current device type.
        detectPhone();
        this.distanceItems = distanceItems;
        firePropertyChanged("distances_count");
        firePropertyChanged("distanceAndLocationVisibility");
    }

    public void showMap() {
        // The Google path needs Baidu to be off, a stored valid position and an available map. It
        // hides the Baidu view first, centres the camera at zoom 15 and adds a marker titled with
        // the hotel name.
        if (!useBaiduMap && hotelGeoPosition != null && mapAvailable) {
            setBaiduMapVisible(false);
            setGoogleMapVisible(true);
            callback.moveCamera(hotelGeoPosition.getLatitude(),
                    hotelGeoPosition.getLongitude(), 15.0F);
            callback.addMarker(hotelGeoPosition.getLatitude(), hotelGeoPosition.getLongitude(), hotelName);
        }
    }

    public void showBaiduMap() {
        // The Baidu path shows the Baidu view, hides its hotel icon and hides the Google view; the
        // map is then centred by callback.showMap in setHotelGeoPosition.
        if (useBaiduMap && mapAvailable) {
            setBaiduMapVisible(true);
            setBaiduMapHotelIconVisible(false);
            setGoogleMapVisible(false);
        }
    }

    public void setHotelAddress(HotelAddressItem hotelAddress) {
        this.hotelAddress = hotelAddress;
        firePropertyChanged("property_hotel_address_text");
    }

    public void setCorporateAddress(CorporateAddressItem corporateAddressItem) {
        this.corporateAddressItem = corporateAddressItem;
        firePropertyChanged("property_corporate_address_text");
        firePropertyChanged("property_corporate_address_visible");
    }

    public void copyHotelInfoToClipboard() {
        if (hotelName != null && hotelAddress != null) {
            // Gives the name on the first line followed by the two-line address from
            // HotelAddressItem.toString; the clipboard label is the hotel name.
            String clipboardText = hotelName + "\n" + hotelAddress.toString();
            if (callback.copyToClipboard(hotelName, clipboardText)) {
                callback.showToast(resourceProvider.getString(R.string.Text_Copied_To_Clipboard));
            }
        }
    }

    public final void setBaiduMapVisible(boolean baiduMapVisible) {
        this.baiduMapVisible = baiduMapVisible;
        firePropertyChanged("property_hotel_baidu_map_visible");
    }

    public void setHotelGeoPosition(GeoPositionWithCountry hotelGeoPosition) {
        detectPhone();
        // Rejects null, the exact point (0, 0) and anything GeoPositionUtils.isValidLocation
        // refuses. For example, (0, 12.5) passes the zero check because its longitude is not zero.
        // A rejected input leaves the stored position and map state unchanged.
        if (hotelGeoPosition != null && (Float.compare(hotelGeoPosition.getLatitude(), 0) != 0 ||
                Float.compare(hotelGeoPosition.getLongitude(), 0) != 0) &&
                GeoPositionUtils.isValidLocation(hotelGeoPosition.getLatitude(),
                        hotelGeoPosition.getLongitude())) {

            // The view resolves the position before it is stored; this line needs setView to have
            // been called.
            view.resolvePosition(hotelGeoPosition);
            this.hotelGeoPosition = hotelGeoPosition;

            firePropertyChanged("property_hotel_geo_position");
            // The Baidu map is centred at zoom 19 on phones and 15 elsewhere, while the Google
            // path always uses zoom 15 inside showMap.
            if (useBaiduMap) {
                showBaiduMap();
                if (isPhone) {
                    callback.showMap(hotelGeoPosition, 19);
                } else {
                    callback.showMap(hotelGeoPosition, 15);
                }
            } else {
                showMap();
            }
        }
    }

    public void setBaiduMapHotelIconVisible(boolean baiduMapHotelIconVisible) {
        this.baiduMapHotelIconVisible = baiduMapHotelIconVisible;
        firePropertyChanged("property_hotel_baidu_map_hotel_icon_visible");
    }

    public final void detectPhone() {
        // True only when the device_sw_type integer resource equals 1.
        isPhone = resourceProvider.getInteger(R.integer.device_sw_type) == 1;
    }

    public final String buildDistanceText(int position, boolean shortenText) {
        // Maps the row's key to its string template, and an unknown key yields an empty string.
        // Key 2 is airport and key 3 is train station, matching toDistanceItems.
        HotelDistanceItem distanceItem = distanceItems.get(position);
        switch (distanceItem.getDistanceKey()) {
            case 1:
                return buildDistanceLine(R.string.Hotel_Detail_Location_Distance_City_Centre,
                        distanceItem.getDistanceValue(), distanceItem.getTargetName(), shortenText);
            case 2:
                return buildDistanceLine(R.string.Hotel_Detail_Location_Distance_Airport,
                        distanceItem.getDistanceValue(), distanceItem.getTargetName(), shortenText);
            case 3:
                return buildDistanceLine(R.string.Hotel_Detail_Location_Distance_Trainstation,
                        distanceItem.getDistanceValue(), distanceItem.getTargetName(), shortenText);
            case 4:
                return buildDistanceLine(R.string.Hotel_Detail_Location_Distance_Tradefair,
                        distanceItem.getDistanceValue(), distanceItem.getTargetName(), shortenText);
            case 5:
                return buildDistanceLine(R.string.Hotel_Detail_Location_Distance_Highway,
                        distanceItem.getDistanceValue(), distanceItem.getTargetName(), shortenText);
            default:
                return "";
        }
    }

    public final String buildDistanceLine(int stringResId, int distance, String targetName, boolean
            shortenText) {
        // Takes the distance text from the callback. On phones without shortenText it returns that
        // text alone; otherwise it fills the template with the distance text and the target name.
        // For example, a phone row shows just the distance, while the tap toast (shortenText true)
        // shows the full sentence.
        String distanceText = callback.getDistanceUnitText(distance);
        if (isPhone && !shortenText) {
            return distanceText;
        }
        return resourceProvider.getFormattedString(stringResId, new Object[]{distanceText, targetName});
    }

    /**
     * Converts type strings to keys: city 1, airport 2, trainStation 3, fairtrade 4, highway 5.
     * Other types are dropped, input order is kept, and null or empty input gives a new empty
     * list.
     */
    public static List<HotelDistanceItem> toDistanceItems(List<Distance> distances) {
        List<HotelDistanceItem> distanceItems = new ArrayList<>();
        if (distances != null && distances.size() > 0) {
            for (Distance distance : distances) {
                if ("city".equals(distance.getType())) {
                    distanceItems.add(new HotelDistanceItem(1, distance.getValue(), distance.getTargetName()));
                } else if ("trainStation".equals(distance.getType())){
                    distanceItems.add(new HotelDistanceItem(3, distance.getValue(), distance.getTargetName()));
                } else if ("airport".equals(distance.getType())) {
                    distanceItems.add(new HotelDistanceItem(2, distance.getValue(), distance.getTargetName()));
                } else if ("fairtrade".equals(distance.getType())) {
                    distanceItems.add(new HotelDistanceItem(4, distance.getValue(), distance.getTargetName()));
                } else if ("highway".equals(distance.getType())) {
                    distanceItems.add(new HotelDistanceItem(5, distance.getValue(), distance.getTargetName()));
                }
            }
        }
        return distanceItems;
    }

    /**
     * Implemented by the screen and reached through the inherited callback; the model never
     * touches map or platform APIs directly.
     */
    public interface HotelLocationView {
        void addMarker(float latitude, float longitude, String title);

        void moveCamera(float latitude, float longitude, float zoom);

        void showMap(GeoPositionWithCountry geoPositionWithCountry, int zoom);

        void openMap(HotelMapLauncherData hotelMapLauncherData);

        void navigateTo(String address, String zip, String city);

        /**
         * Returns whether the copy worked; callers show the copied toast only when it returns
         * true.
         */
        boolean copyToClipboard(String label, String text);

        void showToast(String text);

        String getDistanceUnitText(int distanceInMeters);
    }

    /**
     * An address that also carries a distance line; toString puts that line first, while
     * toAddressString gives the plain address.
     */
    public static class CorporateAddressItem extends HotelAddressItem {

        public final String distanceText;

        public CorporateAddressItem(String distanceText, String street, String postalCode, String
                city, String district) {
            super(street, postalCode, city, district);
            this.distanceText = distanceText;
        }

        public String toAddressString() {
            return super.toString();
        }

        public String getDistanceText() {
            return distanceText;
        }

        @Override
        public String toString() {
            // For example, a distance text D gives "D", a newline, then the street, a newline and
            // the postal code plus formatted city.
            return getDistanceText() + "\n" + super.toString();
        }
    }

    public static class HotelAddressItem implements Serializable {

        public final String street;
        public final String postalCode;
        public final String city;
        public final String district;

        public HotelAddressItem(String street, String postalCode, String city, String district) {
            this.street = street;
            this.postalCode = postalCode;
            this.city = city;
            this.district = district;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getPostalCode() {
            return postalCode;
        }

        public String getStreet() {
            return street;
        }

        @Override
        public String toString() {
            // Two lines: the street, then the postal code, a space and the city and district
            // combined by AddressFormatter.
            return getStreet() + "\n" + getPostalCode() + " " + AddressFormatter.format(getCity(),
                    getDistrict());
        }
    }

    public static class HotelDistanceItem implements Serializable {

        public final int distanceKey;
        /**
         * May be null; getDistanceValue reports null as 0 so the distance text always gets a
         * number.
         */
        public final Integer distanceValue;
        public final String targetName;

        public HotelDistanceItem(int distanceKey, Integer distanceValue, String targetName) {
            this.distanceKey = distanceKey;
            this.distanceValue = distanceValue;
            this.targetName = targetName;
        }

        public int getDistanceKey() {
            return distanceKey;
        }

        public int getDistanceValue() {
            return distanceValue != null ? distanceValue : 0;
        }

        public String getTargetName() {
            return targetName;
        }
    }

    /**
     * Passed unchanged to the callback's openMap when either map view is clicked.
     */
    public static class HotelMapLauncherData implements Serializable {

        public final String hotelKey;
        public final GeoPositionWithCountry geoPositionWithCountry;

        public HotelMapLauncherData(String hotelKey, GeoPositionWithCountry geoPositionWithCountry) {
            this.hotelKey = hotelKey;
            this.geoPositionWithCountry = geoPositionWithCountry;
        }

        public GeoPositionWithCountry getGeoPositionWithCountry() {
            return geoPositionWithCountry;
        }

        public String getHotelKey() {
            return hotelKey;
        }

        public String getCountry() {
            // Null when no geo position was given; otherwise the position's ISO3 country code.
            return getGeoPositionWithCountry() != null ? geoPositionWithCountry.getIso3Country() :
                    null;
        }

    }
}
