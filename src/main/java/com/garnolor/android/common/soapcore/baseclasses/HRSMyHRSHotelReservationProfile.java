/*
 * Models one stored booking profile of an account as Simple XML maps it to and from SOAP elements.
 * Every field becomes a child element named after the field, and because required is false, a
 * missing element just leaves its field at its initial value. Scalars and nested objects are plain
 * get/set pairs. The four lists are written inline, so each entry appears as a repeated sibling
 * element rather than inside a wrapper. Instances are Serializable, so every nested type stored
 * here must be serializable too, or Java serialization of the profile fails.
 */
package com.garnolor.android.common.soapcore.baseclasses;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.ElementList;

/**
 * The my hrshotel reservation profile element of the SOAP wire model.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSMyHRSHotelReservationProfile implements Serializable {

    private String profileName;

    /**
     * Boxed Boolean, so an unset flag stays null and can be told apart from an explicit false; the
     * same holds for both confirmation flags.
     */
    private Boolean standardProfile;

    private Boolean confirmationSMS;

    private Boolean confirmationEmail;

    private String reservationWish;

    private String costCenterId;

    private HRSMyHRSHotelOrdererPerson myHRSHotelOrdererPerson;

    private HRSMyHRSHotelReservationBillingAddress myHRSHotelReservationBillingAddress;

    /**
     * Company or private; only the profiles that an account response carries have it (a save
     * request names it itself).
     */
    private HRSMyHRSHotelReservationProfileType myHRSHotelReservationProfileType;

    /**
     * Inline list, so a profile with two persons carries two sibling myHRSHotelReservationPersons
     * elements. The list starts empty, so a fresh profile returns an empty list rather than null.
     */
    @ElementList(entry = "myHRSHotelReservationPersons", inline = true, required = false)
    private List<HRSMyHRSHotelReservationPerson> myHRSHotelReservationPersons = new ArrayList<>();

    @ElementList(entry = "myHRSCreditCards", inline = true, required = false)
    private List<MyHRSCreditCard> myHRSCreditCards = new ArrayList<>();

    /**
     * Plain strings, each written as its own predefinedReservationWishes element holding only
     * text.
     */
    @ElementList(entry = "predefinedReservationWishes", inline = true, required = false)
    private List<String> predefinedReservationWishes = new ArrayList<>();

    @ElementList(entry = "ciReservationInputFields", inline = true, required = false)
    private List<HRSCIReservationInputField> ciReservationInputFields = new ArrayList<>();

    /**
     * Simple XML needs this no-argument constructor to create the object before it fills the
     * fields while reading.
     */
    public HRSMyHRSHotelReservationProfile() {
    }

    public String getProfileName() {
        return profileName;
    }

    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }

    public Boolean getStandardProfile() {
        return standardProfile;
    }

    public void setStandardProfile(Boolean standardProfile) {
        this.standardProfile = standardProfile;
    }

    public Boolean getConfirmationSMS() {
        return confirmationSMS;
    }

    public void setConfirmationSMS(Boolean confirmationSMS) {
        this.confirmationSMS = confirmationSMS;
    }

    public Boolean getConfirmationEmail() {
        return confirmationEmail;
    }

    public void setConfirmationEmail(Boolean confirmationEmail) {
        this.confirmationEmail = confirmationEmail;
    }

    public String getReservationWish() {
        return reservationWish;
    }

    public void setReservationWish(String reservationWish) {
        this.reservationWish = reservationWish;
    }

    public String getCostCenterId() {
        return costCenterId;
    }

    public void setCostCenterId(String costCenterId) {
        this.costCenterId = costCenterId;
    }

    public HRSMyHRSHotelOrdererPerson getMyHRSHotelOrdererPerson() {
        return myHRSHotelOrdererPerson;
    }

    public void setMyHRSHotelOrdererPerson(HRSMyHRSHotelOrdererPerson myHRSHotelOrdererPerson) {
        this.myHRSHotelOrdererPerson = myHRSHotelOrdererPerson;
    }

    public HRSMyHRSHotelReservationBillingAddress getMyHRSHotelReservationBillingAddress() {
        return myHRSHotelReservationBillingAddress;
    }

    public void setMyHRSHotelReservationBillingAddress(HRSMyHRSHotelReservationBillingAddress myHRSHotelReservationBillingAddress) {
        this.myHRSHotelReservationBillingAddress = myHRSHotelReservationBillingAddress;
    }

    /**
     * There is no matching setter, so other code can only read this value; it is filled when a
     * reply is deserialized into the object.
     */
    public HRSMyHRSHotelReservationProfileType getMyHRSHotelReservationProfileType() {
        return myHRSHotelReservationProfileType;
    }

    /**
     * Returns the live list, not a copy, so adding to it changes what is sent. The list setters
     * replace the list outright and can leave it null.
     */
    public List<HRSMyHRSHotelReservationPerson> getMyHRSHotelReservationPersons() {
        return myHRSHotelReservationPersons;
    }

    public void setMyHRSHotelReservationPersons(List<HRSMyHRSHotelReservationPerson> myHRSHotelReservationPersons) {
        this.myHRSHotelReservationPersons = myHRSHotelReservationPersons;
    }

    public List<MyHRSCreditCard> getMyHRSCreditCards() {
        return myHRSCreditCards;
    }

    public void setMyHRSCreditCards(List<MyHRSCreditCard> myHRSCreditCards) {
        this.myHRSCreditCards = myHRSCreditCards;
    }

    public List<String> getPredefinedReservationWishes() {
        return predefinedReservationWishes;
    }

    public void setPredefinedReservationWishes(List<String> predefinedReservationWishes) {
        this.predefinedReservationWishes = predefinedReservationWishes;
    }

    public List<HRSCIReservationInputField> getCiReservationInputFields() {
        return ciReservationInputFields;
    }

    public void setCiReservationInputFields(List<HRSCIReservationInputField> ciReservationInputFields) {
        this.ciReservationInputFields = ciReservationInputFields;
    }
}
