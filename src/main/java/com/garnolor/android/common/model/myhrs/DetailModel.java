/*
 * Mutable bag of hotel details from a reservation: contact data, position, earliest check-in,
 * latest check-out and up to two weekday and two weekend reception windows. Every value is written
 * by a named setter or by one-letter aliases that write the same field. Several getters are
 * aliases too, so any field can be read or written under more than one name.
 */
package com.garnolor.android.common.model.myhrs;

import com.garnolor.android.common.model.GeoPositionWithCountry;

/**
 * The hotel's contact, position, check-in and check-out times and reception hours, as reserved.
 */
public class DetailModel {

    /**
     * Times are kept as strings exactly as set; nothing here parses or checks them.
     */
    private String checkInEarliestTime;
    private String checkOutLatestTime;
    private String district;
    private String hotelEmail;
    private String hotelPhone;
    private GeoPositionWithCountry geoPosition;
    /**
     * Two reception windows per day type. Each has a from and a to string, stored separately and
     * never checked against each other.
     */
    private String reception1From;
    private String reception1To;
    private String reception2From;
    private String reception2To;
    /**
     * The weekend windows mirror the weekday ones field for field.
     */
    private String receptionWeekend1From;
    private String receptionWeekend1To;
    private String receptionWeekend2From;
    private String receptionWeekend2To;
    /**
     * Read only through getAddressSupplement; no setter in this class writes it.
     */
    private String addressSupplement;

    public String getCheckInEarliestTime() {
        return checkInEarliestTime;
    }

    public void setCheckInEarliestTime(String checkInEarliestTime) {
        this.checkInEarliestTime = checkInEarliestTime;
    }

    public String getCheckOutLatestTime() {
        return checkOutLatestTime;
    }

    public void setCheckOutLatestTime(String checkOutLatestTime) {
        this.checkOutLatestTime = checkOutLatestTime;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getHotelEmail() {
        return hotelEmail;
    }

    public void setHotelEmail(String hotelEmail) {
        this.hotelEmail = hotelEmail;
    }

    public String getHotelPhone() {
        return hotelPhone;
    }

    public void setHotelPhone(String hotelPhone) {
        this.hotelPhone = hotelPhone;
    }

    public GeoPositionWithCountry getGeoPosition() {
        return geoPosition;
    }

    public void setGeoPosition(GeoPositionWithCountry geoPosition) {
        this.geoPosition = geoPosition;
    }

    public String getReception1From() {
        return reception1From;
    }

    public void setReception1From(String reception1From) {
        this.reception1From = reception1From;
    }

    public String getReception1To() {
        return reception1To;
    }

    public void setReception1To(String reception1To) {
        this.reception1To = reception1To;
    }

    public String getReception2From() {
        return reception2From;
    }

    public void setReception2From(String reception2From) {
        this.reception2From = reception2From;
    }

    public String getReception2To() {
        return reception2To;
    }

    public void setReception2To(String reception2To) {
        this.reception2To = reception2To;
    }

    public String getReceptionWeekend1From() {
        return receptionWeekend1From;
    }

    public void setReceptionWeekend1From(String receptionWeekend1From) {
        this.receptionWeekend1From = receptionWeekend1From;
    }

    public String getReceptionWeekend1To() {
        return receptionWeekend1To;
    }

    public void setReceptionWeekend1To(String receptionWeekend1To) {
        this.receptionWeekend1To = receptionWeekend1To;
    }

    public String getReceptionWeekend2From() {
        return receptionWeekend2From;
    }

    public void setReceptionWeekend2From(String receptionWeekend2From) {
        this.receptionWeekend2From = receptionWeekend2From;
    }

    public String getReceptionWeekend2To() {
        return receptionWeekend2To;
    }

    public void setReceptionWeekend2To(String receptionWeekend2To) {
        this.receptionWeekend2To = receptionWeekend2To;
    }

    /**
     * The one-letter setters a through m follow the field order from check-in time to the last
     * weekend reception end. Each writes the same field as its named setter, so the later call
     * wins.
     */
    public void a(String checkInEarliestTime) {
        this.checkInEarliestTime = checkInEarliestTime;
    }

    public void b(String checkOutLatestTime) {
        this.checkOutLatestTime = checkOutLatestTime;
    }

    public void c(String district) {
        this.district = district;
    }

    public void d(String hotelEmail) {
        this.hotelEmail = hotelEmail;
    }

    public void e(String hotelPhone) {
        this.hotelPhone = hotelPhone;
    }

    /**
     * f to m fill the four reception windows in order: f and g the first weekday window, h and i
     * the second, j and k the first weekend window, l and m the second.
     */
    public void f(String reception1From) {
        this.reception1From = reception1From;
    }

    public void g(String reception1To) {
        this.reception1To = reception1To;
    }

    public void h(String reception2From) {
        this.reception2From = reception2From;
    }

    public void i(String reception2To) {
        this.reception2To = reception2To;
    }

    public void j(String receptionWeekend1From) {
        this.receptionWeekend1From = receptionWeekend1From;
    }

    public void k(String receptionWeekend1To) {
        this.receptionWeekend1To = receptionWeekend1To;
    }

    public void l(String receptionWeekend2From) {
        this.receptionWeekend2From = receptionWeekend2From;
    }

    public void m(String receptionWeekend2To) {
        this.receptionWeekend2To = receptionWeekend2To;
    }

    /**
     * Overloads a(String), which sets the check-in time. The argument's static type picks the
     * field, and a plain a(null) does not compile because both overloads fit.
     */
    public void a(GeoPositionWithCountry geoPosition) {
        this.geoPosition = geoPosition;
    }

    /**
     * getPhone and getPhoneNumber both return the hotelPhone field that setHotelPhone and
     * e(String) write.
     */
    public String getPhone() {
        return hotelPhone;
    }

    public String getPhoneNumber() {
        return hotelPhone;
    }

    /**
     * Returns the field that setHotelEmail and d(String) write.
     */
    public String getEmail() {
        return hotelEmail;
    }

    /**
     * Same object as getGeoPosition(); no copy is made.
     */
    public GeoPositionWithCountry getPosition() {
        return geoPosition;
    }

    /**
     * An addition to the hotel's street address, such as a building; null when there is none.
     */
    public String getAddressSupplement() {
        return addressSupplement;
    }

    /**
     * The time of day the guest arrives at, "HH:mm" or "HH:mm:ss": the earliest check-in time.
     */
    public String getArrivalTime() {
        return checkInEarliestTime;
    }

}
