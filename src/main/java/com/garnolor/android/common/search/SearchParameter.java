/*
 * Holds the criteria of a hotel search and carries them between components as a Parcelable:
 * location, stay dates, room counts, price bounds, language, destination and child accommodations.
 * writeToParcel and the Parcel constructor must handle the fields in the same order. Child
 * criteria travel as a JSON string through ChildAccommodationUtils. A second set of accessors
 * further down maps other names onto the same fields, so both sets read and change the same state.
 */
package com.garnolor.android.common.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.garnolor.android.common.soapcore.baseclasses.HRSHotelChildAccommodationCriterion;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.ChildAccommodationUtils;
import unnamed.SearchParameterCreator;

public class SearchParameter implements Parcelable {
    public String searchType;
    public SearchParameterLocation location;

    public Calendar arrivalDate;
    public Calendar departureDate;
    public int adultCount;
    public int roomCount;
    /**
     * NaN marks an unset value; it is written and read as a raw float, so it survives parceling
     * unchanged.
     */
    public float minPrice = Float.NaN;
    public float maxPrice = Float.NaN;
    public String languageCode;
    public String destinationName;
    /**
     * Setters copy into this list rather than keeping the caller's list, so outside code cannot
     * change it except through the methods below.
     */
    public List<HRSHotelChildAccommodationCriterion> childCriteria = new ArrayList<>();

