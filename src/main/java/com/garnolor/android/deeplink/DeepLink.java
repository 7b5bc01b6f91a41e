/*
 * Wraps a Bundle of link values and reads each value on demand through a getter, deriving from
 * them flags such as whether to search, open a hotel or treat the link as a shortcut. Only the
 * stay dates are computed once, in the constructor, and setters can replace them. The object moves
 * between components as a Parcelable, writing the bundle, URI, app-to-app flag and both dates in a
 * fixed order that CREATOR reads back.
 */
package com.garnolor.android.deeplink;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.garnolor.android.common.components.filter.FilterSettings;

import java.util.Calendar;

/**
 * A parsed deep link. Its values are kept under the names that links and app-to-app intents use
 * (see DeepLinkParser): the screen or action it asks for, the search (location, rooms, dates,
 * filters, sorting), the login, booking, deal and corporate data, and the tracking data.
 */
public class DeepLink implements Parcelable {
    /** The shortcuts' source (app2appSource). */
    public static final String SOURCE_SHORTCUT = "sourceShortcutWidget";

    /**
     * The raw values, kept as the caller's own bundle rather than copied; every getter reads from
     * it, so a later change to this bundle changes what the getters return.
     */
    public final Bundle values;
    /** The link's URI; null for an app-to-app link. */
    public final String deeplinkUri;
    /**
     * Set through setApp2App, not from the bundle; shouldTrackShortcut needs it together with the
     * shortcut source.
     */
    public boolean app2App;
    /**
     * Null unless the bundle has startDateDayOfWeek or nightCount, or a setter or the parcel
     * supplies it.
     */
    public Calendar arrivalDate;
    public Calendar departureDate;

    public DeepLink(Bundle values, String deeplinkUri) {
        this.values = values;
        this.deeplinkUri = deeplinkUri;
        // A start day and a night count give the dates: the start is that many days from today.
        if (values.containsKey("startDateDayOfWeek") || values.containsKey("nightCount")) {
            arrivalDate = Calendar.getInstance();
            // An absent startDateDayOfWeek reads as 0, so the stay starts today; e.g. 3 with
            // nightCount 2 gives arrival today+3 and departure today+5.
            arrivalDate.add(Calendar.DAY_OF_MONTH, values.getInt("startDateDayOfWeek"));
            // Cloned so that adding the nights to departure leaves arrival untouched.
            departureDate = (Calendar) arrivalDate.clone();
            // An absent nightCount defaults to 1, and 0 or a negative count is raised to 1, so
            // departure always falls at least one day after arrival.
            departureDate.add(Calendar.DAY_OF_MONTH, Math.max(1, values.getInt("nightCount", 1)));
        }
    }

    public String getAction() {
        return values.getString("action");
    }

    public String getActivityName() {
        return values.getString("activity");
    }

    public String getDeeplinkUri() {
        return deeplinkUri;
    }

    public void setApp2App(boolean app2App) {
        this.app2App = app2App;
    }

    public boolean isShortcut() {
        // The constant sits on the left, so a missing app2appSource gives false instead of an
        // exception.
        return SOURCE_SHORTCUT.equals(values.getString("app2appSource"));
    }

    /**
     * What a shortcut opens itself: "hotel" for a hotel's details (a shortcut that names a hotel
     * and starts no search). Null for a search shortcut, whose search the search screen makes, and
     * for any other link.
     */
    public String getShortcutTarget() {
        return isShortcut() && shouldOpenHotelDetails() ? "hotel" : null;
    }

    public boolean hasShortcutTarget() {
        return !TextUtils.isEmpty(getShortcutTarget());
    }

    public boolean shouldTrackShortcut() {
        return app2App && isShortcut();
    }

    public boolean shouldStartSearch() {
        return values.getBoolean("startSearch", false);
    }

    public boolean isSearchLink() {
        return shouldStartSearch();
    }

    public boolean shouldOpenHotelDetails() {
        // A hotel key opens the details only when the link does not also start a search; the
        // search takes precedence.
        return !shouldStartSearch() && !TextUtils.isEmpty(getHotelKey());
    }

    /** A search with no location given searches around the current location. */
    public boolean isCurrentLocationSearch() {
        // Absent IDs read as 0 from the Bundle, and 0 counts as no location here.
        return shouldStartSearch() && TextUtils.isEmpty(getLocationName()) && getLocationId() == 0 && getPoiId() == 0;
    }

    /** Back leaves the app instead of staying in it. */
    public boolean isExitOnBack() {
        return values.getBoolean("exitOnBack", false);
    }

    public boolean shouldCloseOnBack() {
        return isExitOnBack();
    }

    public String getHotelKey() {
        return values.getString("hotelKey");
    }

    public String getHotelName() {
        return values.getString("hotelName");
    }

