/*
 * Holds one location suggestion as public nullable fields with getters and some setters; missing
 * numbers stay null. getDisplayName falls back to the location name, so a location built in the
 * app without a display name from the service still has a label.
 */
package com.garnolor.android.common.model.autocompletion;

/**
 * A suggested location: a city, region, district or point of interest ("LOC", "REG", "DIST",
 * "POI"), or a company location ("FPOI"). For a point of interest, rank is its search code.
 */
public class AutoCompletionLocation extends AutoCompletionResult {

    /**
     * Boxed so that null marks a value the service left out; unboxing a null one into an int
     * throws NullPointerException.
     */
    public Integer locationId;
    public Integer poiId;
    public Integer rank;
    public String locationName;
    public String locationType;
    public String source;
    public String iso3Country;
    public String iso3Language;
    /**
     * Null, not NaN as in AutoCompletionHotel, marks a missing coordinate.
     */
    public Double latitude;
    public Double longitude;

    public AutoCompletionLocation() {
    }

    /**
     * The name of the service; a location made in the app has only its location name.
     */
    @Override
    public String getDisplayName() {
        // Example: displayName null and locationName set to a city name return that city name; a
        // non-null displayName wins, even when it is empty.
        return displayName != null ? displayName : locationName;
    }

    public Integer getLocationId() {
        return locationId;
    }

    public void setLocationId(Integer locationId) {
        this.locationId = locationId;
    }

    public Integer getPoiId() {
        return poiId;
    }

    public void setPoiId(Integer poiId) {
        this.poiId = poiId;
    }

    public Integer getRank() {
        return rank;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getLocationType() {
        return locationType;
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }

    public String getSource() {
        return source;
    }

    public String getIso3Country() {
        return iso3Country;
    }

    public void setIso3Country(String iso3Country) {
        this.iso3Country = iso3Country;
    }

    public String getIso3Language() {
        return iso3Language;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }
}
