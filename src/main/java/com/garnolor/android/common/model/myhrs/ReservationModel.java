/*
 * Holds the booking process of a reservation as plain strings: its key, password, arrival,
 * departure and status, plus a list of hotel keys. Many getters are alias names over these six
 * fields. The key is read through getReservationId, getProcessNumber and getReservationNumber,
 * while the password is read through getReservationKey, getAccessCode and getHiNumber.
 */
package com.garnolor.android.common.model.myhrs;

import java.util.ArrayList;

/**
 * The booking process of a reservation: its key and password, stay dates, status and hotel.
 */
public class ReservationModel {

    /**
     * Held by reference and null until set; the caller's list is stored, not copied.
     */
    private ArrayList<String> hotelKeys;
    private String processKey;
    private String processPassword;
    /**
     * Dates stay unparsed strings here, unlike the Date fields of
     * ReservationInformation.DatesModel.
     */
    private String arrivalDate;
    private String departureDate;
    private String reservationStatus;

    public ArrayList<String> getHotelKeys() {
        return hotelKeys;
    }

    public void setHotelKeys(ArrayList<String> hotelKeys) {
        this.hotelKeys = hotelKeys;
    }

    public String getProcessKey() {
        return processKey;
    }

    public void setProcessKey(String processKey) {
        this.processKey = processKey;
    }

    public String getProcessPassword() {
        return processPassword;
    }

    public void setProcessPassword(String processPassword) {
        this.processPassword = processPassword;
    }

    public String getArrivalDate() {
        return arrivalDate;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public String getReservationStatus() {
        return reservationStatus;
    }

    public void setReservationStatus(String reservationStatus) {
        this.reservationStatus = reservationStatus;
    }

    public String getFrom() {
        return arrivalDate;
    }

    public String getTo() {
        return departureDate;
    }

    public String getReservationId() {
        return processKey;
    }

    /**
     * Returns the process password, not processKey, which getReservationId returns.
     */
    public String getReservationKey() {
        return processPassword;
    }

    public String getProcessNumber() {
        return processKey;
    }

    public String getAccessCode() {
        return processPassword;
    }

    /**
     * The reservation number: the process key.
     */
    public String getReservationNumber() {
        return processKey;
    }

    /**
     * The secret that goes with the reservation number: the process password.
     */
    public String getHiNumber() {
        return processPassword;
    }

    public String getStatus() {
        return reservationStatus;
    }

    /**
     * setStatus and d(String) write the same field as setReservationStatus.
     */
    public void setStatus(String reservationStatus) {
        this.reservationStatus = reservationStatus;
    }

    public void a(ArrayList<String> hotelKeys) {
        this.hotelKeys = hotelKeys;
    }

    /**
     * a(String) sets the arrival but e(String) the departure; the letters do not follow field
     * order, and a(ArrayList) and a(String) are told apart only by argument type.
     */
    public void a(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public void b(String processKey) {
        this.processKey = processKey;
    }

    public void c(String processPassword) {
        this.processPassword = processPassword;
    }

    public void d(String reservationStatus) {
        this.reservationStatus = reservationStatus;
    }

    public void e(String departureDate) {
        this.departureDate = departureDate;
    }

}
