/*
 * Collects the name, key, place and range filters and the result paging of a hotel search into one
 * XML-mapped object. Three constructors build it: the full one stores each argument as given, the
 * mask one swaps chosen arguments for defaults before delegating to the full one, and the
 * no-argument one calls the mask one with every bit set. A default instance therefore has null
 * scalars and three fresh empty lists, and any null field is left out when written.
 */
package com.garnolor.android.common.soapcore.baseclasses;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.ElementList;

/**
 * The hotel search criterion element of the SOAP wire model.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSHotelSearchCriterion implements Serializable {

    private String hotelName;

    /**
     * Declared as ArrayList rather than List, so the constructor and setter accept only that
     * concrete type; entries go out as repeated hotelKeys elements.
     */
    @ElementList(entry = "hotelKeys", inline = true, required = false)
    private ArrayList<String> hotelKeys = new ArrayList<>();

    private HRSLocation location;

    private HRSGeoPosition geoPosition;

    /**
     * Boxed, so it can be null, and a null value is left out of the written XML; the same holds
     * for the numeric fields below.
     */
    private Integer perimeter;

    private Integer minCategory;

    private Integer maxCategory;

    private Double minAverageRating;

    /**
     * An inline list like hotelKeys, but typed as List, so any List implementation may be set.
     */
    @ElementList(entry = "hotelChainKeys", inline = true, required = false)
    private List<String> hotelChainKeys = new ArrayList<>();

    @ElementList(entry = "amenityKeys", inline = true, required = false)
    private List<String> amenityKeys = new ArrayList<>();

    private Integer maxResults;

    private Integer pageResults;

    private Integer firstResult;

    /**
     * Stores every argument as given, with no null checks or copies, so passing null for a list
     * leaves that field null and later changes to a passed list show through.
     */
    public HRSHotelSearchCriterion(String hotelName, ArrayList<String> hotelKeys, HRSLocation location,
            HRSGeoPosition geoPosition, Integer perimeter, Integer minCategory, Integer maxCategory,
            Double minAverageRating, List<String> hotelChainKeys, List<String> amenityKeys,
            Integer maxResults, Integer pageResults, Integer firstResult) {
        this.hotelName = hotelName;
        this.hotelKeys = hotelKeys;
        this.location = location;
        this.geoPosition = geoPosition;
        this.perimeter = perimeter;
        this.minCategory = minCategory;
        this.maxCategory = maxCategory;
        this.minAverageRating = minAverageRating;
        this.hotelChainKeys = hotelChainKeys;
        this.amenityKeys = amenityKeys;
        this.maxResults = maxResults;
        this.pageResults = pageResults;
        this.firstResult = firstResult;
    }

    // Default-argument constructor: bit i of mask set replaces argument i with its default value.
    public HRSHotelSearchCriterion(String hotelName, ArrayList<String> hotelKeys, HRSLocation location,
            HRSGeoPosition geoPosition, Integer perimeter, Integer minCategory, Integer maxCategory,
            Double minAverageRating, List<String> hotelChainKeys, List<String> amenityKeys,
            Integer maxResults, Integer pageResults, Integer firstResult, int mask,
            DefaultConstructorMarker marker) {
        // Each test picks the argument or its default by one bit, in parameter order from 1 for
        // hotelName to 4096 for firstResult. For example, mask 258 is 2 plus 256, so hotelKeys and
        // hotelChainKeys become new empty lists while every other argument passes through
        // unchanged. Lists default to fresh ArrayLists, so instances never share a default list;
        // all other fields default to null.
        this((mask & 1) != 0 ? null : hotelName, (mask & 2) != 0 ? new ArrayList<String>() : hotelKeys,
                (mask & 4) != 0 ? null : location, (mask & 8) != 0 ? null : geoPosition,
                (mask & 16) != 0 ? null : perimeter, (mask & 32) != 0 ? null : minCategory,
                (mask & 64) != 0 ? null : maxCategory, (mask & 128) != 0 ? null : minAverageRating,
                (mask & 256) != 0 ? new ArrayList<String>() : hotelChainKeys,
                (mask & 512) != 0 ? new ArrayList<String>() : amenityKeys,
                (mask & 1024) != 0 ? null : maxResults, (mask & 2048) != 0 ? null : pageResults,
                (mask & 4096) != 0 ? null : firstResult);
    }

    public HRSHotelSearchCriterion() {
        // 8191 is 2 to the 13th minus 1, so all thirteen low bits are set and every argument is
        // replaced; the nulls passed here are never used, which leaves null scalars and three
        // empty lists.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, 8191, null);
    }

    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public ArrayList<String> getHotelKeys() {
        return hotelKeys;
    }

    public void setHotelKeys(ArrayList<String> hotelKeys) {
        this.hotelKeys = hotelKeys;
    }

    public HRSLocation getLocation() {
        return location;
    }

    public void setLocation(HRSLocation location) {
        this.location = location;
    }

    public HRSGeoPosition getGeoPosition() {
        return geoPosition;
    }

    public void setGeoPosition(HRSGeoPosition geoPosition) {
        this.geoPosition = geoPosition;
    }

    public Integer getPerimeter() {
        return perimeter;
    }

    public void setPerimeter(Integer perimeter) {
        this.perimeter = perimeter;
    }

    public Integer getMinCategory() {
        return minCategory;
    }

    public void setMinCategory(Integer minCategory) {
        this.minCategory = minCategory;
    }

    public Integer getMaxCategory() {
        return maxCategory;
    }

    public void setMaxCategory(Integer maxCategory) {
        this.maxCategory = maxCategory;
    }

    public Double getMinAverageRating() {
        return minAverageRating;
    }

    public void setMinAverageRating(Double minAverageRating) {
        this.minAverageRating = minAverageRating;
    }

    public List<String> getHotelChainKeys() {
        return hotelChainKeys;
    }

    public void setHotelChainKeys(List<String> hotelChainKeys) {
        this.hotelChainKeys = hotelChainKeys;
    }

    public List<String> getAmenityKeys() {
        return amenityKeys;
    }

    public void setAmenityKeys(List<String> amenityKeys) {
        this.amenityKeys = amenityKeys;
    }

    public Integer getMaxResults() {
        return maxResults;
    }

    public void setMaxResults(Integer maxResults) {
        this.maxResults = maxResults;
    }

    public Integer getPageResults() {
        return pageResults;
    }

    public void setPageResults(Integer pageResults) {
        this.pageResults = pageResults;
    }

    public Integer getFirstResult() {
        return firstResult;
    }

    public void setFirstResult(Integer firstResult) {
        this.firstResult = firstResult;
    }
}
