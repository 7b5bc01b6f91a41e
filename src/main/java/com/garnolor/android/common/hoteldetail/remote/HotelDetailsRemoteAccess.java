/*
 * Builds detail-availability and ratings requests, sends them through the HotelRequestManager and
 * converts the answers. loadHotelDetails and loadHotelAvailability follow one path. send fails
 * with the caller's not-found kind on a service error or an answer without an offer. toModel then
 * converts the answer and adds the share URL, and a model without a hotel key also counts as not
 * found. loadHotelAvailability then adds rooms and rates: toRoomsRates builds them room by room
 * and toRate offer by offer, taking labels from the kept application context.
 */
package com.garnolor.android.common.hoteldetail.remote;

import android.content.Context;

import com.garnolor.android.R;
import com.garnolor.android.common.model.Price;
import com.garnolor.android.common.model.hoteldetail.HotelDetailsModel;
import com.garnolor.android.common.model.newhoteldetails.RoomRatesModel;
import com.garnolor.android.common.model.newhoteldetails.RoomsRatesModel;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelAvailCriterion;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelAvailRoomCriterion;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelChildAccommodationCriterion;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelDetailAvailHotelOffer;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelOfferDetail;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelRoomDescription;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelRoomOfferDetail;
import com.garnolor.android.common.soapcore.baseclasses.HRSPrice;
import com.garnolor.android.common.soapcore.baseclasses.error.HRSException;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSHotelDetailAvailRequest;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSHotelRatingsRequest;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSHotelDetailAvailResponse;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSHotelRatingsResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.HotelDetailsResponseConverter;
import unnamed.HotelRequestManager;
import unnamed.HotelUtils;
import unnamed.RateTextHelper;

/**
 * Asks the hotel service for a hotel's details, for its rooms and rates on a stay, and for its
 * guests' ratings, and turns the answers into the app's models. A failed request becomes a
 * {@link HotelDetailsRemoteAccessException} that tells the kind of failure.
 */
public class HotelDetailsRemoteAccess {

    /** The number of guest ratings asked for at most. */
    public static final int MAX_RATINGS = 100;

    /**
     * Application context used by toRoomsRates and toRate for room labels, breakfast labels,
     * conditions and payment texts.
     */
    public final Context context;
    public final HotelRequestManager client;
    /**
     * One converter per instance, shared by both detail loaders through toModel.
     */
    public final HotelDetailsResponseConverter converter = new HotelDetailsResponseConverter();

    public HotelDetailsRemoteAccess(Context context, HotelRequestManager client) {
        // Only the application context is kept, so no caller's activity is held.
        this.context = context.getApplicationContext();
        this.client = client;
    }

    /**
     * The hotel's details, without rooms and rates.
     */
    public HotelDetailsModel loadHotelDetails(Context context, String hotelKey) throws HotelDetailsRemoteAccessException {
        final HRSHotelDetailAvailRequest request = new HRSHotelDetailAvailRequest();
        request.setHotelKey(hotelKey);
        // send never returns null or an answer without an offer, so toModel always gets a usable
        // response here.
        final HRSHotelDetailAvailResponse response = send(request, HotelDetailsRemoteAccessException.NO_DETAILS);
        final HotelDetailsModel model = toModel(response);
        // A converted model without a hotel key is reported the same way as an answer with no
        // offer.
        if (model.getHotelKey() == null) {
            throw new HotelDetailsRemoteAccessException(HotelDetailsRemoteAccessException.NO_DETAILS, null);
        }
        return model;
    }

