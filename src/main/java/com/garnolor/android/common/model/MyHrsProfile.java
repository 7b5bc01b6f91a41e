/*
 * Keeps a user account's login, personal, address, company, loyalty and status values in plain
 * mutable fields. A profile is built either from every value directly or from a service account
 * object, where only the status string and the card list are converted and everything else passes
 * through unchanged. Several getter and setter names lead to the same field, so a change made
 * through one name shows through all of them. copy() gives a separate profile whose card list can
 * be edited apart from this one.
 */
package com.garnolor.android.common.model;

import com.garnolor.android.common.model.loyaltyprogram.BonusCard;
import com.garnolor.android.common.soapcore.baseclasses.HRSBonusCard;
import com.garnolor.android.common.soapcore.baseclasses.HRSMyHRSUserAccount;

import java.util.ArrayList;
import java.util.List;

/**
 * The myHRS account of the logged-in user as the app keeps it: login, personal data, private
 * address, company data, bonus cards, account type and SME status. It is filled from the account
 * that the service returns and kept in the session.
 */
public class MyHrsProfile {

    /**
     * State of the account's registration as a small or medium business.
     */
    public enum SmeStatus {
        /**
         * toSmeStatus matches these constants to the service's strings by exact name, so renaming
         * any of them makes that status arrive as null.
         */
        REQUESTED_BY_FORM,
        REQUEST_AUTOMATICALLY_SUBMITTED,
        VALIDATION_IN_PROGRESS,
        SME_AGREED_WAITING_FOR_CONFIRMATION,
        SME_AGREED_CONFIRMATION_TIMEOUT,
        SME_COMPLETED,
        REQUEST_CANCELED,
        NO_SME_REQUEST_REJECTED,
        NO_SME_CI_CLIENT,
        VALIDATION_IN_PROGR_CI_POTENTIAL_CHK,
        SME_TEMPORARILY_REGISTERED,
        SME_DATA_COMMITED,
        SME_INTERESTED_WITHOUT_VATNUMBER
    }

    /**
     * The login; getUser, getLogin and getUserName all return this field, and setUser changes what
     * all three return.
     */
    private String user;
    private String conichiToken;
    /**
     * Separate from ciMainCustomerKey; only getCustomerKey and setCustomerKey reach it.
     */
    private String customerKey;
    /**
     * Returned by both getCiMainCustomerKey and getCorporateId.
     */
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
    /**
     * phone and phoneCountry are also read and written as the main phone number and its country
     * code.
     */
    private String phone;
    private String phoneCountry;
    /**
     * mobile and mobileCountry are also read and written as the mobile phone number and its
     * country code.
     */
    private String mobile;
    private String mobileCountry;
    /**
     * fax and faxCountry are also read and written as the business phone number and its country
     * code.
     */
    private String fax;
    private String faxCountry;
    private String email;
    /**
     * Kept as the string the service sent; getNewsletter and getNewsletterSubscription both return
     * it.
     */
    private String newsletter;
    private String companyName;
    private String companyVat;
    private String companyCity;
    private String companyIso3Country;
    private String companyWebpage;
    private String companyAreaCode;
    private String companyPhone;
    /**
     * Taken as is from the account; nothing here derives it from the account type or the company
     * fields.
     */
    private boolean businessUser;
    /**
     * Returned unchanged by getAccountType, getType and getUserType; nothing here maps its numbers
     * to meanings.
     */
    private int accountType;
    /**
     * Null when the service sent no status or one matching no constant.
     */
    private SmeStatus smeStatus;
    /**
     * Never null for a profile built from an account; the all-values constructor and setBonusCards
     * can store null, and copy() then keeps null.
     */
    private List<BonusCard> bonusCards;
    /**
     * Written by setLastUsedBonusCard and setCardType and read by getLastUsedBonusCard and
     * getPersonalData, all on this one field.
     */
    private String lastUsedBonusCard;
    /**
     * customerNumber, travelClass and hrsCardNumber have getters but no setters, so they change
     * only by building a new profile.
     */
    private String customerNumber;
    /**
     * Boxed, so it may be null; getMyHrsId returns the same value.
     */
    private Integer userId;
    private int travelClass;
    private String hrsCardNumber;

