/*
 * Collects everything a hotel booking sends: the reservation criterion, the orderer and billing
 * details, payment and reservation modes, loyalty data, notifications, a free-text wish and
 * price-limit exception reasons. Every field is optional for the field-level Simple XML default,
 * and both lists start empty. removePersonalData clears the person-related parts after the base
 * class has cleared its own. The booking criterion, the modes and the transaction id stay intact.
 */
package com.garnolor.android.common.soapcore.baseclasses.request;

import com.garnolor.android.common.soapcore.baseclasses.HRSBillingAddress;
import com.garnolor.android.common.soapcore.baseclasses.HRSBonusCard;
import com.garnolor.android.common.soapcore.baseclasses.HRSCreditCard;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelCustomerNotification;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelPerson;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelReservationCriterion;
import com.garnolor.android.common.soapcore.baseclasses.HRSIdType;
import com.garnolor.android.common.soapcore.baseclasses.request.base.HRSRequest;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.ElementList;

/**
 * The hotel reservation request sent to the SOAP service; the base class adds credentials, locale,
 * session and generic criteria.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSHotelReservationRequest extends HRSRequest {

    /**
     * Like the other non-personal fields, this one survives removePersonalData; changing what
     * counts as personal means editing that method as well.
     */
    private HRSHotelReservationCriterion reservationCriterion;

    private HRSHotelPerson orderer;

    private HRSBillingAddress billingAddress;

    private HRSCreditCard creditCard;

    /**
     * paymentMode and reservationMode are free strings, and this class does not check them against
     * any set of allowed values.
     */
    private String paymentMode;

    private String reservationMode;

    /**
     * Inline list: each card is written as its own bonusCards element, with no wrapping element.
     */
    @ElementList(entry = "bonusCards", inline = true, required = false)
    private List<HRSBonusCard> bonusCards = new ArrayList<>();

    /**
     * loyaltyId is not among the fields removePersonalData clears, so it stays set after cleanup.
     */
    private String loyaltyId;

    @ElementList(entry = "customerNotifications", inline = true, required = false)
    private List<HRSHotelCustomerNotification> customerNotifications = new ArrayList<>();

    private String ratingEmail;

    private String reservationWish;

    private HRSIdType transactionId;

    /**
     * Boxed Boolean, so null keeps the flag unset instead of sending false.
     */
    private Boolean triplinkBooking;

    /**
     * The predefined reason is an Integer code and the free-text reason a String. They can be set
     * independently, and nothing here requires that either one is present.
     */
    private Integer predefinedPriceLimitExceptionReason;

    private String freeTextPriceLimitExceptionReason;

    public HRSHotelReservationRequest() {
    }

    public HRSHotelReservationCriterion getReservationCriterion() {
        return reservationCriterion;
    }

    public void setReservationCriterion(HRSHotelReservationCriterion reservationCriterion) {
        this.reservationCriterion = reservationCriterion;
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

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getReservationMode() {
        return reservationMode;
    }

    public void setReservationMode(String reservationMode) {
        this.reservationMode = reservationMode;
    }

    public List<HRSBonusCard> getBonusCards() {
        return bonusCards;
    }

    /**
     * The setters for both lists keep the caller's list by reference. A null here makes the getter
     * return null until removePersonalData installs a fresh empty list.
     */
    public void setBonusCards(List<HRSBonusCard> bonusCards) {
        this.bonusCards = bonusCards;
    }

    public String getLoyaltyId() {
        return loyaltyId;
    }

    public void setLoyaltyId(String loyaltyId) {
        this.loyaltyId = loyaltyId;
    }

    public List<HRSHotelCustomerNotification> getCustomerNotifications() {
        return customerNotifications;
    }

    public void setCustomerNotifications(List<HRSHotelCustomerNotification> customerNotifications) {
        this.customerNotifications = customerNotifications;
    }

    public String getRatingEmail() {
        return ratingEmail;
    }

    public void setRatingEmail(String ratingEmail) {
        this.ratingEmail = ratingEmail;
    }

    public String getReservationWish() {
        return reservationWish;
    }

    public void setReservationWish(String reservationWish) {
        this.reservationWish = reservationWish;
    }

    public HRSIdType getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(HRSIdType transactionId) {
        this.transactionId = transactionId;
    }

    public Boolean getTriplinkBooking() {
        return triplinkBooking;
    }

    public void setTriplinkBooking(Boolean triplinkBooking) {
        this.triplinkBooking = triplinkBooking;
    }

    public Integer getPredefinedPriceLimitExceptionReason() {
        return predefinedPriceLimitExceptionReason;
    }

    public void setPredefinedPriceLimitExceptionReason(Integer predefinedPriceLimitExceptionReason) {
        this.predefinedPriceLimitExceptionReason = predefinedPriceLimitExceptionReason;
    }

    public String getFreeTextPriceLimitExceptionReason() {
        return freeTextPriceLimitExceptionReason;
    }

    public void setFreeTextPriceLimitExceptionReason(String freeTextPriceLimitExceptionReason) {
        this.freeTextPriceLimitExceptionReason = freeTextPriceLimitExceptionReason;
    }

    /**
     * Also drops the orderer, the billing address, the credit card, the bonus cards, the
     * notification addresses and the rating e-mail.
     */
    @Override
    public void removePersonalData(boolean removeCredentials) {
        // The base-class cleanup runs first and receives the flag unchanged; only the base class
        // decides whether credentials are removed.
        super.removePersonalData(removeCredentials);
        orderer = null;
        billingAddress = null;
        creditCard = null;
        // The lists are replaced with new empty lists instead of being set to null. As a result,
        // getBonusCards and getCustomerNotifications return non-null after cleanup, and any list
        // the caller passed in earlier is left untouched.
        bonusCards = new ArrayList<>();
        customerNotifications = new ArrayList<>();
        ratingEmail = null;
    }
}
