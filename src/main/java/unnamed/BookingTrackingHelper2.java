/*
 * Assembles analytics payloads for hotel booking outcomes and sends them through the tracking
 * manager. Both public tracking methods fill a Bundle through putBookingExtras, which merges offer
 * products, the cached hotel detail availability response, bonus-card status, payment flags and
 * hotel location. The calling method then adds its own keys and fires exactly one event. Alongside
 * the Bundle, putBookingExtras and trackReservationDetails write revenue, currency, card type and
 * counts into the static TrackingParams store, so those values are not tied to a single event.
 * Keys written later in a flow overwrite earlier ones with the same name.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.garnolor.android.common.domainutil.HotelDetailRateManager;
import com.garnolor.android.common.model.loyaltyprogram.BonusCard;
import com.garnolor.android.common.model.myhrs.HotelModel;
import com.garnolor.android.common.model.myhrs.ReservationInformation;
import com.garnolor.android.common.model.myhrs.ReservationItem;
import com.garnolor.android.common.model.myhrs.ReservationModel;
import com.garnolor.android.common.search.SearchParameter;
import com.garnolor.android.common.soapcore.baseclasses.HRSGeoPosition;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotel;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelDetail;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelDetailAvailHotelOffer;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSHotelDetailAvailResponse;
import com.garnolor.android.common.tracking.TrackingConstants;
import com.garnolor.android.common.tracking.criteo.CriteoMetaData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public final class BookingTrackingHelper2 {

    /**
     * Source of the cached hotel detail availability response that putBookingExtras reads. Without
     * a cached entry, every key that depends on that response is left out of the Bundle.
     */
    public final CacheStore soapInteractionsCache;
    public final AdjustBonusProgramTrackingHelper adjustBonusProgramTrackingHelper;
    public final MyHrsAccountManager myHrsAccountManager;
    /**
     * The result of its ensureVenueId call for the cached offer becomes the isSmartHotel flag.
     */
    public final HotelVenueIdResolver smartHotelWhitelistManager;
    public final TrackingManager trackingManager;
    public final AppPreferences preferences;
    /**
     * Builds the base booking Bundle from the cached response. Its keys are merged in before the
     * chain, payment and smart-hotel keys, so those later puts win on a name clash.
     */
    public final BookingTrackingHelper trackingUtil;
    /**
     * Supplies the stored booking count that is reported on a successful booking.
     */
    public final TrackingPreferences trackingPreferences;
    public final Context context;

    public BookingTrackingHelper2(final CacheStore soapInteractionsCache,
                                 final AdjustBonusProgramTrackingHelper adjustBonusProgramTrackingHelper,
                                 final MyHrsAccountManager myHrsAccountManager,
                                 final HotelVenueIdResolver smartHotelWhitelistManager,
                                 final TrackingManager trackingManager,
                                 final AppPreferences preferencesImpl,
                                 final BookingTrackingHelper trackingUtil,
                                 final TrackingPreferences trackingPreferences,
                                 final Context context) {

        Preconditions2.checkNotNull(soapInteractionsCache, "soapInteractionsCache");
        Preconditions2.checkNotNull(adjustBonusProgramTrackingHelper, "adjustBonusProgramTrackingHelper");
        Preconditions2.checkNotNull(myHrsAccountManager, "myHrsAccountManager");
        Preconditions2.checkNotNull(smartHotelWhitelistManager, "smartHotelWhitelistManager");
        Preconditions2.checkNotNull(trackingManager, "trackingManager");
        Preconditions2.checkNotNull(preferencesImpl, "preferencesImpl");
        Preconditions2.checkNotNull(trackingUtil, "trackingUtil");
        Preconditions2.checkNotNull(trackingPreferences, "trackingPreferences");
        Preconditions2.checkNotNull(context, "context");
        this.soapInteractionsCache = soapInteractionsCache;
        this.adjustBonusProgramTrackingHelper = adjustBonusProgramTrackingHelper;
        this.myHrsAccountManager = myHrsAccountManager;
        this.smartHotelWhitelistManager = smartHotelWhitelistManager;
        this.trackingManager = trackingManager;
        this.preferences = preferencesImpl;
        this.trackingUtil = trackingUtil;
        this.trackingPreferences = trackingPreferences;
        this.context = context;
    }

    /**
     * Sends the CONCUR_ERROR event using the caller's Bundle, filled in place. The
     * concur-available and expense-report flags are always passed as true, and bonusCardProgram is
     * boxed into the reservation flag that gates bonus-card status. The card type is put after
     * putBookingExtras, so it replaces any value under that key.
     */
    public final void trackConcurError(final Bundle trackingBundle,
                                       final boolean concurError,
                                       final HotelDetailRateManager rateManager,
                                       final boolean smartPayError,
                                       final boolean digitalInvoiceError,
                                       final boolean differentChainBonusCard,
                                       final String chainBonusProgramName,
                                       final boolean dealBooked,
                                       final boolean bonusCardUsed,
                                       final boolean bonusCardProgram,
                                       final BonusCard bonusCard,
                                       final String reservationCreditCardType,
                                       final SearchParameter searchParameter) {
        Preconditions2.checkNotNull(trackingBundle, "trackingBundle");
        Preconditions2.checkNotNull(rateManager, "rateManager");

        // A null offer means no hotel detail is passed on, so the location keys are either skipped
        // or written as null.
        final HRSHotelDetailAvailHotelOffer hotelOffer = rateManager.getHotelOffer();
        putBookingExtras(trackingBundle, concurError, bonusCardUsed, rateManager, smartPayError, digitalInvoiceError,
                differentChainBonusCard, chainBonusProgramName, dealBooked, true, true, bonusCardProgram, bonusCard,
                hotelOffer != null ? hotelOffer.getHotelDetail() : null, searchParameter);
        trackingBundle.putString("reservationCreditCardType", reservationCreditCardType);
        this.trackingManager.trackEvent(TrackingConstants.Event.CONCUR_ERROR, trackingBundle);
    }


    /**
     * Builds a fresh Bundle for the BOOKING_SUCCEED event. The reservation-level bonus flag and
     * bonus card come from the reservation information, while usedBonusCard only feeds the
     * use-status text. putBookingExtras runs first, and the chain keys are then rewritten from the
     * rate manager's offer, replacing the values taken from the cached response.
     */
    public final void trackBookingSucceeded(final ReservationItem reservationItem,
                                            final String confirmationEmail,
                                            final boolean concurError,
                                            final CriteoMetaData criteo,
                                            final boolean usedBonusCard,
                                            final HotelDetailRateManager rateManager,
                                            final boolean useSmartPay,
                                            final boolean useDigitalInvoice,
                                            final boolean differentChainBonusCard,
                                            final String chainBonusProgramName,
                                            final boolean dealBooked,
                                            final boolean updateBookingFollowingConcurError,
                                            final boolean isExpenseReport,
                                            final SearchParameter searchParameter) {
        Preconditions2.checkNotNull(reservationItem, "reservationItem");
        Preconditions2.checkNotNull(confirmationEmail, "confirmationEmail");
        Preconditions2.checkNotNull(criteo, "criteoData");
        Preconditions2.checkNotNull(rateManager, "rateManager");
        Preconditions2.checkNotNull(searchParameter, "searchParameter");

        final Bundle trackingBundle = new Bundle();
        final ReservationInformation reservationInformation = reservationItem.getReservationInformation();
        // Stays null when the reservation has no information object, and the bonus card below is
        // null in that case too.
        final Boolean isBonusCardReservation = reservationInformation != null ? reservationInformation.isBonusCardReservation() : null;
        final ReservationInformation reservationInformation2 = reservationItem.getReservationInformation();
        final BonusCard bonusCard = reservationInformation2 != null ? reservationInformation2.getBonusCard() : null;
        final HRSHotelDetailAvailHotelOffer hotelOffer = rateManager.getHotelOffer();
        putBookingExtras(trackingBundle, concurError, usedBonusCard, rateManager, useSmartPay, useDigitalInvoice,
                differentChainBonusCard, chainBonusProgramName, dealBooked, updateBookingFollowingConcurError,
                isExpenseReport, isBonusCardReservation, bonusCard, hotelOffer != null ? hotelOffer.getHotelDetail() : null,
                searchParameter);


        // If the app is neither kind, isB2BApp is left out of the Bundle rather than set to false.
        if (HotelUtils.isHrsApp(context)) {
            trackingBundle.putBoolean("isB2BApp", true);
        } else if (HotelUtils.isB2cApp(context)) {
            trackingBundle.putBoolean("isB2BApp", false);
        }
        final ReservationInformation reservationInformation3 = reservationItem.getReservationInformation();
        if (reservationInformation3 != null) {
            final ReservationInformation.CreditCardModel creditCardModel = reservationInformation3.getCreditCard();
            if (creditCardModel != null) {
                trackingBundle.putString("reservationCreditCardType", creditCardModel.getCardType());
            }
        }

        final ReservationModel reservationModel = reservationItem.getReservationModel();

        trackingBundle.putString("reservationProcessKey", reservationModel != null ? reservationModel.getProcessKey() : null);
        trackingBundle.putString("emailBooker", confirmationEmail);
        // The count is read once, so the static params and the event Bundle report the same
        // number, stored as text (3 becomes "3").
        final int numOfReservations = this.trackingPreferences.getNumberOfBookings();

        // The static TrackingParams are written before the event is sent.
        trackReservationDetails(reservationItem, numOfReservations, concurError);

        trackingBundle.putString("numberOfBookings", Integer.toString(numOfReservations));
        trackingBundle.putParcelable("criteo", criteo);
        trackingBundle.putString("screenName", "Booking Confirmation");
        // The chain name comes from the rate manager's offer. If the offer or its hotel is null,
        // null is put, which overwrites the name putBookingExtras may have taken from the cached
        // response.
        String hotelChain = null;
        final HRSHotelDetailAvailHotelOffer hotelOffer2 = rateManager.getHotelOffer();
        if (hotelOffer2 != null) {
            final HRSHotel hotelDetail = hotelOffer2.getHotelDetail();
            if (hotelDetail != null) {
                hotelChain = hotelDetail.getHotelChain();
            }
        }
        trackingBundle.putString("hotelChain", hotelChain);

        // The chain key follows the same rule, and a null offer or hotel likewise clears the
        // earlier value.
        final HRSHotelDetailAvailHotelOffer hotelOffer3 = rateManager.getHotelOffer();
        String hotelChainId = null;
        if (hotelOffer3 != null) {
            final HRSHotel hotelDetail2 = hotelOffer3.getHotelDetail();
            if (hotelDetail2 != null) {
                hotelChainId = hotelDetail2.getHotelChainKey();
            }
        }
        trackingBundle.putString("hotelChainId", hotelChainId);
        this.trackingManager.trackEvent(TrackingConstants.Event.BOOKING_SUCCEED, trackingBundle);
    }

    /**
     * Shared filler for both tracking methods; it writes into the given Bundle and into static
     * TrackingParams and returns nothing. Keys that depend on the cached detail response (base
     * booking data, chain, smart pay, digital invoice, smart hotel, bonus card) appear only when
     * such a response is cached. All other keys are written in every case.
     */
    public final void putBookingExtras(final Bundle trackingBundle, final boolean concurError, final boolean usedBonusCard,
                                  final HotelDetailRateManager rateManager, final boolean useSmartPay,
                                  final boolean useDigitalInvoice, final boolean differentChainBonusCard,
                                  final String chainBonusProgramName, final boolean dealBooked,
                                  final boolean updateBookingFollowingConcurError, final boolean isExpenseReport,
                                  final Boolean isBonusCardReservation, final BonusCard bonusCard,
                                  final HRSHotelDetail hotelDetail, final SearchParameter searchParameter) {
        // Product lists are optional: any exception while building them is logged, and the
        // remaining extras are still written. A booked deal stores the deal products under their
        // own key; otherwise the selected room products are stored. Only one of the two keys is
        // ever set.
        try {
            if (dealBooked) {
                trackingBundle.putParcelableArrayList("trackingGtmDealProducts", rateManager.getGtmProducts());
            } else {
                trackingBundle.putParcelableArrayList("trackingSelectedGtmProducts", rateManager.getGtmRoomProducts());
            }
        } catch (final Exception exc) {
            DebugLog.logErrorWithThrowable(TagHolder.getTag(), "Failed to retrieve tracking products", exc);
        }
        // The response is read from the shared cache rather than passed in, so these keys reflect
        // whichever detail response was cached last.
        final HRSHotelDetailAvailResponse detailAvailResponse = this.soapInteractionsCache.getCachedResponse(HRSHotelDetailAvailResponse.class);
        if (detailAvailResponse != null) {
            // The base bundle goes in first, so the explicit puts below replace any same-named
            // keys it contains.
            trackingBundle.putAll(this.trackingUtil.buildBookingBundle(detailAvailResponse, this.preferences.hasCorporateId()));

            String hotelChain = null;
            final HRSHotelDetailAvailHotelOffer detailAvailHotelOffer = detailAvailResponse.getDetailAvailHotelOffer();
            if (detailAvailHotelOffer != null) {
                final HRSHotel detailAvailHotel = detailAvailHotelOffer.getHotelDetail();
                if (detailAvailHotel != null) {
                    hotelChain = detailAvailHotel.getHotelChain();
                }
            }
            trackingBundle.putString("hotelChain", hotelChain);

            String hotelChainId = null;
            final HRSHotelDetailAvailHotelOffer detailAvailHotelOffer2 = detailAvailResponse.getDetailAvailHotelOffer();
            if (detailAvailHotelOffer2 != null) {
                final HRSHotel detailAvailHotel2 = detailAvailHotelOffer2.getHotelDetail();
                if (detailAvailHotel2 != null) {
                    hotelChainId = detailAvailHotel2.getHotelChainKey();
                }
            }
            trackingBundle.putString("hotelChainId", hotelChainId);
            trackingBundle.putBoolean("isSmartPayUsedInBooking", useSmartPay);
            trackingBundle.putBoolean("isDigitalInvoiceUsedInBooking", useDigitalInvoice);
            trackingBundle.putBoolean("isSmartHotel", this.smartHotelWhitelistManager.ensureVenueId(detailAvailResponse.getDetailAvailHotelOffer()));
            this.putBonusCardStatus(isBonusCardReservation, bonusCard, trackingBundle, usedBonusCard);
        }
        // The chain bonus keys are written only when a program name exists, so
        // differentChainBonusCard is dropped when there is no name.
        if (chainBonusProgramName != null) {
            trackingBundle.putBoolean("extraChainBonusCardUseStatus", differentChainBonusCard);
            trackingBundle.putString("extraChainBonusProgramName", chainBonusProgramName);
        }
        trackingBundle.putBoolean("extraConcurAvailable", updateBookingFollowingConcurError);
        trackingBundle.putBoolean("extraConcurEnabled", isExpenseReport);
        // A credit card counts as required whenever the rate is not limited to non-guaranteed
        // bookings, the inverse of isNotGuaranteedOnly.
        trackingBundle.putBoolean("extraHotelIsCreditCardRequired", !rateManager.isNotGuaranteedOnly());

        // Coordinates are narrowed from double to float, which keeps about seven significant
        // digits. Each axis is written only when it is present, so a missing longitude does not
        // hide the latitude.
        if (hotelDetail != null) {
            final HRSGeoPosition geoPosition = hotelDetail.getGeoPosition();
            if (geoPosition != null) {
                final Double latitude = geoPosition.getLatitude();
                if (latitude != null) {
                    trackingBundle.putFloat("hotelLocationLatitude", (float) (double) latitude);
                }
            }
        }

        if (hotelDetail != null) {
            final HRSGeoPosition geoPosition = hotelDetail.getGeoPosition();
            if (geoPosition != null) {
                final Double longitude = geoPosition.getLongitude();
                if (longitude != null) {
                    trackingBundle.putFloat("hotelLocationLongitude", (float) (double) longitude);
                }
            }
        }

        // The child criteria are copied into a new ArrayList because putParcelableArrayList takes
        // that type; the key name is used as is.
        if (searchParameter != null) {
            trackingBundle.putParcelableArrayList("extra Children", new ArrayList(searchParameter.getChildCriteria()));
        }

        // The region, ZIP and country keys are always written, as null when there is no hotel
        // detail.
        trackingBundle.putString("hotelLocationRegion", hotelDetail != null ? hotelDetail.getRegion() : null);
        trackingBundle.putString("hotelLocationZIP", hotelDetail != null ? hotelDetail.getPostalCode() : null);
        trackingBundle.putString("hotelLocationCountry", hotelDetail != null ? hotelDetail.getIso3Country() : null);
        // On the success path, trackReservationDetails sets this static param again from the same
        // concurError value.
        TrackingParams.put("reservationIsGuaranteed", String.valueOf(concurError));
    }

    /**
     * Acts only when the reservation flag equals true. The card number is put only for a card that
     * has an id. The use-status text is always put while the flag is true; it is built from the
     * current account, the card (possibly null) and usedBonusCard.
     */
    public final void putBonusCardStatus(final Boolean isBonusCardReservation,
                                    final BonusCard bonusCard, final Bundle trackingBundle,
                                    final boolean usedBonusCard) {
        if (Preconditions2.areEqual(isBonusCardReservation, true)) {
            if (bonusCard != null && bonusCard.getId() != null) {
                trackingBundle.putString("bonusCardNumberUsed", bonusCard.getNumber());
            }
            trackingBundle.putString("bonusCardNumberUseStatus",
                    this.adjustBonusProgramTrackingHelper.getBonusCardUseStatus(this.myHrsAccountManager.getAccount(), bonusCard, usedBonusCard));
        }
    }

    /**
     * Writes reservation facts to the static TrackingParams store rather than to a Bundle. Without
     * reservation information nothing is written at all, including the count, process number and
     * hotel name.
     */
    public final void trackReservationDetails(final ReservationItem reservationItem, final int numOfReservations,
                                         final boolean concurError) {
        final ReservationInformation reservationInformation = reservationItem.getReservationInformation();
        if (reservationInformation != null) {
            Preconditions2.checkExpressionValueIsNotNull(reservationInformation, "reservationInformation");
            final ReservationInformation.PricingModel pricingModel = reservationInformation.getPricing();
            if (pricingModel != null) {
                final StringFormatter stringFormatter = StringFormatter.INSTANCE;
                final Locale us = Locale.US;
                Preconditions2.checkExpressionValueIsNotNull(us, "Locale.US");
                final Object[] args = {pricingModel.getTotalPrice()};
                // Locale.US fixes the decimal separator to a dot, and %1.2f rounds to two places:
                // a total of 123.456 becomes "123.46", and 80.0 becomes "80.00".
                final String format = String.format(us, "%1.2f", Arrays.copyOf(args, args.length));
                Preconditions2.checkExpressionValueIsNotNull(format, "java.lang.String.format(locale, format, *args)");
                TrackingParams.put("reservationRevenue", format);

                // The currency is recorded only together with the pricing, so it is absent when
                // the revenue is.
                TrackingParams.put("userCurrency", pricingModel.getCurrency());
            }
            final ReservationInformation.CreditCardModel creditCardModel = reservationInformation.getCreditCard();
            if (creditCardModel != null) {
                TrackingParams.put("reservationCreditCardType", creditCardModel.getCardType());
            }
            final ReservationModel reservationModel = reservationItem.getReservationModel();
            // Stored as null when the reservation has no model.
            TrackingParams.put("reservationProcessNumber", reservationModel != null ? reservationModel.getProcessKey() : null);
            TrackingParams.put("reservationCount", Integer.toString(numOfReservations));
            TrackingParams.put("reservationIsGuaranteed", String.valueOf(concurError));
            final HotelModel hotelModel = reservationItem.getHotelModel();
            TrackingParams.put("hotel_name", hotelModel != null ? hotelModel.getName() : null);
        }
    }

}