    public SearchParameter() {
        // Defaults to a one-night stay starting now. Departure is a clone of arrival moved one day
        // ahead, so changing one Calendar does not change the other; an arrival on the 10th gives
        // a departure on the 11th at the same time of day.
        arrivalDate = Calendar.getInstance();
        departureDate = (Calendar) arrivalDate.clone();
        departureDate.add(Calendar.DAY_OF_MONTH, 1);
        // roomCount stays 0 and the child list stays empty by default.
        adultCount = 1;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(searchType);
        // Calendars go through Java serialization; a null date is written and read back as null.
        dest.writeSerializable(arrivalDate);
        dest.writeSerializable(departureDate);
        dest.writeInt(adultCount);
        dest.writeInt(roomCount);
        dest.writeString(languageCode);
        dest.writeString(destinationName);
        dest.writeFloat(minPrice);
        dest.writeFloat(maxPrice);

        dest.writeParcelable(location, 0);
        // Child criteria are flattened to a JSON string, written last, and parsed back in the
        // Parcel constructor.
        dest.writeString(ChildAccommodationUtils.toJson(childCriteria));
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a change on either side must be
     * mirrored on the other.
     */
    public SearchParameter(Parcel in) {
        searchType = in.readString();
        arrivalDate = (Calendar) in.readSerializable();
        departureDate = (Calendar) in.readSerializable();
        adultCount = in.readInt();
        roomCount = in.readInt();
        languageCode = in.readString();
        destinationName = in.readString();
        minPrice = in.readFloat();
        maxPrice = in.readFloat();
        // The location's class loader lets the nested Parcelable be found when it is read back.
        location = in.readParcelable(SearchParameterLocation.class.getClassLoader());
        List<HRSHotelChildAccommodationCriterion> criteria = ChildAccommodationUtils.parseCriteria(in.readString());
        // The parsed list is copied into a new ArrayList, so the add and remove methods work on a
        // mutable list whatever parseCriteria returns.
        childCriteria = new ArrayList<>(criteria);
    }

    public void setLocation(SearchParameterLocation location) {
        this.location = location;
    }

    public void setArrivalDate(Calendar arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public void setDepartureDate(Calendar departureDate) {
        this.departureDate = departureDate;
    }

    public void setDestinationName(String destinationName) {
        this.destinationName = destinationName;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public void setAdultCount(int adultCount) {
        this.adultCount = adultCount;
    }

    public void setRoomCount(int count) {
        roomCount = count;
    }

    public void setMinPrice(float minPrice) {
        this.minPrice = minPrice;
    }

    public void setMaxPrice(float maxPrice) {
        this.maxPrice = maxPrice;
    }

    public SearchParameterLocation getLocation() {
        return location;
    }

    public Calendar getArrivalDate() {
        return arrivalDate;
    }

    public Calendar getDepartureDate() {
        return departureDate;
    }

    public String getDestinationName() {
        return destinationName;
    }

    public String getSearchType() {
        return searchType;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public int getAdultCount() {
        return adultCount;
    }

    public int getRoomCount() {
        return roomCount;
    }

    public float getMinPrice() {
        return minPrice;
    }

    public float getMaxPrice() {
        return maxPrice;
    }

    public List<HRSHotelChildAccommodationCriterion> getChildCriteria() {
        // Returns a copy, so changes to the result do not reach this object; use the add, set or
        // remove methods to change the criteria.
        return new ArrayList<>(childCriteria);
    }

    public void addChildCriterion(HRSHotelChildAccommodationCriterion criterion) {
        childCriteria.add(criterion);
    }

    public void setChildCriteria(List<HRSHotelChildAccommodationCriterion> criteria) {
        childCriteria.clear();
        // Replaces the contents in place. Because getChildCriteria returns a copy, a list taken
        // from it can be passed back here without being cleared first.
        childCriteria.addAll(criteria);
    }

    public void removeLastChildCriterion() {
        // An empty list is left unchanged instead of failing on index -1.
        if (!childCriteria.isEmpty()) {
            childCriteria.remove(childCriteria.size() - 1);
        }
    }

    // The names below are the ones the result list, hotel details and booking use. Single rooms
    // are counted in adultCount and double rooms in roomCount; the hotel key of a picked hotel is
    // kept in languageCode and its coordinates in minPrice and maxPrice; searchType is the text of
    // the location input.

    public Calendar getFromDate() {
        return arrivalDate;
    }

    public void setFromDate(Calendar fromDate) {
        setArrivalDate(fromDate);
    }

    public Calendar getToDate() {
        return departureDate;
    }

    public void setToDate(Calendar toDate) {
        setDepartureDate(toDate);
    }

    public Calendar getArrival() {
        return arrivalDate;
    }

    public Calendar getDeparture() {
        return departureDate;
    }

    public int getSingleRoomCount() {
        return adultCount;
    }

    public void setSingleRoomCount(int singleRoomCount) {
        setAdultCount(singleRoomCount);
    }

    public int getSingleRooms() {
        return adultCount;
    }

    public int getDoubleRoomCount() {
        return roomCount;
    }

    public void setDoubleRoomCount(int doubleRoomCount) {
        setRoomCount(doubleRoomCount);
    }

    public int getDoubleRooms() {
        return roomCount;
    }

    /**
     * The adults: one in each single room and two in each double room.
     */
    public int getGuestCount() {
        // Example: adultCount 2 and roomCount 1 give 2 + 2 × 1 = 4.
        return adultCount + 2 * roomCount;
    }

    public List<HRSHotelChildAccommodationCriterion> getChildren() {
        return getChildCriteria();
    }

    public void setChildren(List<HRSHotelChildAccommodationCriterion> children) {
        setChildCriteria(children);
    }

    public List<HRSHotelChildAccommodationCriterion> getChildAccommodations() {
        return getChildCriteria();
    }

    public List<HRSHotelChildAccommodationCriterion> getChildAccommodationCriteria() {
        return getChildCriteria();
    }

    public String getHotelKey() {
        return languageCode;
    }

    public float getLatitude() {
        return minPrice;
    }

    public float getLongitude() {
        return maxPrice;
    }

    public String getLocationInputText() {
        return searchType;
    }

    public void setLocationName(String locationName) {
        setSearchType(locationName);
    }

    /**
     * Parcel looks up this field to rebuild instances, including when another class reads a
     * SearchParameter with readParcelable.
     */
    public static final Parcelable.Creator<SearchParameter> CREATOR = new SearchParameterCreator();
}
