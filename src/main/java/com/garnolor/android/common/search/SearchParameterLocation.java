/*
 * Describes a search location and parcels it so it can travel inside SearchParameter: type,
 * coordinates, name, country, IDs, rank, source and language. Instances are built from either a
 * service location or an autocompletion result, and the two constructors fill different subsets.
 * Only the autocompletion constructor sets rank and source. locationType is copied from a service
 * location but set from an autocompletion result only for the "FPOI" source.
 */
package com.garnolor.android.common.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.garnolor.android.common.model.autocompletion.AutoCompletionLocation;
import com.garnolor.android.common.soapcore.baseclasses.HRSGeoPosition;
import com.garnolor.android.common.soapcore.baseclasses.HRSLanguage;
import com.garnolor.android.common.soapcore.baseclasses.HRSLocation;

import unnamed.SearchParameterLocationCreator;

public class SearchParameterLocation implements Parcelable {

    public String locationType;
    /**
     * Boxed types let a missing value stay null instead of defaulting to zero.
     */
    public Double latitude;
    public Double longitude;
    public String locationName;
    public String iso3Country;
    public Integer locationId;
    public Integer poiId;
    public Integer rank;
    public String source;
    public SearchParameterLanguage language;

    public SearchParameterLocation() {
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(locationType);
        // writeValue writes a type tag with the value and accepts null, so the boxed fields keep
        // their null state across the parcel.
        dest.writeValue(latitude);
        dest.writeValue(longitude);
        dest.writeString(locationName);
        dest.writeString(iso3Country);
        dest.writeValue(locationId);
        dest.writeValue(poiId);
        dest.writeValue(rank);
        // The nested language is written before source, matching the read order in the Parcel
        // constructor.
        dest.writeParcelable(language, flags);
        dest.writeString(source);
    }

    public SearchParameterLocation(HRSLocation hrsLocation) {
        poiId = hrsLocation.getPoiId();
        locationId = hrsLocation.getLocationId();
        locationName = hrsLocation.getLocationName();
        iso3Country = hrsLocation.getIso3Country();
        locationType = hrsLocation.getLocationType();
        HRSLanguage hrsLanguage = hrsLocation.getLocationLanguage();
        // If the source location has no language, language stays null.
        if (hrsLanguage != null) {
            language = new SearchParameterLanguage();

            language.languageIso3 = hrsLanguage.getIso3Language();
            language.variantCountry = hrsLanguage.getVariantISO3Country();
        }
        HRSGeoPosition position = hrsLocation.getGeoPosition();
        // Without a geo position, both coordinates stay null.
        if (position != null) {
            latitude = position.getLatitude();
            longitude = position.getLongitude();
        }
    }

    public SearchParameterLocation(AutoCompletionLocation autoCompletionLocation) {
        poiId = autoCompletionLocation.getPoiId();
        rank = autoCompletionLocation.getRank();
        locationId = autoCompletionLocation.getLocationId();
        locationName = autoCompletionLocation.getLocationName();
        iso3Country = autoCompletionLocation.getIso3Country();

        if (autoCompletionLocation.getIso3Language() != null) {
            language = new SearchParameterLanguage();
            language.languageIso3 = autoCompletionLocation.getIso3Language();
        }

        // Coordinates are copied as given here, null included, with no position check.
        latitude = autoCompletionLocation.getLatitude();
        longitude = autoCompletionLocation.getLongitude();
        if (autoCompletionLocation.getSource() != null) {
            source = autoCompletionLocation.getSource();
            // Only the "FPOI" source sets a type; for any other source, or none, locationType
            // stays null.
            if ("FPOI".equals(source)) {
                locationType = "companyLocation";
            }
        }
    }

    public SearchParameterLocation(Parcel in) {
        locationType = in.readString();
        // Values come back in write order, and each cast matches the boxed type that was written.
        latitude = (Double) in.readValue(Double.class.getClassLoader());
        longitude = (Double) in.readValue(Double.class.getClassLoader());
        locationName = in.readString();
        iso3Country = in.readString();
        locationId = (Integer) in.readValue(Integer.class.getClassLoader());
        poiId = (Integer) in.readValue(Integer.class.getClassLoader());
        rank = (Integer) in.readValue(Integer.class.getClassLoader());
        language = in.readParcelable(SearchParameterLanguage.class.getClassLoader());
        source = in.readString();
    }

    public static final Parcelable.Creator<SearchParameterLocation> CREATOR = new SearchParameterLocationCreator();
}
