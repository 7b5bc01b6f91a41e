/*
 * Assembles a hotel reservation request from booking form controllers and the rate manager.
 * createReservationRequest is the entry point: it sets the orderer, the payment mode and credit
 * card, the email notifications, the stay dates and the transaction id. It then builds one room
 * criterion per available room with its guests, and fills nameless guests and a missing billing
 * address from the orderer. Finally it adds bonus and loyalty data and applies customer
 * credentials and rate-cap exception reasons.
 */
package unnamed;

import android.text.TextUtils;

import com.garnolor.android.common.domainutil.HotelDetailRateManager;
import com.garnolor.android.common.model.loyaltyprogram.BonusCard;
import com.garnolor.android.common.model.loyaltyprogram.ChainBonusCard;
import com.garnolor.android.common.soapcore.baseclasses.HRSBillingAddress;
import com.garnolor.android.common.soapcore.baseclasses.HRSBonusCard;
import com.garnolor.android.common.soapcore.baseclasses.HRSCredentials;
import com.garnolor.android.common.soapcore.baseclasses.HRSCreditCard;
import com.garnolor.android.common.soapcore.baseclasses.HRSCreditCardOrganisationType;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelAvailRoomCriterion;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelCustomerNotification;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelPerson;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelReservationCriterion;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelReservationPerson;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelReservationRoomCriterion;
import com.garnolor.android.common.soapcore.baseclasses.HRSIdType;
import com.garnolor.android.common.soapcore.baseclasses.HRSReason;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSHotelDetailAvailRequest;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSHotelReservationRequest;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSHotelDetailAvailResponse;
import com.garnolor.android.reservationmask.billingaddress.presentationmodels.BillingAddressBasePresentationModel;
import com.garnolor.android.reservationmask.corporate.bookingoverratecap.BookingOverRateCapPresentationModel;
import com.garnolor.android.reservationmask.widget.BookingMaskRoomCardView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ReservationRequestFactory {

    /**
     * Used only to attach credentials when the cached customer key matches.
     */
    public final RequestDecorator triplinkHelper;
    /**
     * Queried for the cached HRSHotelDetailAvailRequest whose credentials decide whether
     * credentials are attached.
     */
    public final CacheStore serviceLocator;

    public ReservationRequestFactory(RequestDecorator triplinkHelper, CacheStore serviceLocator) {
        this.triplinkHelper = triplinkHelper;
        this.serviceLocator = serviceLocator;
    }

    public final HRSHotelReservationRequest applyCustomerSettings(HRSHotelReservationRequest request) {
        // With no cached request or no credentials, the request is returned unchanged.
        HRSHotelDetailAvailRequest hotelDetailAvailRequest = (HRSHotelDetailAvailRequest) serviceLocator.get(HRSHotelDetailAvailRequest.class);
        if (hotelDetailAvailRequest != null) {
            HRSCredentials credentials = hotelDetailAvailRequest.getCredentials();
            // Credentials are attached only when the cached customer key equals this fixed
            // literal, and true is passed as the second argument.
            if (credentials != null && "YOUR_CUSTOMER_KEY".equals(credentials.getCustomerKey())) {
                triplinkHelper.attachCredentials(request, true);
            }
        }
        // Returns the same instance it was given, whether or not it was changed.
        return request;
    }

    public final HRSHotelReservationPerson createReservationPerson(String firstName, String lastName, String email) {
        HRSHotelReservationPerson reservationPerson = new HRSHotelReservationPerson();
        reservationPerson.setFirstName(firstName);
        reservationPerson.setLastName(lastName);
        // An empty email leaves the person's email unset rather than setting an empty string.
        if (!CommonUtils.isEmptyText((CharSequence) email)) {
            reservationPerson.setEmail(email);
        }
        // Every reservation person gets the regular bed type; nothing here varies it.
        reservationPerson.setBedType("regularBed");
        return reservationPerson;
    }

    public final HRSHotelCustomerNotification createEmailNotification(String email) {
        // Every notification built here is of the email type.
        HRSHotelCustomerNotification notification = new HRSHotelCustomerNotification();
        notification.setType("email");
        notification.setAddress(email);
        return notification;
    }

    /**
     * Order matters: the billing fallback reads the orderer set at the start, and customer
     * settings are applied after the bonus data on the same instance.
     */
    public HRSHotelReservationRequest createReservationRequest(HRSHotelDetailAvailResponse response,
                                                               HotelDetailRateManager rateManager,
                                                               BookingOrdererForm ordererForm,
                                                               PaymentOptionsController paymentController,
                                                               BookingMaskRoomsController roomsController,
                                                               BillingAddressBasePresentationModel billingAddressPresentationModel,
                                                               ReservationWishController reservationWishController,
                                                               BookingCreditCardForm creditCardForm,
                                                               BookingBonusController bookingBonusController,
                                                               boolean isTriplinkBooking,
                                                               BookingOverRateCapPresentationModel bookingOverRateCapPresentationModel,
                                                               String mobileTracking2) {
        HRSHotelReservationRequest request = new HRSHotelReservationRequest();
        request.setOrderer(ordererForm.createHotelPerson());

        // Sets the reservation mode and credit card first; applyReservationPayment holds the rules
        // for both.
        applyReservationPayment(request, paymentController, creditCardForm);
        // The notifications and the rating email both use the orderer's email from the form.
        request.setCustomerNotifications(createCustomerNotifications(ordererForm.getEmail(), roomsController.collectGuests()));
        request.setRatingEmail(ordererForm.getEmail());

        // The payment mode is always direct, whatever reservation mode was selected.
        request.setPaymentMode("direct");

        // set reservation criterion
        HRSHotelReservationCriterion reservationCriterion = new HRSHotelReservationCriterion();
        reservationCriterion.setFrom(response.getFrom());
        reservationCriterion.setTo(response.getTo());
        request.setReservationCriterion(reservationCriterion);
        request.setTransactionId(new HRSIdType(mobileTracking2));

        HRSHotelReservationCriterion reservationCriterion2 = request.getReservationCriterion();
        if (reservationCriterion2 != null) {

            // Room criteria must exist before the loop below, which fills in names on the persons
            // they hold.
            reservationCriterion2.setReservationRoomCriteria(createRoomCriteria(rateManager, roomsController));

            // fall back to the orderer's name for reservation persons without a name
            for (HRSHotelReservationRoomCriterion hrsHotelReservationRoomCriterion : reservationCriterion2.getReservationRoomCriteria()) {
                for (HRSHotelReservationPerson hrsHotelReservationPerson : hrsHotelReservationRoomCriterion.getReservationPersons()) {
                    // A person counts as nameless only if both names are empty; a person with just
                    // one name keeps it, and the other name stays empty.
                    if (TextUtils.isEmpty(hrsHotelReservationPerson.getFirstName()) && TextUtils.isEmpty(hrsHotelReservationPerson.getLastName())) {
                        hrsHotelReservationPerson.setFirstName(ordererForm.getFirstName());
                        hrsHotelReservationPerson.setLastName(ordererForm.getLastName());
                    }
                }
            }
        }
        request.setReservationWish(reservationWishController.getReservationWish());

        // set billing address
        request.setBillingAddress(createBillingAddress(billingAddressPresentationModel, ordererForm));
        HRSHotelPerson hrsHotelPerson = request.getOrderer();
        // When every billing field is empty, createBillingAddress returns null, so the address
        // falls back to the orderer's first and last name.
        if (request.getBillingAddress() == null && hrsHotelPerson != null) {
            HRSBillingAddress billingAddress = new HRSBillingAddress();
            billingAddress.setFirstName(hrsHotelPerson.getFirstName());
            billingAddress.setLastName(hrsHotelPerson.getLastName());
            request.setBillingAddress(billingAddress);
        }

        // set bonus card
        BonusCard bonusCard = bookingBonusController.getBonusCard();
        // With a bonus card present, the request gets a new list holding exactly one converted
        // card; without one, bonus cards stay unset.
        if (bonusCard != null) {
            request.setBonusCards(new ArrayList<HRSBonusCard>());
            HRSBonusCard hrsBonusCard = new HRSBonusCard();
            hrsBonusCard.setFirstName(bonusCard.c());
            hrsBonusCard.setLastName(bonusCard.d());
            hrsBonusCard.setCardNumber(bonusCard.a());
            hrsBonusCard.setCardType(bonusCard.b());
            request.getBonusCards().add(hrsBonusCard);
        }

        ChainBonusCard chainBonusCard = bookingBonusController.getChainBonusCard();
        // The loyalty id is set only when a chain card exists and chainBonusCard.a() is non-empty
        // text.
        if (chainBonusCard != null && !CommonUtils.isEmptyText((CharSequence) chainBonusCard.a())) {
            request.setLoyaltyId(chainBonusCard.a());
        }

        // Runs after every other field is set and returns the same instance, so request2 and
        // request are one object.
        HRSHotelReservationRequest request2 = applyCustomerSettings(request);

        // Only sets the flag when true; it is never set to false here.
        if (isTriplinkBooking) {
            request2.setTriplinkBooking(true);
        }

        // The free-text reason is always set, trimmed by the presentation model, but the
        // predefined reason is set only when a spinner reason is selected.
        request2.setFreeTextPriceLimitExceptionReason(bookingOverRateCapPresentationModel.getTrimmedFreeTextReason());

        HRSReason hRSReason = bookingOverRateCapPresentationModel.getSelectedSpinnerReason();

        if (hRSReason != null) {
            request2.setPredefinedPriceLimitExceptionReason(hRSReason.getReasonNumber());
        }

        return request2;
    }

    /**
     * Builds one reservation room criterion per available room, in rate-manager order. Each room
     * with an id gets the offer key found under that id and the guests from the room card with
     * that id.
     */
    public final ArrayList<HRSHotelReservationRoomCriterion> createRoomCriteria(HotelDetailRateManager rateManager, BookingMaskRoomsController roomsController) {
        ArrayList<HRSHotelReservationRoomCriterion> roomCriteria = new ArrayList<HRSHotelReservationRoomCriterion>();
        Iterator<HRSHotelAvailRoomCriterion> iterator = rateManager.getRoomCriteria().iterator();

        while (iterator.hasNext()) {
            final HRSHotelAvailRoomCriterion availRoom = iterator.next();

            HRSHotelReservationRoomCriterion reservationRoomCriterion = new HRSHotelReservationRoomCriterion();
            reservationRoomCriterion.setRoom(availRoom);

            final Integer availRoomId = availRoom.getId();
            // A room without an id is still added, but with no offer key and no reservation
            // persons.
            if (availRoomId != null) {
                // The offer key is fetched by the room's id, so offer keys and room ids must share
                // the same numbering.
                String offerKey = (String) rateManager.getOfferKeys().get(availRoomId.intValue());
                reservationRoomCriterion.setOfferKey(offerKey);

                reservationRoomCriterion.setReservationPersons(new ArrayList<HRSHotelReservationPerson>());
                // findCardById must return a card for every room id that reaches here, because the
                // card's first guest is always read.
                final BookingMaskRoomCardView bookingMaskRoomCardView = roomsController.findCardById(availRoomId);
                // always first guest
                HRSHotelReservationPerson reservationPerson = createReservationPerson(bookingMaskRoomCardView.getFirstGuestFistName(),
                        bookingMaskRoomCardView.getFirstGuestLastName(),
                        bookingMaskRoomCardView.getFirstGuestEmail());
                reservationRoomCriterion.getReservationPersons().add(reservationPerson);
                if ("double".equals(availRoom.getRoomType())) {
                    if (bookingMaskRoomCardView.hasSecondGuest()) {
                        // get second guest if and only if the room card contains a second guest and a room of the room requests are a double room
                        HRSHotelReservationPerson roommateForReservationPerson = createReservationPerson(bookingMaskRoomCardView.getSecondGuestFirstName(),
                                bookingMaskRoomCardView.getSecondGuestLastName(),
                                bookingMaskRoomCardView.getSecondGuestEmail());
                        reservationRoomCriterion.getReservationPersons().add(roommateForReservationPerson);
                    }
                }
            }

            roomCriteria.add(reservationRoomCriterion);
        }
        return roomCriteria;
    }

    public final void applyReservationPayment(HRSHotelReservationRequest request, PaymentOptionsController paymentController, BookingCreditCardForm creditCardForm) {
        // Mode 0 maps to standard and 1 to guaranteed; any other value leaves the reservation mode
        // unset.
        if (paymentController.getSelectedMode() == 0) {
            request.setReservationMode("standard");

        } else if (paymentController.getSelectedMode() == 1) {
            request.setReservationMode("guaranteed");
        }

        // The hasMyHrsData case takes precedence over isProfileReady, and when both are false the
        // request gets no credit card.
        if (creditCardForm.hasMyHrsData()) {
            request.setCreditCard(createStoredCreditCard(creditCardForm));
        } else if (creditCardForm.isProfileReady()) {
            request.setCreditCard(createCreditCard(creditCardForm));
        }
    }

    public final HRSCreditCard createCreditCard(final BookingCreditCardForm creditCardForm) {
        // Wraps the selected card code in an organisation type; the other values are copied from
        // the form as they are.
        HRSCreditCard creditCard = new HRSCreditCard();
        creditCard.setCardHolder(creditCardForm.getCardHolder());
        creditCard.setNumber(creditCardForm.getCardNumber());
        HRSCreditCardOrganisationType organisation = new HRSCreditCardOrganisationType();
        organisation.setValue(creditCardForm.getSelectedCardCode());
        creditCard.setOrganisation(organisation);
        creditCard.setValid(creditCardForm.getValidityDate());
        creditCard.setSecurityCode(creditCardForm.getCvc());
        return creditCard;
    }

    public final HRSCreditCard createStoredCreditCard(final BookingCreditCardForm creditCardForm) {
        HRSCreditCard creditCard = new HRSCreditCard();
        // Refers to the stored card only by its key and the fixed stored type, so no card number
        // or holder is sent.
        creditCard.setStoredCreditCardKey(creditCardForm.getMyHrsKey());
        creditCard.setStoredCreditCardType("myHRSCreditCard");
        return creditCard;
    }

    public final HRSBillingAddress createBillingAddress(BillingAddressBasePresentationModel billingAddressPresentationModel, BookingOrdererForm ordererForm) {
        // Returns null when no billing field is filled, which triggers the orderer-name fallback
        // in createReservationRequest.
        if (billingAddressPresentationModel.hasAnyFieldFilled()) {
            HRSBillingAddress billingAddress = new HRSBillingAddress();
            billingAddress.setCompany(billingAddressPresentationModel.getCompany());
            // Each empty name falls back to the orderer's name on its own. Example: an empty first
            // name with a filled last name gives the orderer's first name and the form's last
            // name.
            if (!TextUtils.isEmpty(billingAddressPresentationModel.getFirstName())) {
                billingAddress.setFirstName(billingAddressPresentationModel.getFirstName());
            } else {
                billingAddress.setFirstName(ordererForm.getFirstName());
            }
            if (!TextUtils.isEmpty(billingAddressPresentationModel.getLastName())) {
                billingAddress.setLastName(billingAddressPresentationModel.getLastName());
            } else {
                billingAddress.setLastName(ordererForm.getLastName());
            }
            billingAddress.setStreet(billingAddressPresentationModel.getStreet());
            billingAddress.setPostalCode(billingAddressPresentationModel.getPostalCode());
            billingAddress.setCity(billingAddressPresentationModel.getCity());
            billingAddress.setIso3Country(billingAddressPresentationModel.getCountry());
            return billingAddress;
        }

        return null;
    }

    /**
     * The orderer's email is added even when empty or null, unlike guest emails, so the list
     * always has at least one entry.
     */
    public final ArrayList<HRSHotelCustomerNotification> createCustomerNotifications(String inputEmail, List<BookingMaskRoomsController.GuestInfo> allGuests) {
        ArrayList<HRSHotelCustomerNotification> notifications = new ArrayList<HRSHotelCustomerNotification>();
        // first add the input email of ordering person
        notifications.add(createEmailNotification(inputEmail));

        for (BookingMaskRoomsController.GuestInfo guestInfo : allGuests) {
            // Guest emails follow in collectGuests order, and one that equals the orderer's email
            // is added a second time.
            if (!CommonUtils.isEmptyText((CharSequence) guestInfo.getEmail())) {
                notifications.add(createEmailNotification(guestInfo.getEmail()));
            }
        }

        return notifications;
    }
}