    /**
     * The hotel's details with its rooms and rates for the stay: one single room per single room
     * asked for, then one double room per double room, the children going with the first room.
     */
    public HotelDetailsModel loadHotelAvailability(Context context, String hotelKey, Calendar arrival, Calendar departure,
                                                   int singleRooms, int doubleRooms,
                                                   List<HRSHotelChildAccommodationCriterion> children)
            throws HotelDetailsRemoteAccessException {
        // Departure must be strictly after arrival. A same-day stay or a missing date fails before
        // any request is built.
        if (arrival == null || departure == null || !departure.after(arrival)) {
            throw new HotelDetailsRemoteAccessException(HotelDetailsRemoteAccessException.INVALID_DATES, null);
        }
        final HRSHotelAvailCriterion availCriterion = new HRSHotelAvailCriterion();
        availCriterion.setFrom(HotelUtils.formatIsoDate(arrival));
        availCriterion.setTo(HotelUtils.formatIsoDate(departure));
        final List<HRSHotelAvailRoomCriterion> rooms = new ArrayList<>();
        // Negative counts count as zero. Example: 1 single and 2 double rooms give ids 1, 2, 3
        // with types single, double, double.
        for (int i = 0; i < Math.max(singleRooms, 0) + Math.max(doubleRooms, 0); i++) {
            final HRSHotelAvailRoomCriterion room = new HRSHotelAvailRoomCriterion();
            room.setId(i + 1);
            room.setRoomType(i < Math.max(singleRooms, 0) ? "single" : "double");
            if (i == 0 && children != null) {
                // The children are copied into the first room only, so later changes to the
                // caller's list don't reach the request.
                room.setChildAccommodationCriteria(new ArrayList<>(children));
            }
            rooms.add(room);
        }
        if (rooms.isEmpty()) {
            throw new HotelDetailsRemoteAccessException(HotelDetailsRemoteAccessException.INVALID_DATES, null);
        }
        availCriterion.setRoomCriteria(rooms);
        final HRSHotelDetailAvailRequest request = new HRSHotelDetailAvailRequest();
        request.setHotelKey(hotelKey);
        request.setAvailCriterion(availCriterion);
        final HRSHotelDetailAvailResponse response = send(request, HotelDetailsRemoteAccessException.NO_AVAILABILITY_DETAILS);
        // This not-found case uses NO_AVAILABILITY_DETAILS, so callers can tell a failed stay
        // search from failed plain details.
        final HotelDetailsModel model = toModel(response);
        if (model.getHotelKey() == null) {
            throw new HotelDetailsRemoteAccessException(HotelDetailsRemoteAccessException.NO_AVAILABILITY_DETAILS, null);
        }
        // The nights come from the converted model, so rates are priced on the stay the service
        // reports.
        model.setRoomsRates(toRoomsRates(response.getDetailAvailHotelOffer(), model.getNights()));
        // The raw answer stays on the model next to the converted rooms and rates.
        model.availResponse = response;
        return model;
    }

    public HRSHotelRatingsResponse loadRatings(String hotelKey, Context context) throws HotelDetailsRemoteAccessException {
        final HRSHotelRatingsRequest request = new HRSHotelRatingsRequest();
        request.setHotelKey(hotelKey);
        // Asks for at most MAX_RATINGS, that is 100, ratings.
        request.setMaxResults(MAX_RATINGS);
        try {
            return (HRSHotelRatingsResponse) client.performRequest(request);
        } catch (HRSException e) {
            // Service errors here are classified with NO_DETAILS as the fallback kind.
            throw new HotelDetailsRemoteAccessException(toErrorType(e, HotelDetailsRemoteAccessException.NO_DETAILS), e);
        }
    }

    public final HRSHotelDetailAvailResponse send(HRSHotelDetailAvailRequest request, int notFoundType)
            throws HotelDetailsRemoteAccessException {
        try {
            final HRSHotelDetailAvailResponse response = client.performHotelDetailAvailRequest(-1, request);
            // The not-found exception thrown here is not an HRSException, so the catch below lets
            // it pass unchanged.
            if (response == null || response.getDetailAvailHotelOffer() == null) {
                throw new HotelDetailsRemoteAccessException(notFoundType, null);
            }
            return response;
        } catch (HRSException e) {
            // The service error is kept as the cause, and its code picks the kind through
            // toErrorType.
            throw new HotelDetailsRemoteAccessException(toErrorType(e, notFoundType), e);
        }
    }

    public final HotelDetailsModel toModel(HRSHotelDetailAvailResponse response) {
        final HotelDetailsModel model = (HotelDetailsModel) converter.convert(response);
        // The share URL is added after conversion, so both detail loaders return it.
        model.setShareUrl(HotelUtils.buildShareUrl(model.getHotelKey(), model.getHotelName()));
        return model;
    }

    /**
     * The kind of failure of a service error: no connection, the company's or the myHRS account's
     * setup, dates the service refuses, else the hotel (or its offer) not found.
     */
    public static int toErrorType(HRSException e, int notFoundType) {
        final Integer code = e.getCode();
        // A missing code falls back to the caller's not-found kind, as does every code not listed
        // below.
        if (code == null) {
            return notFoundType;
        }
        switch (code) {
            case 10100:
            case 9900:
                return HotelDetailsRemoteAccessException.CONNECTION;
            case 10200:
                return HotelDetailsRemoteAccessException.CORPORATE;
            case 6100:
            case 6101:
            case 6102:
            case 6200:
                return HotelDetailsRemoteAccessException.MY_HRS;
            case 4140:
                return HotelDetailsRemoteAccessException.MY_HRS_DATA;
            default:
                return notFoundType;
        }
    }

