/*
 * Holds every value in a public field that callers can read and write directly as well as through
 * the accessors, and apart from the two confirmation flags no accessor checks, trims or converts
 * anything. Most fields are reached through several names, and one-letter names are overloaded by
 * parameter type, so a(int), a(boolean) and a(String) write three different fields. The guest and
 * wish lists start empty, while the custom attribute list starts null. copy() detaches every list
 * and every guest, so an edited copy can be dropped without touching the original.
 */
package com.garnolor.android.common.model;

import android.text.TextUtils;

import com.garnolor.android.common.corporate.model.CustomBookingAttributeValueModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A booking profile of the myHRS account as the app keeps it: orderer, guests, billing address,
 * payment card, wishes, confirmation channels and, for a company profile, its cost center and
 * customer key. It is stored in the reservation_profiles table and sent to the server as an
 * HRSMyHRSHotelReservationProfile. The profile editor, the profile store and the booking mask name
 * the same values under several names (and the store under the short names a(..) to z()); each
 * name reads or writes the one field below.
 */
public class MyHrsReservationProfile implements Serializable {

    public static final long serialVersionUID = 1L;

    /**
     * The _id of the profile's row; -1 (or 0) for a profile that is not stored yet.
     */
    public int databaseId = -1;
    /**
     * Read by getProfileName and z(), written by setProfileName and u().
     */
    public String profileName;
    /**
     * Read by isCompanyProfile and B(), written by setCorporateProfile and a(boolean).
     */
    public boolean companyProfile;
    /**
     * Written only by setActive or directly, read by isStandardProfile.
     */
    public boolean standardProfile;

    /**
     * Every orderer setter, including setEmail, setPhone and the short r, s, q and t, writes one
     * of these four fields as given; the Firstname and Lastname spellings are plain aliases.
     */
    public String ordererFirstName;
    public String ordererLastName;
    public String ordererEmail;
    public String ordererPhone;

    /**
     * Starts as an empty list; setGuests and b(ArrayList) replace it by reference, null included,
     * and getGuests and r() return this same list, so editing the returned list edits the profile.
     */
    public ArrayList<Guest> guests = new ArrayList<>();

    /**
     * Each billing value has a named setter plus a one-letter one (b, d, e, f, g, a and c, in
     * field order); billingCompanyAddition has a setter but no getter, so it is read from the
     * field.
     */
    public String billingCompany;
    public String billingCompanyAddition;
    public String billingFirstName;
    public String billingLastName;
    public String billingStreet;
    /**
     * Also read and written as the billing zip through getBillingZip and setBillingZip.
     */
    public String billingPostalCode;
    public String billingCity;
    public String billingIso3Country;

    /**
     * Written by setCardKey and i() and read only from the field; copy() carries it with the other
     * card values.
     */
    public String creditCardKey;
    /**
     * Written by setCreditCardNumber, setCardNumber and j(); none of them sets creditCardChanged,
     * so that flag changes only through setCreditCardChanged or the field.
     */
    public String creditCardNumber;
    /**
     * Written by setCreditCardOwner and h(); setCardName writes creditCardOrganisation, not this
     * field.
     */
    public String creditCardHolder;
    /**
     * Written by setCreditCardType, setCardName and k(String); k() with no argument returns the
     * card number instead.
     */
    public String creditCardOrganisation;
    /**
     * Written by setCreditCardValidUntil, setCardExpiry and l(), kept as the given string with no
     * format check.
     */
    public String creditCardValid;
    /**
     * The card number was entered anew, so the store has to replace (or drop) the saved card.
     */
    public boolean creditCardChanged;
    /**
     * The stored row holds a card.
     */
    public boolean creditCardStored;

    /**
     * Written by setWishes, setComment and v(); read by getReservationWish and getWishes.
     */
    public String reservationWish;
    /**
     * Starts empty; c(ArrayList) replaces it by reference, null included, while c(String) sets the
     * billing country instead.
     */
    public ArrayList<String> predefinedReservationWishes = new ArrayList<>();

