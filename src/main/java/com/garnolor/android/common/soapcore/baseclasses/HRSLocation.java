/*
 * Describes a place by ids, names, type, country, language and position, all optional XML
 * elements; HRSHotelSearchCriterion uses it as its location filter. It also implements
 * DestinationItem without adding any methods beyond its getters and setters, so the same object
 * read from the wire can be passed wherever that type is expected.
 */
package com.garnolor.android.common.soapcore.baseclasses;

import java.io.Serializable;

import com.garnolor.android.common.model.autocompletion.DestinationItem;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * The location element of the SOAP wire model.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSLocation implements Serializable, DestinationItem {

    /**
     * Both ids are boxed Integers, so an absent element leaves null rather than 0, and
     * auto-unboxing such a value throws.
     */
    private Integer locationId;

    private Integer poiId;

    /**
     * Two separate name strings; this class never derives one from the other.
     */
    private String locationName;

    private String displayName;

    /**
     * Raw string from the wire; no fixed set of values is enforced here.
     */
    private String locationType;

    private String iso3Country;

    private HRSLanguage locationLanguage;

    /**
     * Nested position element, separate from the language above; null when absent.
     */
    private HRSGeoPosition geoPosition;

    public HRSLocation() {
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

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getLocationType() {
        return locationType;
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }

    public String getIso3Country() {
        return iso3Country;
    }

    public void setIso3Country(String iso3Country) {
        this.iso3Country = iso3Country;
    }

    public HRSLanguage getLocationLanguage() {
        return locationLanguage;
    }

    public void setLocationLanguage(HRSLanguage locationLanguage) {
        this.locationLanguage = locationLanguage;
    }

    public HRSGeoPosition getGeoPosition() {
        return geoPosition;
    }

    public void setGeoPosition(HRSGeoPosition geoPosition) {
        this.geoPosition = geoPosition;
    }
}