    /**
     * The rooms of the answer in the order asked for, each with the rates offered for it.
     */
    public final RoomsRatesModel toRoomsRates(HRSHotelDetailAvailHotelOffer offer, int nights) {
        final List<RoomRatesModel> roomRates = new ArrayList<>();
        // A null offer gives an empty RoomsRatesModel rather than null.
        if (offer != null) {
            for (HRSHotelRoomOfferDetail roomOffer : offer.getRoomOfferDetails()) {
                final HRSHotelAvailRoomCriterion room = roomOffer.getRoom();
                final String roomType = room != null ? room.getRoomType() : null;
                final List<RoomRatesModel.RoomRateModel> rates = new ArrayList<>();
                // Starts true only when there is at least one offer detail; the &= below keeps it
                // true only if every detail names a different room type. Example: three details
                // with one lacking it give false, and zero details give false.
                boolean specialRoom = !roomOffer.getOfferDetails().isEmpty();
                for (HRSHotelOfferDetail offerDetail : roomOffer.getOfferDetails()) {
                    specialRoom &= offerDetail.getDifferentRoomType() != null;
                    rates.add(toRate(offerDetail, room, nights));
                }
                // A room without an id gets its 1-based position; the third room gets 3. Only
                // exactly "single" gets the single-room label, and any other type, null included,
                // gets the double-room label.
                final RoomRatesModel.RoomModel roomModel = new RoomRatesModel.RoomModel(
                        room != null && room.getId() != null ? room.getId() : roomRates.size() + 1, roomType,
                        context.getString("single".equals(roomType) ? R.string.Reservation_Information_SingleRoom
                                : R.string.Reservation_Information_DoubleRoom), specialRoom);
                roomRates.add(new RoomRatesModel(roomModel, rates));
            }
        }
        return new RoomsRatesModel(roomRates);
    }