    /**
     * Stores every argument as given with no checks: nulls stay null, and the card list is kept by
     * reference, so later changes to the caller's list show in this profile.
     */
    public MyHrsProfile(String user, String conichiToken, String customerKey, String ciMainCustomerKey,
            String title, String firstName, String lastName, String middleName,
            String dateOfBirth, String street, String postalCode, String city,
            String iso3Country, String phone, String phoneCountry, String mobile,
            String mobileCountry, String fax, String faxCountry, String email,
            String newsletter, String companyName, String companyVat, String companyCity,
            String companyIso3Country, String companyWebpage, String companyAreaCode, String companyPhone,
            boolean businessUser, int accountType, SmeStatus smeStatus, List<BonusCard> bonusCards,
            String lastUsedBonusCard, String customerNumber, Integer userId, int travelClass,
            String hrsCardNumber) {
        this.user = user;
        this.conichiToken = conichiToken;
        this.customerKey = customerKey;
        this.ciMainCustomerKey = ciMainCustomerKey;
        this.title = title;
        this.firstName = firstName;
        this.lastName = lastName;
        this.middleName = middleName;
        this.dateOfBirth = dateOfBirth;
        this.street = street;
        this.postalCode = postalCode;
        this.city = city;
        this.iso3Country = iso3Country;
        this.phone = phone;
        this.phoneCountry = phoneCountry;
        this.mobile = mobile;
        this.mobileCountry = mobileCountry;
        this.fax = fax;
        this.faxCountry = faxCountry;
        this.email = email;
        this.newsletter = newsletter;
        this.companyName = companyName;
        this.companyVat = companyVat;
        this.companyCity = companyCity;
        this.companyIso3Country = companyIso3Country;
        this.companyWebpage = companyWebpage;
        this.companyAreaCode = companyAreaCode;
        this.companyPhone = companyPhone;
        this.businessUser = businessUser;
        this.accountType = accountType;
        this.smeStatus = smeStatus;
        this.bonusCards = bonusCards;
        this.lastUsedBonusCard = lastUsedBonusCard;
        this.customerNumber = customerNumber;
        this.userId = userId;
        this.travelClass = travelClass;
        this.hrsCardNumber = hrsCardNumber;
    }

    /**
     * The profile of an account that the service returned.
     */
    public MyHrsProfile(HRSMyHRSUserAccount account) {
        // Passes the account's values in the other constructor's parameter order; a null account
        // throws NullPointerException at the first getter call. Only two values are converted
        // first: the status string via toSmeStatus and the card list via toBonusCards.
        this(account.getUser(), account.getConichiToken(), account.getCustomerKey(),
                account.getCiMainCustomerKey(), account.getTitle(), account.getFirstName(),
                account.getLastName(), account.getMiddleName(), account.getDateOfBirth(),
                account.getStreet(), account.getPostalCode(), account.getCity(),
                account.getIso3Country(), account.getPhone(), account.getPhoneCountry(),
                account.getMobile(), account.getMobileCountry(), account.getFax(),
                account.getFaxCountry(), account.getEmail(), account.getNewsletter(),
                account.getCompanyName(), account.getCompanyVat(), account.getCompanyCity(),
                account.getCompanyIso3Country(), account.getCompanyWebpage(), account.getCompanyAreaCode(),
                account.getCompanyPhone(), account.isBusinessUser(), account.getAccountType(),
                toSmeStatus(account.getSmeStatus()), toBonusCards(account.getBonusCards()), account.getLastUsedBonusCard(),
                account.getCustomerNumber(), account.getUserId(), account.getTravelClass(),
                account.getHrsCardNumber());
    }

    /**
     * An unknown or missing status gives null.
     */
    private static SmeStatus toSmeStatus(String status) {
        // Linear search over the constants with exact, case-sensitive names: "SME_COMPLETED" gives
        // SME_COMPLETED, while "sme_completed" or null give null, since equals never matches a
        // null argument.
        for (SmeStatus value : SmeStatus.values()) {
            if (value.name().equals(status)) {
                return value;
            }
        }
        return null;
    }

