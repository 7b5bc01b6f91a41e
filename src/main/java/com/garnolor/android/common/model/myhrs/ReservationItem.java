/*
 * Bundles three separately set parts of a saved reservation, namely the hotel, the booking process
 * and the reservation details, and exposes each part under several alias getters that all return
 * the same stored reference. Only getGuest and getTravelDates reach into the details object, and
 * both return null instead of throwing when it was never set.
 */
package com.garnolor.android.common.model.myhrs;

/**
 * A reservation as the app keeps it: the hotel, the booking process and what was reserved.
 */
public class ReservationItem {

    /**
     * All three parts start null; each has a setX and an a overload that store the same field, so
     * either path overwrites the other.
     */
    private HotelModel hotel;
    private ReservationModel reservationModel;
    private ReservationInformation reservationInformation;

    public HotelModel getHotel() {
        return hotel;
    }

    public void setHotel(HotelModel hotel) {
        this.hotel = hotel;
    }

    public ReservationModel getReservationModel() {
        return reservationModel;
    }

    public void setReservationModel(ReservationModel reservationModel) {
        this.reservationModel = reservationModel;
    }

    public ReservationInformation getReservationInformation() {
        return reservationInformation;
    }

    public void setReservationInformation(ReservationInformation reservationInformation) {
        this.reservationInformation = reservationInformation;
    }

    public void a(HotelModel hotel) {
        this.hotel = hotel;
    }

    public void a(ReservationModel reservationModel) {
        this.reservationModel = reservationModel;
    }

    public void a(ReservationInformation reservationInformation) {
        this.reservationInformation = reservationInformation;
    }

    public HotelModel getHotelModel() {
        return hotel;
    }

    /**
     * getProcess, getReservationStatus and getReservationModel return the whole process model, not
     * its status string.
     */
    public ReservationModel getProcess() {
        return reservationModel;
    }

    public ReservationModel getReservationStatus() {
        return reservationModel;
    }

    public ReservationInformation getReservationDetails() {
        return reservationInformation;
    }

    public ReservationInformation getDetails() {
        return reservationInformation;
    }

    /**
     * The reservation's guest: the person who booked.
     */
    public ReservationInformation.OrdererModel getGuest() {
        return reservationInformation != null ? reservationInformation.getOrdererModel() : null;
    }

    /**
     * The hotel's address: street, postal code, city and the code of its country.
     */
    public HotelModel getAddress() {
        // Returns the whole hotel model, the same reference as getHotel.
        return hotel;
    }

    /**
     * The stay's dates.
     */
    public ReservationInformation.DatesModel getTravelDates() {
        return reservationInformation != null ? reservationInformation.getDatesModel() : null;
    }

}
