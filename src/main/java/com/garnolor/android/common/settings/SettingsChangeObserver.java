/*
 * Keeps five settings values, read from AppPreferences at construction or on update. Given the
 * current preferences, it answers which of those values differ now, and hasChanged is true when
 * any one does. The values also travel through a Parcel, and the Parcel constructor reads them
 * back in the order writeToParcel writes them.
 */
package com.garnolor.android.common.settings;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import unnamed.AppPreferences;
import unnamed.SettingsChangeObserverCreator;

/**
 * A snapshot of the settings that change what a search shows: currency, distance unit, default
 * sorting, and the language and company that the search runs for. Screens take one before the
 * settings open and compare it with the settings afterwards.
 */
public class SettingsChangeObserver implements Parcelable {

    /**
     * Android finds the Creator of a Parcelable through a public static field named CREATOR, so
     * the snapshot cannot be read back from a Parcel without it.
     */
    public static final Creator<SettingsChangeObserver> CREATOR = new SettingsChangeObserverCreator();

    public String currency;
    public String distanceUnit;
    public String defaultSorting;
    public String language;
    public String corporateId;

    public SettingsChangeObserver(AppPreferences preferences) {
        // The snapshot is taken at once, so comparisons start from the settings as they were at
        // construction.
        update(preferences);
    }

    /**
     * Reads the snapshot in the order writeToParcel writes it; the second argument only tells
     * this constructor apart.
     */
    public SettingsChangeObserver(Parcel in, Object marker) {
        // Reading out of order would shift the values, for example putting a currency into
        // distanceUnit.
        currency = in.readString();
        distanceUnit = in.readString();
        defaultSorting = in.readString();
        language = in.readString();
        corporateId = in.readString();
    }

    /**
     * Takes a new snapshot of the settings.
     */
    public void update(AppPreferences preferences) {
        currency = preferences.getCurrency();
        distanceUnit = preferences.getDistanceUnit();
        defaultSorting = preferences.getDefaultSorting();
        language = preferences.iso3Language;
        corporateId = preferences.corporateId;
    }

    public boolean currencyChanged(AppPreferences preferences) {
        // TextUtils.equals treats two nulls as equal and null against a value as different, so a
        // currency that was unset and is now set counts as changed.
        return !TextUtils.equals(currency, preferences.getCurrency());
    }

    public boolean distanceUnitChanged(AppPreferences preferences) {
        return !TextUtils.equals(distanceUnit, preferences.getDistanceUnit());
    }

    public boolean hasDistanceUnitChanged(AppPreferences preferences) {
        return distanceUnitChanged(preferences);
    }

    public boolean sortingChanged(AppPreferences preferences) {
        return !TextUtils.equals(defaultSorting, preferences.getDefaultSorting());
    }

    /**
     * The language or the company of the search changed.
     */
    public boolean searchSettingsChanged(AppPreferences preferences) {
        // Either field differing is enough: the same language with a new corporate id is a change.
        return !TextUtils.equals(language, preferences.iso3Language) || !TextUtils.equals(corporateId, preferences.corporateId);
    }

    public boolean hasChanged(AppPreferences preferences) {
        // The checks stop at the first change found.
        return currencyChanged(preferences) || distanceUnitChanged(preferences) || sortingChanged(preferences)
                || searchSettingsChanged(preferences);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so settings that are unset come back as null.
        dest.writeString(currency);
        dest.writeString(distanceUnit);
        dest.writeString(defaultSorting);
        dest.writeString(language);
        dest.writeString(corporateId);
    }
}
