/*
 * Holds the detail of one room reservation: hotel and customer keys, from and to, a reservation
 * string with its status and mode, and a payment mode. It also holds a free-text wish, the hotel's
 * detail, the orderer, a billing address, a credit card, customer notifications and the reserved
 * room offer. Every field is an optional child element named after it, bound by the Simple
 * framework. The class only stores and returns values and computes nothing.
 */
package com.garnolor.android.common.soapcore.baseclasses;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.ElementList;

/**
 * The hotel reservation information room detail element of the SOAP wire model.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSHotelReservationInformationRoomDetail implements Serializable {

    private String hotelKey;

    private String customerKey;

    private String from;

    private String to;

    /**
     * reservation, reservationStatus and reservationMode are raw strings; this class neither
     * parses them nor restricts them to known values.
     */
    private String reservation;

    private String reservationStatus;

    private String reservationMode;

    /**
     * Unlike the mode and status strings, paymentMode is a wrapper whose value is the element's
     * text. The string is reached through getPaymentMode().getValue(), after checking both for
     * null.
     */
    private HRSHotelPaymentMode paymentMode;

    private String reservationWish;

    /**
     * Nested objects such as hotelDetail and orderer are whole child elements. If the XML omits
     * one, its getter returns null rather than an empty object.
     */
    private HRSHotelDetail hotelDetail;

    private HRSHotelPerson orderer;

    /**
     * The billing address and credit card are kept by reference exactly as passed in; the setters
     * make no copies.
     */
    private HRSBillingAddress billingAddress;

    private HRSCreditCard creditCard;

    /**
     * Inline list of customerNotifications elements, with one entry per element in document order.
     * It defaults to an empty list, but a null passed to the setter replaces it with null.
     */
    @ElementList(entry = "customerNotifications", inline = true, required = false)
    private List<HRSHotelCustomerNotification> customerNotifications = new ArrayList<>();

    /**
     * A single object, not a list, so each instance carries exactly one reserved room offer.
     */
    private HRSHotelReservationRoomOfferDetail reservationRoomOfferDetail;

    public HRSHotelReservationInformationRoomDetail() {
    }

    public String getHotelKey() {
        return hotelKey;
    }

    public void setHotelKey(String hotelKey) {
        this.hotelKey = hotelKey;
    }

    public String getCustomerKey() {
        return customerKey;
    }

    public void setCustomerKey(String customerKey) {
        this.customerKey = customerKey;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getReservation() {
        return reservation;
    }

    public void setReservation(String reservation) {
        this.reservation = reservation;
    }

    public String getReservationStatus() {
        return reservationStatus;
    }

    public void setReservationStatus(String reservationStatus) {
        this.reservationStatus = reservationStatus;
    }

    public String getReservationMode() {
        return reservationMode;
    }

    public void setReservationMode(String reservationMode) {
        this.reservationMode = reservationMode;
    }

    public HRSHotelPaymentMode getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(HRSHotelPaymentMode paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getReservationWish() {
        return reservationWish;
    }

    public void setReservationWish(String reservationWish) {
        this.reservationWish = reservationWish;
    }

    public HRSHotelDetail getHotelDetail() {
        return hotelDetail;
    }

    public void setHotelDetail(HRSHotelDetail hotelDetail) {
        this.hotelDetail = hotelDetail;
    }

    public HRSHotelPerson getOrderer() {
        return orderer;
    }

    public void setOrderer(HRSHotelPerson orderer) {
        this.orderer = orderer;
    }

    public HRSBillingAddress getBillingAddress() {
        return billingAddress;
    }

    public void setBillingAddress(HRSBillingAddress billingAddress) {
        this.billingAddress = billingAddress;
    }

    public HRSCreditCard getCreditCard() {
        return creditCard;
    }

    public void setCreditCard(HRSCreditCard creditCard) {
        this.creditCard = creditCard;
    }

    public List<HRSHotelCustomerNotification> getCustomerNotifications() {
        return customerNotifications;
    }

    public void setCustomerNotifications(List<HRSHotelCustomerNotification> customerNotifications) {
        this.customerNotifications = customerNotifications;
    }

    public HRSHotelReservationRoomOfferDetail getReservationRoomOfferDetail() {
        return reservationRoomOfferDetail;
    }

    public void setReservationRoomOfferDetail(HRSHotelReservationRoomOfferDetail reservationRoomOfferDetail) {
        this.reservationRoomOfferDetail = reservationRoomOfferDetail;
    }
}