    private static List<BonusCard> toBonusCards(List<HRSBonusCard> cards) {
        // Always returns a new list, empty when cards is null, so profiles built from an account
        // never start with a null list.
        List<BonusCard> result = new ArrayList<>();
        if (cards != null) {
            for (HRSBonusCard card : cards) {
                // Each service card becomes a new BonusCard filled through a, b, c and d with the
                // card number, type, first name and last name in that order; a null entry in cards
                // throws NullPointerException.
                BonusCard bonusCard = new BonusCard();
                bonusCard.a(card.getCardNumber());
                bonusCard.b(card.getCardType());
                bonusCard.c(card.getFirstName());
                bonusCard.d(card.getLastName());
                result.add(bonusCard);
            }
        }
        return result;
    }

    /**
     * A copy whose bonus card list can be changed without changing this profile's.
     */
    public MyHrsProfile copy() {
        // The new list still holds the same BonusCard objects, so adding or removing cards in the
        // copy leaves this profile's list alone, but a change to one card object shows in both;
        // every other field is copied as its value or reference.
        return new MyHrsProfile(user, conichiToken, customerKey, ciMainCustomerKey,
                title, firstName, lastName, middleName,
                dateOfBirth, street, postalCode, city,
                iso3Country, phone, phoneCountry, mobile,
                mobileCountry, fax, faxCountry, email,
                newsletter, companyName, companyVat, companyCity,
                companyIso3Country, companyWebpage, companyAreaCode, companyPhone,
                businessUser, accountType, smeStatus, bonusCards != null ? new ArrayList<>(bonusCards) : null,
                lastUsedBonusCard, customerNumber, userId, travelClass,
                hrsCardNumber);
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getConichiToken() {
        return conichiToken;
    }

    public void setConichiToken(String conichiToken) {
        this.conichiToken = conichiToken;
    }

    public String getCustomerKey() {
        return customerKey;
    }

    public void setCustomerKey(String customerKey) {
        this.customerKey = customerKey;
    }

    public String getCiMainCustomerKey() {
        return ciMainCustomerKey;
    }

    public void setCiMainCustomerKey(String ciMainCustomerKey) {
        this.ciMainCustomerKey = ciMainCustomerKey;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getIso3Country() {
        return iso3Country;
    }

    public void setIso3Country(String iso3Country) {
        this.iso3Country = iso3Country;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhoneCountry() {
        return phoneCountry;
    }

    public void setPhoneCountry(String phoneCountry) {
        this.phoneCountry = phoneCountry;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobileCountry() {
        return mobileCountry;
    }

    public void setMobileCountry(String mobileCountry) {
        this.mobileCountry = mobileCountry;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getFaxCountry() {
        return faxCountry;
    }

    public void setFaxCountry(String faxCountry) {
        this.faxCountry = faxCountry;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getNewsletter() {
        return newsletter;
    }

    public void setNewsletter(String newsletter) {
        this.newsletter = newsletter;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyVat() {
        return companyVat;
    }

    public void setCompanyVat(String companyVat) {
        this.companyVat = companyVat;
    }

    public String getCompanyCity() {
        return companyCity;
    }

    public void setCompanyCity(String companyCity) {
        this.companyCity = companyCity;
    }

    public String getCompanyIso3Country() {
        return companyIso3Country;
    }

    public void setCompanyIso3Country(String companyIso3Country) {
        this.companyIso3Country = companyIso3Country;
    }

    public String getCompanyWebpage() {
        return companyWebpage;
    }

    public void setCompanyWebpage(String companyWebpage) {
        this.companyWebpage = companyWebpage;
    }

    public String getCompanyAreaCode() {
        return companyAreaCode;
    }

    public void setCompanyAreaCode(String companyAreaCode) {
        this.companyAreaCode = companyAreaCode;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public void setCompanyPhone(String companyPhone) {
        this.companyPhone = companyPhone;
    }

    public boolean isBusinessUser() {
        return businessUser;
    }

    public void setBusinessUser(boolean businessUser) {
        this.businessUser = businessUser;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public SmeStatus getSmeStatus() {
        return smeStatus;
    }

    public void setSmeStatus(SmeStatus smeStatus) {
        this.smeStatus = smeStatus;
    }

    /**
     * Returns the stored list itself, not a copy, so callers that edit it edit this profile.
     */
    public List<BonusCard> getBonusCards() {
        return bonusCards;
    }

    /**
     * Stores the list by reference, null included.
     */
    public void setBonusCards(List<BonusCard> bonusCards) {
        this.bonusCards = bonusCards;
    }

    public String getLastUsedBonusCard() {
        return lastUsedBonusCard;
    }

    public void setLastUsedBonusCard(String lastUsedBonusCard) {
        this.lastUsedBonusCard = lastUsedBonusCard;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public int getTravelClass() {
        return travelClass;
    }

    public String getHrsCardNumber() {
        return hrsCardNumber;
    }

    /**
     * The bonus card program used last; a bonus card saver sets it to the type of the card used.
     */
    public void setCardType(String cardType) {
        // Writes the same field as setLastUsedBonusCard, so getLastUsedBonusCard and
        // getPersonalData return this value afterwards.
        this.lastUsedBonusCard = cardType;
    }

    /**
     * The program code of the bonus card used last, which preselects the booking's loyalty program.
     */
    public String getPersonalData() {
        return lastUsedBonusCard;
    }

    /**
     * The login that the credentials are stored under.
     */
    public String getLogin() {
        return user;
    }

    public String getUserName() {
        return user;
    }

    public String getEmailAddress() {
        return email;
    }

    /**
     * Joins first, middle and last name with single spaces and skips null or empty parts; for
     * example first "Anna", middle null and last "Berg" give "Anna Berg", and three null parts
     * give an empty string, never null.
     */
    public String getFullName() {
        StringBuilder name = new StringBuilder();
        for (String part : new String[]{firstName, middleName, lastName}) {
            if (part != null && part.length() > 0) {
                // A space goes in only before a part that follows an earlier one, so there is no
                // leading or trailing space; a part made only of spaces still counts and is
                // appended as is.
                if (name.length() > 0) {
                    name.append(' ');
                }
                name.append(part);
            }
        }
        return name.toString();
    }

    /**
     * Same field as getUserId, so it may be null.
     */
    public Integer getMyHrsId() {
        return userId;
    }

    /**
     * Returns ciMainCustomerKey, not customerKey.
     */
    public String getCorporateId() {
        return ciMainCustomerKey;
    }

    public String getNewsletterSubscription() {
        return newsletter;
    }

    /**
     * getType and getUserType both return accountType, exactly as getAccountType does.
     */
    public int getType() {
        return accountType;
    }

    public int getUserType() {
        return accountType;
    }

    public String getMainPhoneNumber() {
        return phone;
    }

    /**
     * Writes phone, so getPhone returns the new number too.
     */
    public void setMainPhoneNumber(String number) {
        this.phone = number;
    }

    public String getMainPhoneCountryCode() {
        return phoneCountry;
    }

    /**
     * Writes phoneCountry, the same field setPhoneCountry writes.
     */
    public void setMainPhoneCountryCode(String countryCode) {
        this.phoneCountry = countryCode;
    }

    public String getMobilePhoneNumber() {
        return mobile;
    }

    /**
     * Writes mobile, the same field setMobile writes.
     */
    public void setMobilePhoneNumber(String number) {
        this.mobile = number;
    }

    public String getMobilePhoneCountryCode() {
        return mobileCountry;
    }

    /**
     * Writes mobileCountry, the same field setMobileCountry writes.
     */
    public void setMobilePhoneCountryCode(String countryCode) {
        this.mobileCountry = countryCode;
    }

    /**
     * The third number of the private address, its fax.
     */
    public String getBusinessPhoneNumber() {
        return fax;
    }

    /**
     * Writes fax, so getFax returns this number afterwards.
     */
    public void setBusinessPhoneNumber(String number) {
        this.fax = number;
    }

    public String getBusinessPhoneCountryCode() {
        return faxCountry;
    }

    /**
     * Writes faxCountry, the same field setFaxCountry writes.
     */
    public void setBusinessPhoneCountryCode(String countryCode) {
        this.faxCountry = countryCode;
    }
}
