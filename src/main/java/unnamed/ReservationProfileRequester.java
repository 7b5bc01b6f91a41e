/*
 * Turns an app reservation profile into remote save and delete requests and sends them through
 * requestSender. saveProfile copies the profile's type, names, confirmation choices, orderer,
 * guests, billing address, card, wishes, custom attributes and cost center into a request profile,
 * then sends it with the main customer key; deleteProfile identifies a profile only by name and
 * type. Both map the company flag to the type value "company" or "private", and any exception from
 * performRequest passes to the caller. phoneParser is used only to split the orderer's phone
 * number.
 */
package unnamed;

import android.text.TextUtils;

import com.garnolor.android.common.corporate.model.CustomBookingAttributeValueModel;
import com.garnolor.android.common.model.MyHrsReservationProfile;
import com.garnolor.android.common.soapcore.baseclasses.HRSCIReservationInputField;
import com.garnolor.android.common.soapcore.baseclasses.HRSCreditCardOrganisationType;
import com.garnolor.android.common.soapcore.baseclasses.HRSMyHRSHotelOrdererPerson;
import com.garnolor.android.common.soapcore.baseclasses.HRSMyHRSHotelReservationBillingAddress;
import com.garnolor.android.common.soapcore.baseclasses.HRSMyHRSHotelReservationPerson;
import com.garnolor.android.common.soapcore.baseclasses.HRSMyHRSHotelReservationProfile;
import com.garnolor.android.common.soapcore.baseclasses.HRSMyHRSHotelReservationProfileType;
import com.garnolor.android.common.soapcore.baseclasses.MyHRSCreditCard;
import com.garnolor.android.common.soapcore.baseclasses.error.HRSException;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSMyHRSHotelReservationProfileDeleteRequest;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSMyHRSHotelReservationProfileSaveRequest;

import java.util.ArrayList;

public class ReservationProfileRequester {
    public final CountryCodeHelper phoneParser;
    public final HotelRequestManager requestSender;

    public ReservationProfileRequester(CountryCodeHelper phoneParser, HotelRequestManager requestSender) {
        this.phoneParser = phoneParser;
        this.requestSender = requestSender;
    }