    public String getLocationName() {
        return values.getString("location");
    }

    public int getLocationId() {
        return values.getInt("locationID");
    }

    public int getPoiId() {
        return values.getInt("locationPOIID");
    }

    /** The double rooms, which SearchParameter keeps as its room count. */
    public int getRoomCount() {
        return values.getInt("doubleRooms");
    }

    /** The single rooms, which SearchParameter keeps as its adult count. */
    public int getAdultCount() {
        return values.getInt("singleRooms");
    }

    public Calendar getArrivalDate() {
        return arrivalDate;
    }

    public void setArrivalDate(Calendar arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public Calendar getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(Calendar departureDate) {
        this.departureDate = departureDate;
    }

    /** The link's filters; null when it sets none. */
    public FilterSettings getFilterSettings() {
        // Unless filterenable is true, the other filter values are ignored even when present.
        if (!values.getBoolean("filterenable", false)) {
            return null;
        }
        FilterSettings filterSettings = new FilterSettings();
        // A missing chain name becomes an empty query, never null.
        filterSettings.setQuery(getChainName() == null ? "" : getChainName());
        filterSettings.setDistance(getRating());
        filterSettings.setStars(getStars());
        // The casts drop the fraction: a price of 99.9 becomes 99.
        filterSettings.setMinPrice((int) getMinPrice());
        filterSettings.setMaxPrice((int) getMaxPrice());
        return filterSettings;
    }

    public String getChainName() {
        return values.getString("hotelnamechain");
    }

    public String getCurrency() {
        return values.getString("filtercurrencyid");
    }

    public double getMinPrice() {
        return values.getDouble("filterminprice");
    }

    public double getMaxPrice() {
        return values.getDouble("filtermaxprice");
    }

    public double getRating() {
        return values.getDouble("filterminrating");
    }

    public int getStars() {
        return values.getInt("filterminstars");
    }

    public String getSortOrder() {
        return values.getString("sortOrder");
    }

    public String getTariffType() {
        return values.getString("tariffType");
    }

    public String getEmail() {
        return values.getString("email");
    }

    public String getFirstName() {
        return values.getString("firstName");
    }

    public String getLastName() {
        return values.getString("lastName");
    }

    public String getReservationNumber() {
        return values.getString("reservationNumber");
    }

    public String getReservationLastName() {
        return values.getString("reservationLastName");
    }

    public String getDealLanguage() {
        return values.getString("dealLanguage");
    }

    public String getTargetHotelKey() {
        return values.getString("targetHotelKey");
    }

    public String getCustomerName() {
        return values.getString("customerName");
    }

    public String getMainCustomerKey() {
        return values.getString("mainCustomerKey");
    }

    public String getCiCustomerName() {
        return values.getString("ciCustomerName");
    }

    public String getCiMainCustomerKey() {
        return values.getString("ciMainCustomerKey");
    }

    public String getExternalCampaignCode() {
        return values.getString("campaignCode");
    }

    public String getExternalCampaignValue() {
        return values.getString("campaignValue");
    }

    public String getPushClick() {
        return values.getString("pushClick");
    }

    public String getAccengageDeviceId() {
        return values.getString("accengageDeviceId");
    }

    // The names compiled callers use for some of the values above.

    public String b() {
        return getAction();
    }

    public int D() {
        return getLocationId();
    }

    public int G() {
        return getPoiId();
    }

    public String l() {
        return getLocationName();
    }

    public String y() {
        return getHotelKey();
    }

    public String m() {
        return getShortcutTarget();
    }

    public boolean W() {
        return shouldOpenHotelDetails();
    }

    public boolean X() {
        return shouldStartSearch();
    }

    public boolean Z() {
        return isShortcut();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in createFromParcel; changing one needs the
        // same change in the other.
        dest.writeBundle(values);
        dest.writeString(deeplinkUri);
        // The flag is written as 1 or 0 and read back as true only for 1.
        dest.writeInt(app2App ? 1 : 0);
        dest.writeSerializable(arrivalDate);
        dest.writeSerializable(departureDate);
    }

    public static final Creator<DeepLink> CREATOR = new Creator<DeepLink>() {
        @Override
        public DeepLink createFromParcel(Parcel source) {
            // The constructor computes dates from the bundle, but these are then overwritten by
            // the parceled dates, so dates set through the setters survive the round trip.
            DeepLink deepLink = new DeepLink(source.readBundle(DeepLink.class.getClassLoader()), source.readString());
            deepLink.app2App = source.readInt() == 1;
            deepLink.arrivalDate = (Calendar) source.readSerializable();
            deepLink.departureDate = (Calendar) source.readSerializable();
            return deepLink;
        }

        @Override
        public DeepLink[] newArray(int size) {
            return new DeepLink[size];
        }
    };
}