    public final RoomRatesModel.RoomRateModel toRate(HRSHotelOfferDetail offer, HRSHotelAvailRoomCriterion room, int nights) {
        final RoomRatesModel.RoomRateModel rate = new RoomRatesModel.RoomRateModel();
        rate.rateCode = offer.getOfferKey();
        // The first room description's text, or null when the offer has none.
        final String roomDescription = offer.getRoomDescriptions().isEmpty() ? null
                : firstText(offer.getRoomDescriptions().get(0));
        // The title is the package name, else the first rate's label, else that room description;
        // it is null when none of these exists.
        rate.title = offer.getHotelpackage() != null && offer.getHotelpackage().getName() != null
                ? offer.getHotelpackage().getName()
                : !offer.getRates().isEmpty() && offer.getRates().get(0).getRateLabel() != null
                ? offer.getRates().get(0).getRateLabel() : roomDescription;
        rate.imageUrl = room != null ? room.getFoundImage() : null;
        // Each price is null when the offer leaves it out.
        rate.userPrice = toPrice(offer.getTotalPriceCustomer());
        rate.hotelPrice = toPrice(offer.getTotalPriceHotel());
        rate.pricePerNight = toPrice(offer.getAverageRoomPriceCustomer());
        // The discount is the rebate share of the customer's gross total, with -1 as its net
        // amount. Example: gross 200 at 15 percent gives 30. A rebate of zero or less leaves
        // discount unset.
        if (rate.userPrice != null && offer.getIncludedRebatePercent() != null && offer.getIncludedRebatePercent() > 0) {
            final double percent = offer.getIncludedRebatePercent() / 100.0;
            rate.discount = new Price(-1.0, rate.userPrice.getGrossValue() * percent, rate.userPrice.getCurrency());
        }
        if (rate.pricePerNight != null && offer.getIncludedRebateFreeNights() != null) {
            // Free nights times the per-night gross price; 2 free nights at 80 give 160.
            rate.freeNightsPrice = offer.getIncludedRebateFreeNights() * rate.pricePerNight.getGrossValue();
        }
        // A stay of zero or fewer nights is stored as -1.
        rate.stayLength = nights > 0 ? nights : -1;
        // Any one of the three flags makes the rate a corporate rate; a null flag counts as false.
        rate.corporateRate = Boolean.TRUE.equals(offer.getNegotiatedRate()) || Boolean.TRUE.equals(offer.getCorporateClubRate())
                || Boolean.TRUE.equals(offer.getCustomerContract());
        rate.dealRate = Boolean.TRUE.equals(offer.getHotDeal()) || Boolean.TRUE.equals(offer.getHrsDeal());
        rate.memberRate = Boolean.TRUE.equals(offer.getExclusiveRate());
        rate.packageRate = offer.getHotelpackage() != null;
        rate.cancelable = Boolean.TRUE.equals(offer.getCancelable());
        // Every cancelable rate also counts as flexible.
        rate.flexible = Boolean.TRUE.equals(offer.getFlexOffer()) || rate.cancelable;
        // Requiring either a credit card or a guarantee sets creditCardRequired.
        rate.creditCardRequired = Boolean.TRUE.equals(offer.getCreditCardReservationOnly())
                || Boolean.TRUE.equals(offer.getGuaranteedReservationOnly());
        // a rate without a rebate has an empty type: the trackers switch on it
        rate.rateType = rate.corporateRate ? "company" : unnamed.ValueUtils.defaultIfNull(offer.getIncludedRebateType(), "");
        rate.rateLabelType = RateTextHelper.toRateLabelType(offer);
        rate.breakfast = HotelUtils.getBreakfastLabel(context, offer.getBreakfastType());
        rate.breakfastDescription = rate.breakfast;
        rate.conditions = RateTextHelper.toConditions(context, offer);
        // Any positive average prepayment percent picks the prepayment text; null or zero picks
        // the no-prepayment text.
        rate.paymentText = offer.getAveragePrepaymentPercent() != null && offer.getAveragePrepaymentPercent() > 0
                ? context.getString(R.string.Booking_Condition_Prepayment) : context.getString(R.string.Booking_Condition_No_Prepayment);
        final StringBuilder descriptions = new StringBuilder();
        for (HRSHotelRoomDescription description : offer.getRoomDescriptions()) {
            final String text = firstText(description);
            if (text != null) {
                // Texts are joined with line breaks and null texts are skipped. Example: "A",
                // null, "B" give "A\nB", and no texts give an empty string.
                descriptions.append(descriptions.length() > 0 ? "\n" : "").append(text);
            }
        }
        rate.rateDescriptions = descriptions.toString();
        // Kept as the offer's reservation type, unchanged.
        rate.reservationType = offer.getCrsType();
        rate.gtmId = offer.getSoapOfferId();
        return rate;
    }

    /**
     * The long description, else the short one, else the plain one.
     */
    public static String firstText(HRSHotelRoomDescription description) {
        if (description.getRoomDescriptionDetailsLong() != null) {
            return description.getRoomDescriptionDetailsLong();
        }
        if (description.getRoomDescriptionDetailsShort() != null) {
            return description.getRoomDescriptionDetailsShort();
        }
        return description.getRoomDescription();
    }

    /**
     * The price, with -1 for an amount the answer leaves out; null without a price.
     */
    public static Price toPrice(HRSPrice price) {
        if (price == null) {
            return null;
        }
        // Net and gross are each -1 when missing. The currency is passed on as given, even if it
        // is null.
        return new Price(price.getNetAmount() != null ? price.getNetAmount() : -1.0,
                price.getGrossAmount() != null ? price.getGrossAmount() : -1.0, price.getIsoCurrency());
    }

    public static class HotelDetailsRemoteAccessException extends Exception {

        /** The kinds of failure: no connection, company setup, myHRS account, no details, no
         *  details for the stay, myHRS data, dates refused. */
        public static final int CONNECTION = 1;
        public static final int CORPORATE = 2;
        public static final int MY_HRS = 3;
        public static final int NO_DETAILS = 4;
        public static final int NO_AVAILABILITY_DETAILS = 5;
        public static final int MY_HRS_DATA = 6;
        public static final int INVALID_DATES = 7;

        /**
         * Always one of the constants above, as set by this class's callers.
         */
        public final int errorType;

        public HotelDetailsRemoteAccessException(int errorType, Throwable cause) {
            // The message carries only the numeric kind; the service error, if any, is the cause.
            super("Hotel details request failed, error type " + errorType, cause);
            this.errorType = errorType;
        }

        public int getErrorType() {
            return errorType;
        }
    }
}
