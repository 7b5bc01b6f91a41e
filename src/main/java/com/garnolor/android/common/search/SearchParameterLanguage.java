/*
 * Pairs a language code with a country variant and parcels both strings in a fixed order that the
 * Parcel constructor reads back; either string may be null.
 */
package com.garnolor.android.common.search;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.SearchParameterLanguageCreator;

public class SearchParameterLanguage implements Parcelable {

    public String languageIso3;
    public String variantCountry;

    public SearchParameterLanguage() {
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(languageIso3);
        dest.writeString(variantCountry);
    }

    public SearchParameterLanguage(Parcel in) {
        languageIso3 = in.readString();
        variantCountry = in.readString();
    }

    /**
     * Parcel looks up this creator when the object is read as a nested Parcelable, as
     * SearchParameterLocation does.
     */
    public static final Parcelable.Creator<SearchParameterLanguage> CREATOR = new SearchParameterLanguageCreator();
}
