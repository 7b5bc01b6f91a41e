/*
 * Adds to the inherited HRSHotel fields: contact details, check-in and check-out limits, two
 * regular and two weekend reception windows, a list of accepted card organisations and a list of
 * free services. Simple XML maps these added fields the same way as the inherited ones, so one
 * element fills both sets. The class is Serializable through HRSHotel. All times are kept as
 * strings, with no parsing.
 */
package com.garnolor.android.common.soapcore.baseclasses;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.ElementList;

/**
 * The hotel detail element of the SOAP wire model.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSHotelDetail extends HRSHotel {

    private String phone;

    private String email;

    private String checkInEarliest;

    private String checkOutLatest;

    /**
     * Each window is a from and to pair of strings. Nothing checks that both halves are present or
     * that from comes before to, so a window can hold a from with a null to.
     */
    private String reception1From;

    private String reception1To;

    private String reception2From;

    private String reception2To;

    private String receptionWeekend1From;

    private String receptionWeekend1To;

    private String receptionWeekend2From;

    private String receptionWeekend2To;

    /**
     * Each acceptedCreditCards element sits directly under the hotel element, and its text becomes
     * the value of one HRSCreditCardOrganisationType, so three such elements give a list of three.
     */
    @ElementList(entry = "acceptedCreditCards", inline = true, required = false)
    private List<HRSCreditCardOrganisationType> acceptedCreditCards = new ArrayList<>();

    /**
     * Starts empty like the inherited lists; the getter returns this same list, and the setter
     * stores the reference it gets, null included.
     */
    @ElementList(entry = "freeServices", inline = true, required = false)
    private List<HRSHotelEquipment> freeServices = new ArrayList<>();

    /**
     * Implicitly runs HRSHotel's constructor first, so the inherited lists are already empty
     * before Simple XML fills anything.
     */
    public HRSHotelDetail() {
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCheckInEarliest() {
        return checkInEarliest;
    }

    public void setCheckInEarliest(String checkInEarliest) {
        this.checkInEarliest = checkInEarliest;
    }

    public String getCheckOutLatest() {
        return checkOutLatest;
    }

    public void setCheckOutLatest(String checkOutLatest) {
        this.checkOutLatest = checkOutLatest;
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

    public List<HRSCreditCardOrganisationType> getAcceptedCreditCards() {
        return acceptedCreditCards;
    }

    public void setAcceptedCreditCards(List<HRSCreditCardOrganisationType> acceptedCreditCards) {
        this.acceptedCreditCards = acceptedCreditCards;
    }

    public List<HRSHotelEquipment> getFreeServices() {
        return freeServices;
    }

    public void setFreeServices(List<HRSHotelEquipment> freeServices) {
        this.freeServices = freeServices;
    }
}