    /**
     * The whole request is built before sending, so nothing is sent if a getter throws; null
     * wishes or custom attributes leave those request fields unset, while guests and cards are
     * always sent as lists.
     */
    public void saveProfile(MyHrsReservationProfile profile) throws HRSException {
        HRSMyHRSHotelReservationProfileSaveRequest saveRequest = new HRSMyHRSHotelReservationProfileSaveRequest();
        HRSMyHRSHotelReservationProfileType profileType = new HRSMyHRSHotelReservationProfileType();
        if (profile.isCompanyProfile()) {
            profileType.setValue("company");
        } else {
            profileType.setValue("private");
        }
        saveRequest.setMyHRSHotelReservationProfileType(profileType);

        HRSMyHRSHotelReservationProfile hrsProfile = new HRSMyHRSHotelReservationProfile();
        hrsProfile.setProfileName(profile.getProfileName());
        hrsProfile.setStandardProfile(profile.isStandardProfile());
        hrsProfile.setConfirmationSMS(profile.getConfirmationSms());
        hrsProfile.setConfirmationEmail(profile.getConfirmationEmail());
        hrsProfile.setReservationWish(profile.getReservationWish());

        HRSMyHRSHotelOrdererPerson orderer = new HRSMyHRSHotelOrdererPerson();
        orderer.setFirstName(profile.getOrdererFirstName());
        orderer.setLastName(profile.getOrdererLastName());
        orderer.setEmail(profile.getOrdererEmail());
        // The full number is set first and stays when splitting gives null or a length other than
        // two; in that case no phone country is set.
        orderer.setPhone(profile.getOrdererPhone());
        // a split phone number holds the country code and the local number
        String[] phone = this.phoneParser.splitPhoneNumber(profile.getOrdererPhone());
        if (phone != null && phone.length == 2) {
            // For example a split of ["49", "301234"] gives phone country "+49" and phone
            // "301234"; the char '+' concatenates with the String into text.
            orderer.setPhoneCountry('+' + phone[0]);
            orderer.setPhone(phone[1]);
        }
        hrsProfile.setMyHRSHotelOrdererPerson(orderer);

        // Setting the empty persons list first means a null guest list still sends an empty list,
        // and the loop below appends through the getter, so this call must come before it.
        hrsProfile.setMyHRSHotelReservationPersons(new ArrayList<>());
        ArrayList<MyHrsReservationProfile.Guest> guests = profile.getGuests();
        if (guests != null) {
            for (MyHrsReservationProfile.Guest guest : guests) {
                HRSMyHRSHotelReservationPerson guestPerson = new HRSMyHRSHotelReservationPerson();
                guestPerson.setFirstName(guest.getFirstName());
                guestPerson.setLastName(guest.getLastName());
                hrsProfile.getMyHRSHotelReservationPersons().add(guestPerson);
            }
        }

        HRSMyHRSHotelReservationBillingAddress billingAddress = new HRSMyHRSHotelReservationBillingAddress();
        billingAddress.setCompany(profile.getBillingCompany());
        billingAddress.setFirstName(profile.getBillingFirstName());
        billingAddress.setLastName(profile.getBillingLastName());
        billingAddress.setStreet(profile.getBillingStreet());
        billingAddress.setPostalCode(profile.getBillingPostalCode());
        billingAddress.setCity(profile.getBillingCity());
        billingAddress.setIso3Country(profile.getBillingIso3Country());
        hrsProfile.setMyHRSHotelReservationBillingAddress(billingAddress);

        ArrayList<MyHRSCreditCard> cards = new ArrayList<>();
        // TextUtils.isEmpty is true for null and "", so only a profile with a card number sends
        // one card; otherwise the card list is sent empty.
        if (!TextUtils.isEmpty(profile.getCreditCardNumber())) {
            MyHRSCreditCard card = new MyHRSCreditCard();
            card.setCardHolder(profile.getCreditCardHolder());
            card.setNumber(profile.getCreditCardNumber());
            card.setValid(profile.getCreditCardValid());
            HRSCreditCardOrganisationType organisationType = new HRSCreditCardOrganisationType();
            organisationType.setValue(profile.getCreditCardOrganisation());
            card.setOrganisation(organisationType);
            cards.add(card);
        }
        hrsProfile.setMyHRSCreditCards(cards);

        if (profile.getPredefinedReservationWishes() != null) {
            // Copies the wishes into a new list, so later changes to the profile's collection do
            // not reach the request.
            hrsProfile.setPredefinedReservationWishes(new ArrayList<>(profile.getPredefinedReservationWishes()));
        }

        if (profile.getCustomBookingAttributes() != null) {
            // Each custom attribute becomes one input field with the same description key,
            // select-list key and value, in the same order.
            ArrayList<HRSCIReservationInputField> inputFields = new ArrayList<>();
            for (CustomBookingAttributeValueModel attribute : profile.getCustomBookingAttributes()) {
                HRSCIReservationInputField inputField = new HRSCIReservationInputField();
                inputField.setInputFieldDescriptionKey(attribute.getInputFieldDescriptionKey());
                inputField.setSelectListValueKey(attribute.getSelectListValueKey());
                inputField.setValue(attribute.getValue());
                inputFields.add(inputField);
            }
            hrsProfile.setCiReservationInputFields(inputFields);
        }

        hrsProfile.setCostCenterId(profile.getCostCenterId());

        // The main customer key goes on the request itself, not on the request profile.
        saveRequest.setMainCustomerKey(profile.getMainCustomerKey());
        saveRequest.setMyHRSHotelReservationProfile(hrsProfile);
        this.requestSender.performRequest(saveRequest);
    }

    /**
     * Deletion needs only the profile name and the company flag, mapped to the same type value as
     * in saveProfile.
     */
    public void deleteProfile(String profileName, boolean isCompanyProfile) throws HRSException {
        HRSMyHRSHotelReservationProfileDeleteRequest deleteRequest = new HRSMyHRSHotelReservationProfileDeleteRequest();
        deleteRequest.setProfileName(profileName);
        HRSMyHRSHotelReservationProfileType profileType = new HRSMyHRSHotelReservationProfileType();
        if (isCompanyProfile) {
            profileType.setValue("company");
        } else {
            profileType.setValue("private");
        }
        deleteRequest.setMyHRSHotelReservationProfileType(profileType);
        this.requestSender.performRequest(deleteRequest);
    }
}
