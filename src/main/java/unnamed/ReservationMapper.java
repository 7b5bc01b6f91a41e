/*
 * Converts service-layer reservation objects into the app's display models, and has two entry
 * points. toReservationItem works from a reservation-information response: its first room detail
 * supplies the hotel, orderer, billing, card, dates and notifications, and every room detail
 * supplies a room entry and adds to running price totals. fillReservationItem works from a
 * detail-availability response plus the reservation request and response, and hands the
 * information part to toReservationInformation, which resolves each requested room's offer through
 * a HotelDetailRateManager. The smaller to... helpers are shared by both paths, and several of
 * them return null for null input. The injected resolver is consulted only in toReservationItem.
 */
package unnamed;

import com.garnolor.android.common.domainutil.HotelDetailRateManager;
import com.garnolor.android.common.model.hoteldetail.FreeService;
import com.garnolor.android.common.model.loyaltyprogram.BonusCard;
import com.garnolor.android.common.model.myhrs.DetailModel;
import com.garnolor.android.common.model.myhrs.HotelModel;
import com.garnolor.android.common.model.myhrs.Rebate;
import com.garnolor.android.common.model.myhrs.ReservationInformation;
import com.garnolor.android.common.model.myhrs.ReservationItem;
import com.garnolor.android.common.model.myhrs.ReservationModel;
import com.garnolor.android.common.model.myhrs.RoomDetailModel;
import com.garnolor.android.common.soapcore.baseclasses.HRSBillingAddress;
import com.garnolor.android.common.soapcore.baseclasses.HRSBonusCard;
import com.garnolor.android.common.soapcore.baseclasses.HRSCredentials;
import com.garnolor.android.common.soapcore.baseclasses.HRSCreditCard;
import com.garnolor.android.common.soapcore.baseclasses.HRSCreditCardOrganisationType;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelAvailRoomCriterion;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelCustomerNotification;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelDetail;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelDetailAvailHotelOffer;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelEquipment;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelMedia;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelMediaType;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelOfferDetail;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelPaymentMode;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelPerson;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelRating;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelReservationCriterion;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelReservationInformationRoomDetail;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelReservationRoomCriterion;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelReservationRoomOfferDetail;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelReservationRoomStatus;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSHotelReservationRequest;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSHotelDetailAvailResponse;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSHotelReservationInformationResponse;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSHotelReservationResponse;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ReservationMapper {

    /**
     * Set once in the constructor and read only by toReservationItem, which calls it when the
     * mapped hotel model's c() is empty text.
     */
    public final HotelVenueIdResolver baseProvider;

    public ReservationMapper(HotelVenueIdResolver baseProvider) {
        this.baseProvider = baseProvider;
    }

    /**
     * The hotel key comes from the caller, not from the detail, because both entry points read it
     * from the enclosing response or offer. getMedia() must return a non-null list, since
     * isEmpty() is called on it directly.
     */
    public final HotelModel toHotelModel(HRSHotelDetail hrsHotelDetail, String hotelKeyFromRequest) {
        HotelModel hotelModel = new HotelModel();
        hotelModel.a(hrsHotelDetail.getCategory());
        hotelModel.a(hrsHotelDetail.getCity());
        hotelModel.d(hrsHotelDetail.getDistrict());
        hotelModel.j(hrsHotelDetail.getRegion());
        hotelModel.g(hotelKeyFromRequest);
        hotelModel.h(hrsHotelDetail.getHotelName());
        hotelModel.e(hrsHotelDetail.getHotelChain());
        hotelModel.f(hrsHotelDetail.getHotelChainKey());
        hotelModel.b(hrsHotelDetail.getConichiVenueId());
        hotelModel.i(hrsHotelDetail.getPostalCode());
        hotelModel.k(hrsHotelDetail.getStreet());
        hotelModel.c(hrsHotelDetail.getIso3Country());
        hotelModel.b(hrsHotelDetail.getLocationId());
        hotelModel.c(hrsHotelDetail.getUtcOffsetMinutes());
        // With an empty media list the media setter is never called, so the model keeps whatever
        // default it has rather than receiving an empty list.
        if (!hrsHotelDetail.getMedia().isEmpty()) {
            ArrayList<HotelModel.MediaModel> mediaList = new ArrayList<>();
            for (HRSHotelMedia hrsHotelMedia : hrsHotelDetail.getMedia()) {
                HotelModel.MediaModel mediaModel = new HotelModel.MediaModel();
                mediaModel.a(hrsHotelMedia.getLocation());
                mediaModel.a(hrsHotelMedia.getMainMedia());
                mediaModel.b(hrsHotelMedia.getMediaURL());

                HRSHotelMediaType type = hrsHotelMedia.getType();
                // A media entry may have no type, and the null check lets such an entry still be
                // added with c left unset.
                if (type != null) {
                    mediaModel.c(type.getValue());
                }
                mediaList.add(mediaModel);
            }

            hotelModel.c(mediaList);
        }
        return hotelModel;
    }


    /**
     * Returns an empty RoomDetailModel when the room offer detail is missing. The room type and
     * the offer fields are guarded separately, so a detail with a room but no offer still yields a
     * model with only the room type set.
     */
    public final RoomDetailModel toRoomDetailModel(HRSHotelReservationInformationRoomDetail hrsHotelReservationInformationRoomDetail) {
        RoomDetailModel roomDetailModel = new RoomDetailModel();
        HRSHotelReservationRoomOfferDetail reservationRoomOfferDetail = hrsHotelReservationInformationRoomDetail.getReservationRoomOfferDetail();
        if (reservationRoomOfferDetail != null) {

            HRSHotelAvailRoomCriterion roomCriterion = reservationRoomOfferDetail.getRoom();
            if (roomCriterion != null) {
                roomDetailModel.f(roomCriterion.getRoomType());
            }

            HRSHotelOfferDetail offerDetail = reservationRoomOfferDetail.getOfferDetail();
            if (offerDetail != null) {
                roomDetailModel.e(offerDetail.getOfferKey());
                roomDetailModel.b(offerDetail.getRates());
                roomDetailModel.d(offerDetail.getDifferentRoomType());
                roomDetailModel.c(offerDetail.getCrsType());
                roomDetailModel.c(offerDetail.getRoomDescriptions());
                roomDetailModel.d(offerDetail.getTotalPriceCustomer());
                roomDetailModel.e(offerDetail.getTotalPriceHotel());
                roomDetailModel.a(new Rebate(offerDetail.getIncludedRebateType(), offerDetail.getIncludedRebatePercent()));
                roomDetailModel.f(BoolUtils.isTrue(offerDetail.getHotDeal()));
                roomDetailModel.e(BoolUtils.isTrue(offerDetail.getFlexOffer()));
                roomDetailModel.i(BoolUtils.isTrue(offerDetail.getPrepayRate()));
                roomDetailModel.a(BoolUtils.isTrue(offerDetail.getCancelable()));
                roomDetailModel.b(offerDetail.getCancellationDeadline());
                roomDetailModel.h(BoolUtils.isTrue(offerDetail.getNegotiatedRate()));
                roomDetailModel.d(BoolUtils.isTrue(offerDetail.getExclusiveRate()));
                roomDetailModel.b(BoolUtils.isTrue(offerDetail.getCorporateClubRate()));
                roomDetailModel.g(BoolUtils.isTrue(offerDetail.getHrsDeal()));
                // Persons are read from the room offer detail rather than the offer detail, but
                // they are set only inside the offer-detail branch, so a room without an offer
                // detail gets no persons.
                roomDetailModel.a(reservationRoomOfferDetail.getReservationPersons());
                roomDetailModel.c(BoolUtils.isTrue(offerDetail.getCustomerContract()));
                roomDetailModel.a(offerDetail.getBreakfastType());
                roomDetailModel.c(offerDetail.getAverageRoomPriceCustomer());
                roomDetailModel.a(offerDetail.getAverageBreakfastPriceCustomer());
                roomDetailModel.b(offerDetail.getAverageBreakfastPriceHotel());
                roomDetailModel.a(offerDetail.getAveragePrepaymentPercent());
            }
        }
        return roomDetailModel;
    }

    /**
     * The hotel list holds at most one entry, the value read from hotelModel.i(), and it is empty
     * when hotelModel is null. The status string is stored verbatim: toReservationItem passes the
     * room detail's status, and fillReservationItem passes the literal "reserved".
     */
    public final ReservationModel toReservationModel(HotelModel hotelModel, String processKey, String processPassword, String from, String to, String status) {
        ReservationModel reservationModel = new ReservationModel();
        ArrayList<String> hotelList = new ArrayList<>();

        if (hotelModel != null) {
            hotelList.add(hotelModel.i());
        }

        reservationModel.a(hotelList);
        reservationModel.b(processKey);
        reservationModel.c(processPassword);
        reservationModel.a(from);
        reservationModel.e(to);
        reservationModel.d(status);

        return reservationModel;
    }


    /**
     * Always returns a non-null list, empty when isEmptyCollection reports the input empty.
     * Otherwise it returns one notification per input entry, in input order, carrying its address
     * and type.
     */
    public final ArrayList<ReservationInformation.CustomerNotification> toCustomerNotifications(List<HRSHotelCustomerNotification> hrsHotelCustomerNotifications) {
        ArrayList<ReservationInformation.CustomerNotification> reservationInformationCustomerNotifications = new ArrayList<>();
        if (!CommonUtils.isEmptyCollection(hrsHotelCustomerNotifications)) {
            for (HRSHotelCustomerNotification hrsNotification : hrsHotelCustomerNotifications) {
                ReservationInformation.CustomerNotification notification = new ReservationInformation.CustomerNotification();
                notification.a(hrsNotification.getAddress());
                notification.b(hrsNotification.getType());
                reservationInformationCustomerNotifications.add(notification);
            }
        }
        return reservationInformationCustomerNotifications;
    }

    /**
     * Null input yields null, which lets toReservationItem pass a hotel detail it never
     * null-checked on that line. The geo position is combined with the ISO-3 country code through
     * GeoPositionUtils.
     */
    public final DetailModel toDetailModel(HRSHotelDetail hrsHotelDetail) {
        if (hrsHotelDetail == null) {
            return null;
        }

        DetailModel hotelDetailModel = new DetailModel();
        hotelDetailModel.e(hrsHotelDetail.getPhone());
        hotelDetailModel.f(hrsHotelDetail.getReception1From());
        hotelDetailModel.g(hrsHotelDetail.getReception1To());
        hotelDetailModel.h(hrsHotelDetail.getReception2From());
        hotelDetailModel.l(hrsHotelDetail.getReceptionWeekend2From());
        hotelDetailModel.m(hrsHotelDetail.getReceptionWeekend2To());
        hotelDetailModel.a(hrsHotelDetail.getCheckInEarliest());
        hotelDetailModel.b(hrsHotelDetail.getCheckOutLatest());
        hotelDetailModel.a(GeoPositionUtils.toGeoPositionWithCountry(hrsHotelDetail.getGeoPosition(), hrsHotelDetail.getIso3Country()));
        hotelDetailModel.c(hrsHotelDetail.getDistrict());
        hotelDetailModel.d(hrsHotelDetail.getEmail());
        hotelDetailModel.j(hrsHotelDetail.getReceptionWeekend1From());
        hotelDetailModel.k(hrsHotelDetail.getReceptionWeekend1To());
        hotelDetailModel.i(hrsHotelDetail.getReception2To());

        return hotelDetailModel;
    }

    /**
     * Null in, null out. Otherwise each address field is copied one to one.
     */
    public final ReservationInformation.BillingAddressModel toBillingAddressModel(HRSBillingAddress hrsBillingAddress) {
        if (hrsBillingAddress == null) {
            return null;
        }

        ReservationInformation.BillingAddressModel billingAddressModel = new ReservationInformation.BillingAddressModel();
        billingAddressModel.a(hrsBillingAddress.getCity());
        billingAddressModel.b(hrsBillingAddress.getCompany());
        billingAddressModel.c(hrsBillingAddress.getFirstName());
        billingAddressModel.e(hrsBillingAddress.getLastName());
        billingAddressModel.f(hrsBillingAddress.getPostalCode());
        billingAddressModel.g(hrsBillingAddress.getStreet());
        billingAddressModel.d(hrsBillingAddress.getIso3Country());

        return billingAddressModel;
    }

    /**
     * Returns null for a null card. After all fields are copied, the stored number is read back
     * through b() and replaced with its masked form, so the returned model holds only the masked
     * value.
     */
    public final ReservationInformation.CreditCardModel toCreditCardModel(HRSCreditCard hrsCreditCard) {
        if (hrsCreditCard == null) {
            return null;
        }
        ReservationInformation.CreditCardModel creditCardModel = new ReservationInformation.CreditCardModel();
        creditCardModel.a(hrsCreditCard.getCardHolder());
        creditCardModel.b(hrsCreditCard.getNumber());

        HRSCreditCardOrganisationType organisation = hrsCreditCard.getOrganisation();
        if (organisation != null) {
            creditCardModel.c(organisation.getValue());
        }
        creditCardModel.d(hrsCreditCard.getValid());

        creditCardModel.b(maskCardNumber(creditCardModel.b()));
        return creditCardModel;
    }

    /**
     * Keeps the last four characters behind a fixed prefix: "1234567812345678" becomes "**** ****
     * **** 5678". A null input or one shorter than four characters gives "". A four-character
     * input such as "1234" becomes "**** **** **** 1234", so the whole input appears.
     */
    public String maskCardNumber(final String creditCard) {
        if (creditCard != null && creditCard.length() > 3) {
            return "**** **** **** " + creditCard.substring(creditCard.length() - 4);
        }
        return "";
    }

    /**
     * Expects a non-null rating and copies its average, count and recommendation percent without
     * checks.
     */
    public final HotelRating toRatingModel(final HRSHotelRating hrsHotelRating) {
        final HotelRating hotelRating = new HotelRating();
        hotelRating.a(hrsHotelRating.getAverageRating());
        hotelRating.a(hrsHotelRating.getRatingCount());
        hotelRating.b(hrsHotelRating.getRecommendationRatePercent());
        return hotelRating;
    }

    /**
     * Null or empty input gives null, not an empty list. Otherwise the result holds at most one
     * element: the first rating whose rating type and person type both equal "average". If no
     * entry matches, the list is empty. The constant-first equals keeps null types from throwing.
     */
    public final ArrayList<HotelRating> toRatingModels(final List<HRSHotelRating> hrsHotelRatings) {
        if (hrsHotelRatings == null || hrsHotelRatings.size() == 0) {
            return null;
        }

        final ArrayList<HotelRating> ratings = new ArrayList<>();

        for (HRSHotelRating hrsHotelRating : hrsHotelRatings) {
            if ("average".equals(hrsHotelRating.getRatingType()) && "average".equals(hrsHotelRating.getRatingPersonType())) {
                ratings.add(toRatingModel(hrsHotelRating));
                break;
            }
        }
        return ratings;
    }

    /**
     * Null in, null out. Otherwise name, email and phone are copied from the person.
     */
    public final ReservationInformation.OrdererModel toOrdererModel(HRSHotelPerson hrsHotelReservationOrderer) {
        if (hrsHotelReservationOrderer == null) {
            return null;
        }

        ReservationInformation.OrdererModel ordererModel = new ReservationInformation.OrdererModel();
        ordererModel.c(hrsHotelReservationOrderer.getFirstName());
        ordererModel.d(hrsHotelReservationOrderer.getLastName());
        ordererModel.a(hrsHotelReservationOrderer.getEmail());
        ordererModel.b(hrsHotelReservationOrderer.getPhone());

        return ordererModel;
    }

    /**
     * Both ends of the stay go through HotelUtils.parseDateTime, and the reservation value of the
     * same room detail is stored alongside them.
     */
    public final ReservationInformation.DatesModel toDatesModel(HRSHotelReservationInformationRoomDetail hrsHotelReservationInformationRoomDetail) {
        if (hrsHotelReservationInformationRoomDetail == null) {
            return null;
        }

        ReservationInformation.DatesModel datesModel = new ReservationInformation.DatesModel();
        datesModel.b(HotelUtils.parseDateTime(hrsHotelReservationInformationRoomDetail.getFrom()));
        datesModel.a(HotelUtils.parseDateTime(hrsHotelReservationInformationRoomDetail.getTo()));
        datesModel.a(hrsHotelReservationInformationRoomDetail.getReservation());
        return datesModel;
    }

    /**
     * The response must contain at least one room detail, because get(0) throws on an empty list.
     * Single-valued parts such as hotel, orderer, billing, card, dates, wish, keys and
     * notifications come from that first detail only. Room models and price totals come from every
     * detail, in list order.
     */
    public ReservationItem toReservationItem(final HRSHotelReservationInformationResponse informationResponse) {
        final ReservationItem item = new ReservationItem();

        HRSHotelReservationInformationRoomDetail firstDetail = informationResponse.getReservationInformationRoomDetails().get(0);
        final HRSHotelDetail hotelDetail = firstDetail.getHotelDetail();
        // Without a hotel detail the item gets neither a hotel model nor a reservation model, but
        // the reservation information is still built and attached.
        if (hotelDetail != null) {
            final HotelModel hotelModel = toHotelModel(hotelDetail, firstDetail.getHotelKey());

            // look up the venue id when the hotel detail does not provide one
            if (CommonUtils.isEmptyText(hotelModel.c())) {
                hotelModel.b(baseProvider.lookupVenueId(hotelModel.i()));
            }

            // toRatingModels may return null here, and that null is passed to the hotel model as
            // is.
            hotelModel.a(toRatingModels(hotelDetail.getRatings()));
            item.a(hotelModel);
            // The reservation model is built from the same hotel model, so it picks up the value
            // the venue lookup or the detail left in place.
            item.a(toReservationModel(hotelModel,
                    informationResponse.getReservationProcessKey(), informationResponse.getReservationProcessPassword(),
                    firstDetail.getFrom(), firstDetail.getTo(), firstDetail.getReservationStatus()));

            ArrayList<FreeService> freeServices = new ArrayList<>();
            // getFreeServices() is iterated directly and must be non-null. The services are sorted
            // with FreeServiceComparator before the hotel model receives them.
            for (HRSHotelEquipment hotelEquipment : hotelDetail.getFreeServices()) {
                FreeService freeService = new FreeService();
                freeService.a(hotelEquipment.getAmenityKey());
                freeService.b(hotelEquipment.getDescription());
                freeServices.add(freeService);
            }

            Collections.sort(freeServices, new FreeServiceComparator());
            hotelModel.b(freeServices);
        }

        // hotelDetail may be null at this point, and toDetailModel then returns null.
        final DetailModel hotelDetailModel = toDetailModel(hotelDetail);
        final ReservationInformation.OrdererModel ordererModel = toOrdererModel(firstDetail.getOrderer());
        final ReservationInformation.BillingAddressModel billingAddressModel = toBillingAddressModel(firstDetail.getBillingAddress());
        final ReservationInformation.CreditCardModel creditCardModel = toCreditCardModel(firstDetail.getCreditCard());
        final ReservationInformation.DatesModel datesModel = toDatesModel(firstDetail);
        final String reservationWishes = firstDetail.getReservationWish();
        final String hotelKey = firstDetail.getHotelKey();
        final HRSHotelReservationRoomOfferDetail reservationRoomOfferDetail = firstDetail.getReservationRoomOfferDetail();
        // Uses the first room's reservation key, or null when that room has no offer detail.
        final String customerKey = reservationRoomOfferDetail != null ? reservationRoomOfferDetail.getReservationKey() : null;
        ReservationInformation reservationInformation = new ReservationInformation();
        reservationInformation.a(hotelDetailModel);
        reservationInformation.a(ordererModel);
        reservationInformation.a(billingAddressModel);
        reservationInformation.a(creditCardModel);
        reservationInformation.a(datesModel);
        reservationInformation.f(reservationWishes);
        reservationInformation.b(hotelKey);
        reservationInformation.d(customerKey);

        double customerPriceGross = 0.0;
        double hotelPriceGross = 0.0;
        double customerPriceNet = 0.0;
        double hotelPriceNet = 0.0;
        String priceCurrency = null;

        String hotelCurrency = null;
        // Each room detail is converted and appended, and its customer and hotel amounts are added
        // to the running sums.
        for (HRSHotelReservationInformationRoomDetail hrsHotelReservationInformationRoomDetail : informationResponse.getReservationInformationRoomDetails()) {
            final RoomDetailModel roomDetailModel = toRoomDetailModel(hrsHotelReservationInformationRoomDetail);
            reservationInformation.a(roomDetailModel);

            // Missing amounts count as zero: rooms with customer gross 100.0 and null give a
            // customerPriceGross of 100.0.
            customerPriceGross += CommonUtils.defaultIfNull(roomDetailModel.n().getGrossAmount(), 0d);
            hotelPriceGross += CommonUtils.defaultIfNull(roomDetailModel.o().getGrossAmount(), 0d);
            customerPriceNet += CommonUtils.defaultIfNull(roomDetailModel.n().getNetAmount(), 0d);
            hotelPriceNet += CommonUtils.defaultIfNull(roomDetailModel.o().getNetAmount(), 0d);

            // Each currency is taken from the first room that reports one. Later rooms' currencies
            // are not compared, so all amounts are summed under that first currency.
            if (priceCurrency == null) {
                priceCurrency = roomDetailModel.n().getIsoCurrency();
            }
            if (hotelCurrency == null) {
                hotelCurrency = roomDetailModel.o().getIsoCurrency();
            }

            // A fresh PricingModel holding the running totals is built and passed on every
            // iteration, so the one passed after the last room carries the full sums.
            ReservationInformation.PricingModel totalPricing = new ReservationInformation.PricingModel();
            totalPricing.a(priceCurrency);
            totalPricing.b(hotelCurrency);
            totalPricing.a(customerPriceGross);
            totalPricing.c(hotelPriceGross);
            totalPricing.b(customerPriceNet);
            totalPricing.d(hotelPriceNet);
            reservationInformation.a(totalPricing);

            // Payment mode and customer key are passed only for rooms that have a payment mode.
            // Reservation mode is passed for every room, so the last room's value is the last one
            // passed.
            final HRSHotelPaymentMode hrsPaymentMode = hrsHotelReservationInformationRoomDetail.getPaymentMode();
            if (hrsPaymentMode != null) {
                reservationInformation.c(hrsPaymentMode.getValue());
                reservationInformation.a(hrsHotelReservationInformationRoomDetail.getCustomerKey());
            }
            reservationInformation.e(hrsHotelReservationInformationRoomDetail.getReservationMode());
        }
        // Notifications come from the first room detail only.
        reservationInformation.a(toCustomerNotifications(firstDetail.getCustomerNotifications()));

        item.a(reservationInformation);

        return item;
    }

    /**
     * Reuses the given item, or creates one when null. When the availability response has no hotel
     * offer, the item is returned at once, with neither hotel nor reservation information added.
     */
    public ReservationItem fillReservationItem(ReservationItem item, final HRSHotelReservationRequest request, final HotelDetailRateManager rateManager, final HRSHotelDetailAvailResponse detailAvailResponse, final HRSHotelReservationResponse reservationResponse) {
        if (item == null) {
            item = new ReservationItem();
        }

        final HRSHotelDetailAvailHotelOffer detailAvailHotelOffer = detailAvailResponse.getDetailAvailHotelOffer();
        if (detailAvailHotelOffer == null) {
            return item;
        }
        final HRSHotelDetail hotelDetail = detailAvailHotelOffer.getHotelDetail();
        if (hotelDetail != null) {
            // Unlike toReservationItem, this path does no venue id lookup when c() is empty.
            final HotelModel hotelModel = toHotelModel(hotelDetail, detailAvailHotelOffer.getHotelKey());
            hotelModel.a(toRatingModels(hotelDetail.getRatings()));

            // Stay dates come from the availability response and the process key and password from
            // the reservation response. The status is fixed to "reserved".
            item.a(toReservationModel(hotelModel,
                    reservationResponse.getReservationProcessKey(), reservationResponse.getReservationProcessPassword(),
                    detailAvailResponse.getFrom(), detailAvailResponse.getTo(), "reserved"));

            ArrayList<FreeService> freeServices = new ArrayList<>();
            // Same free-service mapping as in toReservationItem: getFreeServices() must be
            // non-null, and the list is sorted before it is stored.
            for (HRSHotelEquipment hotelEquipment : hotelDetail.getFreeServices()) {
                FreeService freeService = new FreeService();
                freeService.a(hotelEquipment.getAmenityKey());
                freeService.b(hotelEquipment.getDescription());
                freeServices.add(freeService);
            }

            Collections.sort(freeServices, new FreeServiceComparator());
            hotelModel.b(freeServices);

            item.a(hotelModel);
        }

        // Built even when the offer has no hotel detail. toReservationInformation then gets a null
        // from toDetailModel for that part.
        final ReservationInformation reservationInformation = toReservationInformation(detailAvailResponse, request, reservationResponse, rateManager);

        item.a(reservationInformation);
        return item;
    }

    @SuppressFBWarnings("NP_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD")
    public final ReservationInformation toReservationInformation(HRSHotelDetailAvailResponse detailAvailResponse, HRSHotelReservationRequest hotelReservationRequest, HRSHotelReservationResponse hrsHotelReservationResponse, HotelDetailRateManager rateManager) {
        final ReservationInformation reservationInformation = new ReservationInformation();

        ReservationInformation.DatesModel datesModel = new ReservationInformation.DatesModel();
        // Today's date in the default time zone, formatted as year-month-day with dashes.
        // Locale.US keeps the digits ASCII whatever the device locale is.
        String bookingDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        datesModel.a(bookingDate);
        datesModel.a(HotelUtils.parseDateTime(detailAvailResponse.getTo()));
        datesModel.b(HotelUtils.parseDateTime(detailAvailResponse.getFrom()));

        final HRSHotelDetailAvailHotelOffer detailAvailHotelOffer = detailAvailResponse.getDetailAvailHotelOffer();
        // Without a hotel offer the dates model is never attached, so the returned information is
        // a bare new ReservationInformation.
        if (detailAvailHotelOffer != null) {

            final DetailModel hotelDetailModel = toDetailModel(detailAvailHotelOffer.getHotelDetail());
            final ReservationInformation.OrdererModel ordererModel = toOrdererModel(hotelReservationRequest.getOrderer());
            final ReservationInformation.BillingAddressModel billingAddressModel = toBillingAddressModel(hotelReservationRequest.getBillingAddress());
            final ReservationInformation.CreditCardModel creditCardModel = toCreditCardModel(hotelReservationRequest.getCreditCard());

            final String reservationWishes = hotelReservationRequest.getReservationWish();
            final String hotelKey = detailAvailHotelOffer.getHotelKey();

            reservationInformation.a(hotelDetailModel);
            reservationInformation.a(ordererModel);
            reservationInformation.a(billingAddressModel);
            reservationInformation.a(creditCardModel);
            reservationInformation.a(datesModel);
            reservationInformation.f(reservationWishes);
            reservationInformation.b(hotelKey);

            // Only the first room status is read for the reservation key. An empty or missing
            // status list leaves d unset.
            if (!CommonUtils.isEmptyCollection(hrsHotelReservationResponse.getReservationRoomStatus())) {
                HRSHotelReservationRoomStatus reservationRoomStatus = hrsHotelReservationResponse.getReservationRoomStatus().get(0);
                reservationInformation.d(reservationRoomStatus.getReservationKey());
            }

            // Only the first bonus card from the request is mapped; any others are ignored.
            if (!CommonUtils.isEmptyCollection(hotelReservationRequest.getBonusCards())) {
                HRSBonusCard bonusCard = hotelReservationRequest.getBonusCards().get(0);
                BonusCard rewardCard = new BonusCard();
                rewardCard.a(bonusCard.getCardNumber());
                rewardCard.c(bonusCard.getFirstName());
                rewardCard.d(bonusCard.getLastName());
                rewardCard.b(bonusCard.getCardType());
                reservationInformation.a(rewardCard);
            }

            String customerCurrency = null;
            double customerPriceGross = 0.0;
            double hotelPriceGross = 0.0;
            double customerPriceNet = 0.0;
            double hotelPriceNet = 0.0;
            String hotelCurrency = null;

            final HRSHotelReservationCriterion reservationCriterion = hotelReservationRequest.getReservationCriterion();
            // Without a reservation criterion no room models are added and no pricing model is
            // set.
            if (reservationCriterion != null) {
                final List<HRSHotelReservationRoomCriterion> criteria = reservationCriterion.getReservationRoomCriteria();
                // The room criteria list is iterated directly and must be non-null.
                for (HRSHotelReservationRoomCriterion roomCriterion : criteria) {
                    final RoomDetailModel roomDetailModel = new RoomDetailModel();
                    // A null result means no offer matched the key, and then only the offer key,
                    // persons and room type are set on the room model.
                    final HRSHotelOfferDetail offerDetail = rateManager.findOfferDetailByKey(roomCriterion.getOfferKey());

                    roomDetailModel.e(roomCriterion.getOfferKey());
                    roomDetailModel.a(roomCriterion.getReservationPersons());

                    final HRSHotelPerson orderer = hotelReservationRequest.getOrderer();
                    // When the list from i() has exactly one entry with empty email and an orderer
                    // exists, the orderer's email is written into that entry. With two or more
                    // entries nothing is filled.
                    if (roomDetailModel.i().size() == 1 && CommonUtils.isEmptyText(roomDetailModel.i().get(0).getEmail()) && orderer != null) {
                        roomDetailModel.i().get(0).setEmail(orderer.getEmail());
                    }

                    final HRSHotelAvailRoomCriterion roomCriterion1 = roomCriterion.getRoom();
                    if (roomCriterion1 != null) {
                        roomDetailModel.f(roomCriterion1.getRoomType());
                    }

                    if (offerDetail != null) {
                        roomDetailModel.d(offerDetail.getDifferentRoomType());
                        roomDetailModel.b(offerDetail.getRates());
                        roomDetailModel.c(offerDetail.getCrsType());
                        roomDetailModel.c(offerDetail.getRoomDescriptions());
                        roomDetailModel.d(offerDetail.getTotalPriceCustomer());
                        roomDetailModel.e(offerDetail.getTotalPriceHotel());
                        roomDetailModel.a(new Rebate(offerDetail.getIncludedRebateType(),
                                offerDetail.getIncludedRebatePercent()));
                        roomDetailModel.f(BoolUtils.isTrue(offerDetail.getHotDeal()));
                        roomDetailModel.e(BoolUtils.isTrue(offerDetail.getFlexOffer()));
                        roomDetailModel.i(BoolUtils.isTrue(offerDetail.getPrepayRate()));
                        roomDetailModel.a(BoolUtils.isTrue(offerDetail.getCancelable()));
                        roomDetailModel.b(offerDetail.getCancellationDeadline());
                        roomDetailModel.h(BoolUtils.isTrue(offerDetail.getNegotiatedRate()));
                        roomDetailModel.d(BoolUtils.isTrue(offerDetail.getExclusiveRate()));
                        roomDetailModel.b(BoolUtils.isTrue(offerDetail.getCorporateClubRate()));
                        roomDetailModel.g(BoolUtils.isTrue(offerDetail.getHrsDeal()));
                        roomDetailModel.c(BoolUtils.isTrue(offerDetail.getCustomerContract()));
                        roomDetailModel.a(offerDetail.getBreakfastType());
                        roomDetailModel.c(offerDetail.getAverageRoomPriceCustomer());
                        roomDetailModel.a(offerDetail.getAverageBreakfastPriceCustomer());
                        roomDetailModel.b(offerDetail.getAverageBreakfastPriceHotel());
                        roomDetailModel.a(offerDetail.getAveragePrepaymentPercent());
                    }

                    reservationInformation.a(roomDetailModel);

                    // Totals are summed the same way as in toReservationItem: null amounts count
                    // as zero, and the first non-null currency wins.
                    customerPriceGross += CommonUtils.defaultIfNull(roomDetailModel.n().getGrossAmount(), 0d);
                    hotelPriceGross += CommonUtils.defaultIfNull(roomDetailModel.o().getGrossAmount(), 0d);
                    customerPriceNet += CommonUtils.defaultIfNull(roomDetailModel.n().getNetAmount(), 0d);
                    hotelPriceNet += CommonUtils.defaultIfNull(roomDetailModel.o().getNetAmount(), 0d);

                    if (customerCurrency == null) {
                        customerCurrency = roomDetailModel.n().getIsoCurrency();
                    }
                    if (hotelCurrency == null) {
                        hotelCurrency = roomDetailModel.o().getIsoCurrency();
                    }
                }

                // Unlike toReservationItem, the pricing model is set once after the loop. With
                // zero rooms it holds 0.0 sums and null currencies.
                ReservationInformation.PricingModel totalPricing = new ReservationInformation.PricingModel();
                totalPricing.a(customerCurrency);
                totalPricing.b(hotelCurrency);
                totalPricing.a(customerPriceGross);
                totalPricing.c(hotelPriceGross);
                totalPricing.b(customerPriceNet);
                totalPricing.d(hotelPriceNet);
                reservationInformation.a(totalPricing);
            }

            // Notifications here come from the request, not from a response.
            reservationInformation.a(toCustomerNotifications(hotelReservationRequest.getCustomerNotifications()));
            HRSCredentials credentials = hotelReservationRequest.getCredentials();
            // The customer key is set only when the request carries credentials. Payment and
            // reservation modes are copied from the request unconditionally.
            if (credentials != null) {
                reservationInformation.a(credentials.getCustomerKey());
            }
            reservationInformation.c(hotelReservationRequest.getPaymentMode());
            reservationInformation.e(hotelReservationRequest.getReservationMode());
        }
        return reservationInformation;
    }
}
