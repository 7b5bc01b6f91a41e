/*
 * Holds one hotel suggestion as public fields with getters; the display name and selection fields
 * come from the superclass.
 */
package com.garnolor.android.common.model.autocompletion;

/**
 * A suggested hotel. The coordinates are NaN when the service gave none.
 */
public class AutoCompletionHotel extends AutoCompletionResult {

    public String hotelKey;
    public String hotelName;
    public String hotelCode;
    public String chainCode;
    public String cityName;
    /**
     * Test with Double.isNaN: a comparison such as latitude == Double.NaN is always false.
     */
    public double latitude = Double.NaN;
    public double longitude = Double.NaN;

    public String getHotelKey() {
        return hotelKey;
    }

    public String getHotelName() {
        return hotelName;
    }

    public String getHotelCode() {
        return hotelCode;
    }

    public String getChainCode() {
        return chainCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