    /**
     * A null or zero-length value makes getConfirmationEmail false; an address of only spaces
     * counts as given.
     */
    public String confirmationEmailAddress;
    /**
     * A null or zero-length value makes getConfirmationSms false, by the same rule as the e-mail
     * address.
     */
    public String confirmationSmsNumber;

    /**
     * Written by setCostCenterId and o().
     */
    public String costCenterId;
    /**
     * Its only setter is setCustomerKey; read by getMainCustomerKey.
     */
    public String mainCustomerKey;
    /**
     * The company's custom booking attributes of the profile; null when it names none.
     */
    public ArrayList<CustomBookingAttributeValueModel> customBookingAttributes;

    /**
     * A copy that shares no list with this profile, so the editor's sections can change it freely.
     */
    public MyHrsReservationProfile copy() {
        // Strings and flags are copied as values; guests get a new list of new Guest objects,
        // while the wish and attribute lists are new lists that still hold the same elements, so
        // one attribute object edited in place shows in both profiles.
        MyHrsReservationProfile copy = new MyHrsReservationProfile();
        copy.databaseId = databaseId;
        copy.profileName = profileName;
        copy.companyProfile = companyProfile;
        copy.standardProfile = standardProfile;
        copy.ordererFirstName = ordererFirstName;
        copy.ordererLastName = ordererLastName;
        copy.ordererEmail = ordererEmail;
        copy.ordererPhone = ordererPhone;
        if (guests != null) {
            copy.guests = new ArrayList<>();
            for (Guest guest : guests) {
                // Each guest is copied so editing a name in the copy leaves the original guest
                // alone; a null entry stays null in place, so list positions match.
                copy.guests.add(guest == null ? null : guest.copy());
            }
        } else {
            // A null guest list stays null rather than becoming empty.
            copy.guests = null;
        }
        copy.billingCompany = billingCompany;
        copy.billingCompanyAddition = billingCompanyAddition;
        copy.billingFirstName = billingFirstName;
        copy.billingLastName = billingLastName;
        copy.billingStreet = billingStreet;
        copy.billingPostalCode = billingPostalCode;
        copy.billingCity = billingCity;
        copy.billingIso3Country = billingIso3Country;
        copy.creditCardKey = creditCardKey;
        copy.creditCardNumber = creditCardNumber;
        copy.creditCardHolder = creditCardHolder;
        copy.creditCardOrganisation = creditCardOrganisation;
        copy.creditCardValid = creditCardValid;
        copy.creditCardChanged = creditCardChanged;
        copy.creditCardStored = creditCardStored;
        copy.reservationWish = reservationWish;
        copy.predefinedReservationWishes = predefinedReservationWishes == null
                ? null : new ArrayList<>(predefinedReservationWishes);
        copy.confirmationEmailAddress = confirmationEmailAddress;
        copy.confirmationSmsNumber = confirmationSmsNumber;
        copy.costCenterId = costCenterId;
        copy.mainCustomerKey = mainCustomerKey;
        copy.customBookingAttributes = customBookingAttributes == null
                ? null : new ArrayList<>(customBookingAttributes);
        return copy;
    }

    // id

    public int getDatabaseId() {
        return databaseId;
    }

    /**
     * Same field as getDatabaseId; setProfileId and a(int) write it.
     */
    public int getProfileId() {
        return databaseId;
    }

    public void setProfileId(int profileId) {
        databaseId = profileId;
    }

    /**
     * a is overloaded by parameter: a(int) sets this id, a(boolean) the company flag and a(String)
     * the billing city.
     */
    public void a(int databaseId) {
        this.databaseId = databaseId;
    }

    // name and kind

    public String getProfileName() {
        return profileName;
    }

