/*
 * A plain holder that Gson fills field by field from the reply; any field absent from the JSON
 * stays null.
 */
package com.garnolor.android.common.autocompletion.model;

/**
 * One entry of the autocompletion service's JSON reply. type is "HOT" for a hotel, else the kind
 * of location: "LOC", "REG", "DIST", "POI" or "FPOI". countryId is the ISO 3166 two-letter code;
 * the deserializer adds iso3Country from it.
 */
public class HRSAutoCompletionResult {

    public String type;
    public String name;
    public String category;
    /**
     * Boxed types let a missing number stay null instead of reading as 0.
     */
    public Integer locationId;
    public Integer poiId;
    public Integer rank;
    public String countryId;
    public String iso3Country;
    public String iso3Language;
    public Double latitude;
    public Double longitude;
    public String hotelKey;
    public String hotelCode;
    public String chainCode;
    public String cityName;
}
