/*
 * Carries a user account in the SOAP model. It is filled either by Simple XML from a reply,
 * through the no-argument constructor, or from an app-side MyHrsProfile, through the copying
 * constructor. The copying constructor takes every field from the profile except two: the
 * password, which the caller passes separately, and the booking profiles, which only a read reply
 * fills. Apart from user and password, the fields have getters only, so once built, the object is
 * read rather than edited. Each field is written as a child element named after it, and missing
 * elements are allowed when reading.
 */
package com.garnolor.android.common.soapcore.baseclasses;

import com.garnolor.android.common.model.MyHrsProfile;
import com.garnolor.android.common.model.loyaltyprogram.BonusCard;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.ElementList;

/**
 * The my hrsuser account element of the SOAP wire model.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSMyHRSUserAccount implements Serializable {

    private String user;

    private String password;

    private String conichiToken;

    private String customerKey;

    private String ciMainCustomerKey;

    private String title;

    private String firstName;

    private String lastName;

    private String middleName;

    private String dateOfBirth;

    private String street;

    private String postalCode;

    private String city;

    private String iso3Country;

    private String phone;

    private String phoneCountry;

    private String mobile;

    private String mobileCountry;

    private String fax;

    private String faxCountry;

    private String email;

    private String newsletter;

    private String companyName;

    private String companyVat;

    private String companyCity;

    private String companyIso3Country;

    private String companyWebpage;

    private String companyAreaCode;

    private String companyPhone;

    /**
     * Primitive, unlike the boxed fields, so it always has a value. An account made by the
     * no-argument constructor and not yet filled reads false here and 0 for accountType and
     * travelClass.
     */
    private boolean businessUser;

    private int accountType;

    /**
     * Holds the enum constant's name as text, or null when the profile has no status.
     */
    private String smeStatus;

    /**
     * Null after the no-argument constructor unless a reply fills it. The copying constructor
     * always sets a list, which is empty when the profile has no cards.
     */
    private List<HRSBonusCard> bonusCards;

    private String lastUsedBonusCard;

    private String customerNumber;

    /**
     * Boxed, so a missing id stays null instead of reading as 0.
     */
    private Integer userId;

    private int travelClass;

    private String hrsCardNumber;

    /**
     * The booking profiles the account keeps, as the account is read.
     */
    @ElementList(entry = "myHRSHotelReservationProfiles", inline = true, required = false)
    private List<HRSMyHRSHotelReservationProfile> myHRSHotelReservationProfiles;

    /**
     * The account of the given profile's user with its data, and the password to save.
     */
    public HRSMyHRSUserAccount(MyHrsProfile profile, String password) {
        // The profile's getters are called without a null check, so a null profile throws
        // NullPointerException here.
        this.user = profile.getUser();
        this.password = password;
        this.conichiToken = profile.getConichiToken();
        this.customerKey = profile.getCustomerKey();
        this.ciMainCustomerKey = profile.getCiMainCustomerKey();
        this.title = profile.getTitle();
        this.firstName = profile.getFirstName();
        this.lastName = profile.getLastName();
        this.middleName = profile.getMiddleName();
        this.dateOfBirth = profile.getDateOfBirth();
        this.street = profile.getStreet();
        this.postalCode = profile.getPostalCode();
        this.city = profile.getCity();
        this.iso3Country = profile.getIso3Country();
        this.phone = profile.getPhone();
        this.phoneCountry = profile.getPhoneCountry();
        this.mobile = profile.getMobile();
        this.mobileCountry = profile.getMobileCountry();
        this.fax = profile.getFax();
        this.faxCountry = profile.getFaxCountry();
        this.email = profile.getEmail();
        this.newsletter = profile.getNewsletter();
        this.companyName = profile.getCompanyName();
        this.companyVat = profile.getCompanyVat();
        this.companyCity = profile.getCompanyCity();
        this.companyIso3Country = profile.getCompanyIso3Country();
        this.companyWebpage = profile.getCompanyWebpage();
        this.companyAreaCode = profile.getCompanyAreaCode();
        this.companyPhone = profile.getCompanyPhone();
        this.businessUser = profile.isBusinessUser();
        this.accountType = profile.getAccountType();
        // name() turns the enum constant into its declared identifier. The null test keeps a
        // missing status as null instead of throwing on name().
        this.smeStatus = profile.getSmeStatus() != null ? profile.getSmeStatus().name() : null;
        // Always a fresh list, so later changes to the profile's card list do not reach this
        // account.
        this.bonusCards = new ArrayList<>();
        if (profile.getBonusCards() != null) {
            // Each card is copied field by field into a new HRSBonusCard, so a profile with three
            // cards yields three entries in the same order.
            for (BonusCard bonusCard : profile.getBonusCards()) {
                HRSBonusCard card = new HRSBonusCard();
                card.setCardNumber(bonusCard.a());
                card.setCardType(bonusCard.b());
                card.setFirstName(bonusCard.c());
                card.setLastName(bonusCard.d());
                this.bonusCards.add(card);
            }
        }
        this.lastUsedBonusCard = profile.getLastUsedBonusCard();
        this.customerNumber = profile.getCustomerNumber();
        this.userId = profile.getUserId();
        this.travelClass = profile.getTravelClass();
        this.hrsCardNumber = profile.getHrsCardNumber();
    }

    public HRSMyHRSUserAccount() {
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getConichiToken() {
        return conichiToken;
    }

    public String getCustomerKey() {
        return customerKey;
    }

    public String getCiMainCustomerKey() {
        return ciMainCustomerKey;
    }

    public String getTitle() {
        return title;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getStreet() {
        return street;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getCity() {
        return city;
    }

    public String getIso3Country() {
        return iso3Country;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoneCountry() {
        return phoneCountry;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMobileCountry() {
        return mobileCountry;
    }

    public String getFax() {
        return fax;
    }

    public String getFaxCountry() {
        return faxCountry;
    }

    public String getEmail() {
        return email;
    }

    public String getNewsletter() {
        return newsletter;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyVat() {
        return companyVat;
    }

    public String getCompanyCity() {
        return companyCity;
    }

    public String getCompanyIso3Country() {
        return companyIso3Country;
    }

    public String getCompanyWebpage() {
        return companyWebpage;
    }

    public String getCompanyAreaCode() {
        return companyAreaCode;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public boolean isBusinessUser() {
        return businessUser;
    }

    public int getAccountType() {
        return accountType;
    }

    public String getSmeStatus() {
        return smeStatus;
    }

    public List<HRSBonusCard> getBonusCards() {
        return bonusCards;
    }

    public String getLastUsedBonusCard() {
        return lastUsedBonusCard;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public Integer getUserId() {
        return userId;
    }

    public int getTravelClass() {
        return travelClass;
    }

    public String getHrsCardNumber() {
        return hrsCardNumber;
    }

    /**
     * The copying constructor never sets this field, so it is null unless the account was read
     * from a reply.
     */
    public List<HRSMyHRSHotelReservationProfile> getMyHRSHotelReservationProfiles() {
        return myHRSHotelReservationProfiles;
    }
}