    public String z() {
        return profileName;
    }

    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }

    public void u(String profileName) {
        this.profileName = profileName;
    }

    public boolean isCompanyProfile() {
        return companyProfile;
    }

    public boolean B() {
        return companyProfile;
    }

    public void setCorporateProfile(boolean companyProfile) {
        this.companyProfile = companyProfile;
    }

    public void a(boolean companyProfile) {
        this.companyProfile = companyProfile;
    }

    public boolean isStandardProfile() {
        return standardProfile;
    }

    /**
     * An active profile is the account's standard profile, the one a booking starts with.
     */
    public void setActive(boolean active) {
        // Sets only this profile's flag and touches no other profile, so marking one profile
        // standard does not clear another.
        standardProfile = active;
    }

    // orderer

    public String getOrdererFirstName() {
        return ordererFirstName;
    }

    public String getOrdererFirstname() {
        return ordererFirstName;
    }

    public void setOrdererFirstName(String ordererFirstName) {
        this.ordererFirstName = ordererFirstName;
    }

    public void setOrdererFirstname(String ordererFirstName) {
        this.ordererFirstName = ordererFirstName;
    }

    /**
     * r(String) sets the orderer's first name, while r() with no argument returns the guest list.
     */
    public void r(String ordererFirstName) {
        this.ordererFirstName = ordererFirstName;
    }

    public String getOrdererLastName() {
        return ordererLastName;
    }

    public String getOrdererLastname() {
        return ordererLastName;
    }

    public void setOrdererLastName(String ordererLastName) {
        this.ordererLastName = ordererLastName;
    }

    public void setOrdererLastname(String ordererLastName) {
        this.ordererLastName = ordererLastName;
    }

    public void s(String ordererLastName) {
        this.ordererLastName = ordererLastName;
    }

    public String getOrdererEmail() {
        return ordererEmail;
    }

    public void setOrdererEmail(String ordererEmail) {
        this.ordererEmail = ordererEmail;
    }

    /**
     * Writes the orderer's e-mail, not confirmationEmailAddress.
     */
    public void setEmail(String email) {
        ordererEmail = email;
    }

    public void q(String ordererEmail) {
        this.ordererEmail = ordererEmail;
    }

    public String getOrdererPhone() {
        return ordererPhone;
    }

    public void setOrdererPhone(String ordererPhone) {
        this.ordererPhone = ordererPhone;
    }

    /**
     * Writes the orderer's phone, not confirmationSmsNumber.
     */
    public void setPhone(String phone) {
        ordererPhone = phone;
    }

    public void t(String ordererPhone) {
        this.ordererPhone = ordererPhone;
    }

    // guests

    public ArrayList<Guest> getGuests() {
        return guests;
    }

    public ArrayList<Guest> r() {
        return guests;
    }

    public void setGuests(ArrayList<Guest> guests) {
        this.guests = guests;
    }

    /**
     * b is overloaded: b(ArrayList) sets guests, b(String) the billing company and b(boolean) the
     * card-stored flag.
     */
    public void b(ArrayList<Guest> guests) {
        this.guests = guests;
    }

    // billing address

    public String getBillingCompany() {
        return billingCompany;
    }

    public void setBillingCompany(String billingCompany) {
        this.billingCompany = billingCompany;
    }

    public void b(String billingCompany) {
        this.billingCompany = billingCompany;
    }

    public void setBillingCompanyAddition(String billingCompanyAddition) {
        this.billingCompanyAddition = billingCompanyAddition;
    }

    public String getBillingFirstName() {
        return billingFirstName;
    }

    public void setBillingFirstName(String billingFirstName) {
        this.billingFirstName = billingFirstName;
    }

    public void d(String billingFirstName) {
        this.billingFirstName = billingFirstName;
    }

    public String getBillingLastName() {
        return billingLastName;
    }

    public void setBillingLastName(String billingLastName) {
        this.billingLastName = billingLastName;
    }

    public void e(String billingLastName) {
        this.billingLastName = billingLastName;
    }

    public String getBillingStreet() {
        return billingStreet;
    }

    public void setBillingStreet(String billingStreet) {
        this.billingStreet = billingStreet;
    }

    public void f(String billingStreet) {
        this.billingStreet = billingStreet;
    }

    public String getBillingPostalCode() {
        return billingPostalCode;
    }

    public String getBillingZip() {
        return billingPostalCode;
    }

    public void setBillingPostalCode(String billingPostalCode) {
        this.billingPostalCode = billingPostalCode;
    }

    public void setBillingZip(String billingZip) {
        billingPostalCode = billingZip;
    }

    public void g(String billingPostalCode) {
        this.billingPostalCode = billingPostalCode;
    }

    public String getBillingCity() {
        return billingCity;
    }

    public void setBillingCity(String billingCity) {
        this.billingCity = billingCity;
    }

    public void a(String billingCity) {
        this.billingCity = billingCity;
    }

    /**
     * The country as its ISO 3166 alpha-3 code.
     */
    public String getBillingIso3Country() {
        return billingIso3Country;
    }

    /**
     * Same alpha-3 field as getBillingIso3Country; setBillingCountry and c(String) write it.
     */
    public String getBillingCountry() {
        return billingIso3Country;
    }

    public void setBillingCountry(String billingIso3Country) {
        this.billingIso3Country = billingIso3Country;
    }

    public void c(String billingIso3Country) {
        this.billingIso3Country = billingIso3Country;
    }

    // payment card

    public String getCreditCardNumber() {
        return creditCardNumber;
    }

    /**
     * Returns the card number; k(String) writes the organisation type instead.
     */
    public String k() {
        return creditCardNumber;
    }

    public void setCreditCardNumber(String creditCardNumber) {
        this.creditCardNumber = creditCardNumber;
    }

    public void setCardNumber(String cardNumber) {
        creditCardNumber = cardNumber;
    }

    public void j(String creditCardNumber) {
        this.creditCardNumber = creditCardNumber;
    }

    public void setCardKey(String cardKey) {
        creditCardKey = cardKey;
    }

    public void i(String creditCardKey) {
        this.creditCardKey = creditCardKey;
    }

    public String getCreditCardHolder() {
        return creditCardHolder;
    }

    public String getCreditCardOwner() {
        return creditCardHolder;
    }

    public void setCreditCardOwner(String creditCardOwner) {
        creditCardHolder = creditCardOwner;
    }

    /**
     * Writes creditCardOrganisation, the value getCreditCardType returns; the holder is set
     * through setCreditCardOwner or h().
     */
    public void setCardName(String cardName) {
        creditCardOrganisation = cardName;
    }

    public void h(String creditCardHolder) {
        this.creditCardHolder = creditCardHolder;
    }

    /**
     * The card's organisation type, as the server names it (the values of R.array.creditcardtypes).
     */
    public String getCreditCardOrganisation() {
        return creditCardOrganisation;
    }

    public String getCreditCardType() {
        return creditCardOrganisation;
    }

    public void setCreditCardType(String creditCardType) {
        creditCardOrganisation = creditCardType;
    }

    public void k(String creditCardOrganisation) {
        this.creditCardOrganisation = creditCardOrganisation;
    }

    public String getCreditCardValid() {
        return creditCardValid;
    }

    public String getCreditCardValidUntil() {
        return creditCardValid;
    }

    public void setCreditCardValidUntil(String creditCardValidUntil) {
        creditCardValid = creditCardValidUntil;
    }

    public void setCardExpiry(String cardExpiry) {
        creditCardValid = cardExpiry;
    }

    public void l(String creditCardValid) {
        this.creditCardValid = creditCardValid;
    }

    /**
     * Reads creditCardChanged; there is no getter under a longer name.
     */
    public boolean D() {
        return creditCardChanged;
    }

    public void setCreditCardChanged(boolean creditCardChanged) {
        this.creditCardChanged = creditCardChanged;
    }

    /**
     * The only setter of creditCardStored; it has no getter, so it is read from the field.
     */
    public void b(boolean creditCardStored) {
        this.creditCardStored = creditCardStored;
    }

    // wishes

    /**
     * The free text wish (the booking's comment to the hotel).
     */
    public String getReservationWish() {
        return reservationWish;
    }

    public String getWishes() {
        return reservationWish;
    }

    public void setWishes(String wishes) {
        reservationWish = wishes;
    }

    public void setComment(String comment) {
        reservationWish = comment;
    }

    public void v(String reservationWish) {
        this.reservationWish = reservationWish;
    }

    /**
     * The room wishes chosen from the server's list.
     */
    public ArrayList<String> getPredefinedReservationWishes() {
        return predefinedReservationWishes;
    }

    public ArrayList<String> y() {
        return predefinedReservationWishes;
    }

    public void c(ArrayList<String> predefinedReservationWishes) {
        this.predefinedReservationWishes = predefinedReservationWishes;
    }

    // confirmation

    public String getConfirmationEmailAddress() {
        return confirmationEmailAddress;
    }

    public void setConfirmationEmailAddress(String confirmationEmailAddress) {
        this.confirmationEmailAddress = confirmationEmailAddress;
    }

    public void m(String confirmationEmailAddress) {
        this.confirmationEmailAddress = confirmationEmailAddress;
    }

    /**
     * The booking confirmation goes out by e-mail when the profile names an address for it.
     */
    public Boolean getConfirmationEmail() {
        // Worked out on every call and never stored, so it follows the address: null or a
        // zero-length address gives false, a single space gives true. The boxed result is never
        // null.
        return !TextUtils.isEmpty(confirmationEmailAddress);
    }

    public String getConfirmationSmsNumber() {
        return confirmationSmsNumber;
    }

    public void setConfirmationSmsNumber(String confirmationSmsNumber) {
        this.confirmationSmsNumber = confirmationSmsNumber;
    }

    public void n(String confirmationSmsNumber) {
        this.confirmationSmsNumber = confirmationSmsNumber;
    }

    /**
     * The booking confirmation goes out by SMS when the profile names a number for it.
     */
    public Boolean getConfirmationSms() {
        // Same rule for the SMS number, derived on every call from confirmationSmsNumber.
        return !TextUtils.isEmpty(confirmationSmsNumber);
    }

    // company

    public String getCostCenterId() {
        return costCenterId;
    }

    public void setCostCenterId(String costCenterId) {
        this.costCenterId = costCenterId;
    }

    public void o(String costCenterId) {
        this.costCenterId = costCenterId;
    }

    public String getMainCustomerKey() {
        return mainCustomerKey;
    }

    /**
     * Writes mainCustomerKey; there is no separate customer key field in this class.
     */
    public void setCustomerKey(String customerKey) {
        mainCustomerKey = customerKey;
    }

    public ArrayList<CustomBookingAttributeValueModel> getCustomBookingAttributes() {
        return customBookingAttributes;
    }

    /**
     * Stores the list by reference, null included; copy() later gives the copy its own list.
     */
    public void setCustomAttributes(ArrayList<CustomBookingAttributeValueModel> customAttributes) {
        customBookingAttributes = customAttributes;
    }

    /**
     * A guest named in the profile.
     */
    public static class Guest implements Serializable {

        /**
         * Guest values are public fields: the first name has two getter spellings, and one-letter
         * setters a and b write the first and last name.
         */
        public static final long serialVersionUID = 1L;

        public String firstName;
        public String lastName;

        /**
         * Makes a new Guest with both names, so a profile copy never shares a Guest object with
         * its original.
         */
        public Guest copy() {
            Guest copy = new Guest();
            copy.firstName = firstName;
            copy.lastName = lastName;
            return copy;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getFirstname() {
            return firstName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setFirstname(String firstName) {
            this.firstName = firstName;
        }

        public void a(String firstName) {
            this.firstName = firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public void b(String lastName) {
            this.lastName = lastName;
        }
    }
}
