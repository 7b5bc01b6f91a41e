/*
 * Holds the saved setup of one home-screen search shortcut as plain mutable fields, each with a
 * getter and setter: place, stay, room counts, filters, and the widget's label and icon name. No
 * accessor checks or converts anything, so a fresh instance has 0 in every number and null in
 * every string until set. Callers own rules such as nights above zero or minPrice not above
 * maxPrice.
 */
package com.garnolor.android.search.appwidget;

/**
 * What one home-screen shortcut widget searches for, as its configuration dialog saved it: the
 * location, rooms, nights and start day, the filters, and the widget's label and icon. Ids of 0
 * mean none.
 */
public class AppShortcutConfigurationState {
    /**
     * Stored as given; the class itself never compares or looks up widget ids.
     */
    public int widgetId;
    public String locationName;
    public int locationId;
    public int poiId;
    /**
     * An int index rather than a date; which day it maps to is left to the code that reads it.
     */
    public int startDayIndex;
    public int nights;
    public int sr;
    public int dr;
    public String hotelChain;
    public int minStars;
    /**
     * The only fractional filter; star and price limits are whole numbers.
     */
    public double minRating;
    /**
     * Whole-number price limits, kept with the currency string beside them; no conversion happens
     * here.
     */
    public int minPrice;
    public int maxPrice;
    public String currency;
    public String widgetLabel;
    /**
     * A resource name as text, not an int resource id.
     */
    public String shortcutIconResourceName;

    public int getWidgetId() {
        return widgetId;
    }

    public void setWidgetId(int widgetId) {
        this.widgetId = widgetId;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public int getLocationId() {
        return locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public int getPoiId() {
        return poiId;
    }

    public void setPoiId(int poiId) {
        this.poiId = poiId;
    }

    public int getStartDayIndex() {
        return startDayIndex;
    }

    public void setStartDayIndex(int startDayIndex) {
        this.startDayIndex = startDayIndex;
    }

    public int getNights() {
        return nights;
    }

    public void setNights(int nights) {
        this.nights = nights;
    }

    /** Single rooms. */
    public int getSr() {
        return sr;
    }

    public void setSr(int sr) {
        this.sr = sr;
    }

    /** Double rooms. */
    public int getDr() {
        return dr;
    }

    public void setDr(int dr) {
        this.dr = dr;
    }

    public String getHotelChain() {
        return hotelChain;
    }

    public void setHotelChain(String hotelChain) {
        this.hotelChain = hotelChain;
    }

    public int getMinStars() {
        return minStars;
    }

    public void setMinStars(int minStars) {
        this.minStars = minStars;
    }

    public double getMinRating() {
        return minRating;
    }

    public void setMinRating(double minRating) {
        this.minRating = minRating;
    }

    public int getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(int minPrice) {
        this.minPrice = minPrice;
    }

    public int getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(int maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getWidgetLabel() {
        return widgetLabel;
    }

    public void setWidgetLabel(String widgetLabel) {
        this.widgetLabel = widgetLabel;
    }

    public String getShortcutIconResourceName() {
        return shortcutIconResourceName;
    }

    public void setShortcutIconResourceName(String shortcutIconResourceName) {
        this.shortcutIconResourceName = shortcutIconResourceName;
    }
}
