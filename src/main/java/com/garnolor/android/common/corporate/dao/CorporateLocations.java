/*
 * Models a node of a location tree read from Simple XML that is also Java-serializable. Each node
 * keeps its address fields and a list of child locations. getSubLocations flattens everything
 * below a node, using a recursive helper that walks the tree depth first.
 */
package com.garnolor.android.common.corporate.dao;

import java.io.Serializable;
import java.util.ArrayList;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * A node of a corporate client's location tree (the company's offices and sites). The root that the
 * profile holds carries the first level as child locations; a location with a POI id is a place that
 * searches and hotel distances can refer to.
 */
@Default(value = DefaultType.FIELD, required = false)
public class CorporateLocations implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized objects readable after a rebuild, as long as the
     * fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private String name;

    /**
     * Integer rather than int, so an absent id stays null instead of 0.
     */
    private Integer locationId;

    private Integer poiId;

    private String street;

    private String zipCode;

    private String city;

    private String countryCode;

    private String iso3Country;

    private ArrayList<CorporateLocations> childLocations;

    public CorporateLocations() {
    }

    public String getName() {
        return name;
    }

    public Integer getLocationId() {
        return locationId;
    }

    public Integer getPoiId() {
        return poiId;
    }

    public String getStreet() {
        return street;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getCity() {
        return city;
    }

    /**
     * The ISO 3166 two-letter code of the location's country.
     */
    public String getCountryCode() {
        return countryCode;
    }

    public String getIso3Country() {
        return iso3Country;
    }

    /**
     * The locations one level below this one; null for a leaf.
     */
    public ArrayList<CorporateLocations> getChildLocations() {
        // Returns the stored list itself, so changes made to it change the tree.
        return childLocations;
    }

    /**
     * Every location below this one, at any depth, parents before their children.
     */
    public ArrayList<CorporateLocations> getSubLocations() {
        // The node it is called on is not in the result; a leaf gives an empty list.
        ArrayList<CorporateLocations> result = new ArrayList<>();
        collectSubLocations(this, result);
        return result;
    }

    /**
     * Preorder walk: a root with children A (which has child A1) and B yields A, A1, B. Null
     * entries are skipped, and the recursion goes as deep as the tree.
     */
    private static void collectSubLocations(CorporateLocations parent, ArrayList<CorporateLocations> result) {
        if (parent.childLocations == null) {
            return;
        }
        for (CorporateLocations child : parent.childLocations) {
            if (child != null) {
                result.add(child);
                collectSubLocations(child, result);
            }
        }
    }
}
