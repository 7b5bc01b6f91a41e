/*
 * Builds analytics data for the hotel booking flow and sends events through the TrackingManager
 * singleton. Reservation items become GTM products and Omniture products. GTM products come one
 * per room, or one per night rate for deals, and equal products merge into one entry with a larger
 * quantity. Hotel offers, search requests and login state are written into Bundle extras under
 * fixed keys. Click, element-view and deeplink events share three click keys, filled by
 * buildClickBundle or addClickInfo. The four instance fields hold collaborators given at
 * construction, and several public methods only forward to another method here.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import com.garnolor.android.common.domainutil.HotelDetailRateManager;
import com.garnolor.android.common.model.Price;
import com.garnolor.android.common.model.myhrs.Rebate;
import com.garnolor.android.common.model.myhrs.ReservationItem;
import com.garnolor.android.common.model.myhrs.RoomDetailModel;
import com.garnolor.android.common.search.SearchParameter;
import com.garnolor.android.common.soapcore.baseclasses.HRSGeoPosition;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotel;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelDetail;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelDetailAvailHotelOffer;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelOfferDetail;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelRate;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelRoomDescription;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelRoomDescriptionType;
import com.garnolor.android.common.soapcore.baseclasses.HRSPrice;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSHotelDetailAvailResponse;
import com.garnolor.android.common.tracking.TrackingConstants;
import com.garnolor.android.common.tracking.gtm.GTMProduct;
import com.garnolor.android.common.tracking.omniture.OmnitureBookingProduct;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class BookingTrackingHelper {

    /**
     * Log tag used when buildBookingBundle cannot create a rate manager.
     */
    public static final String TAG = "bvb";

    /**
     * Read by getAcceptanceStatus to decide how the undecided consent code 0 is reported.
     */
    public TrackingPreferences userSession;

    /**
     * Read by putLoginStatus for the logged-in and business-user states.
     */
    public AccountSession loginState;

    /**
     * Asked in putHotelExtras whether the offer belongs to a smart hotel.
     */
    public HotelVenueIdResolver smartHotelChecker;

    /**
     * Creates the rate manager for an offer in buildBookingBundle; creation can throw
     * InitializationException, which is caught there.
     */
    public final HotelDetailRateManager.RateManagerHolder rateManagerFactory;

    public BookingTrackingHelper(TrackingPreferences userSession, HotelDetailRateManager.RateManagerHolder rateManagerFactory, AccountSession loginState,
            HotelVenueIdResolver smartHotelChecker) {
        this.userSession = userSession;
        this.rateManagerFactory = rateManagerFactory;
        this.loginState = loginState;
        this.smartHotelChecker = smartHotelChecker;
    }

    /**
     * Returns x plus twice y minus z; for example 3, 2 and 1 give 3 + 4 - 1 = 6.
     */
    public static int calcWeightedSum(int x, int y, int z) {
        return x + 2 * y - z;
    }

    /**
     * Turns a one-based position into a zero-based index, with -1 meaning the position is unknown.
     * For example (-1, 0) gives 1, (-1, 5) gives 0, and (4, n) gives 3.
     */
    public int mapPositionIndex(int positionIndex, int positionNumber) {
        if (positionIndex == -1 && positionNumber == 0) {
            positionIndex = 2;
        } else if (positionIndex == -1) {
            positionIndex = 1;
        }

        return positionIndex - 1;
    }

    /**
     * Adds one GTMProduct per booked room to gtmProductList. A room that yields a product equal to
     * one already listed raises that entry's quantity by one instead of adding a duplicate.
     * Products already in the list are merged the same way.
     */
    public static void collectGtmProducts(ReservationItem reservationItem, ArrayList<GTMProduct> gtmProductList, BookingConditionFormatter formatter) {
        List<RoomDetailModel> roomModels = reservationItem.getReservationDetails().getRoomDetailModels();
        for (RoomDetailModel roomDetail : roomModels) {
            String dimension1;
            // Only a room type of exactly "single" gives "1"; any other value, null included, is
            // tracked as "2".
            if ("single".equals(roomDetail.getRoomType())) {
                dimension1 = "1";
            } else {
                dimension1 = "2";
            }

            // Collects the non-null description type values in order, so getRoomTypeCode can pick
            // the first short one.
            ArrayList<String> roomTypes = new ArrayList<String>();
            for (HRSHotelRoomDescription roomDesc : roomDetail.getRoomDescriptions()) {
                HRSHotelRoomDescriptionType roomDescRoomDescriptionType = roomDesc.getRoomDescriptionType();
                if (roomDescRoomDescriptionType != null && roomDescRoomDescriptionType.getValue() != null) {
                    roomTypes.add(roomDescRoomDescriptionType.getValue());
                }
            }
            String roomType = getRoomTypeCode(roomTypes);

            // The rebate and its percent must be present. Only the integer part of the percent
            // reaches the threshold of 15 in getRateCategory, so 14.9 counts as 14.
            String rateCategory = getRateCategory(roomDetail.isCorporateClubRate(), roomDetail.getRebate().getType(), roomDetail.getRebate().getPercent().intValue(),
                    roomDetail.isHotDeal(), roomDetail.isFlex());

            // Price.EMPTY stays when the room price or its gross amount is missing.
            Price price = Price.EMPTY;
            if (roomDetail.getRoomPrice() != null && roomDetail.getRoomPrice().getGrossAmount() != null) {
                price = new Price(roomDetail.getRoomPrice());
            }

            double breakfastPrice = 0;
            if (roomDetail.getBreakfastPrice() != null) {
                breakfastPrice = ValueUtils.defaultIfNull(roomDetail.getBreakfastPrice().getGrossAmount(), 0d);
            }

            String rebate = roomDetail.getBreakfastType();

            String productName = roomDetail.getCrsType();
            String category = roomDetail.getRoomCategory();
            // get(0) needs at least one room description, and the photo check below looks only at
            // this first one.
            HRSHotelRoomDescription desc = roomDetail.getRoomDescriptions().get(0);

            ArrayList features = null;
            if (reservationItem.getHotel() != null) {
                features = reservationItem.getHotel().getMediaList();
            }

            // Stays true when the first description has no type or key. Otherwise a photo counts
            // as present only when the media lookup returns a non-empty string.
            boolean photoAvailable = true;
            HRSHotelRoomDescriptionType roomDescriptionType = desc.getRoomDescriptionType();
            if (roomDescriptionType != null) {
                String roomNameKey = roomDescriptionType.getValue();
                if (roomNameKey != null) {
                    photoAvailable = !TextUtils.isEmpty(HotelMediaUtils
                            .findRoomMediaFromModels(roomNameKey, dimension1, category, features, formatter));
                }
            }

            GTMProduct product = new GTMProduct(dimension1, roomType, rateCategory, price, 0.0, roomDetail.isCancellable(), breakfastPrice, rebate, photoAvailable,
                    productName, null);

            // contains and indexOf rely on GTMProduct equality, so equal rooms merge into a single
            // entry.
            if (!gtmProductList.contains(product)) {
                gtmProductList.add(product);
            } else {
                gtmProductList.get(gtmProductList.indexOf(product)).incrementQuantity();
            }

        }
    }

    /**
     * Works like collectGtmProducts, but builds one product per rate of each room. Prices come
     * from the rate's customer amounts, and the quantity is the number of nights the rate covers.
     * Equal products merge by adding quantities, so two one-night rates with the same attributes
     * give one product of quantity 2.
     */
    public static void collectGtmRateProducts(ReservationItem reservationItem, ArrayList<GTMProduct> gtmProductList, BookingConditionFormatter formatter) {
        List<RoomDetailModel> roomModels = reservationItem.getReservationDetails().getRoomDetailModels();
        for (RoomDetailModel roomDetail : roomModels) {
            for (HRSHotelRate rate : roomDetail.getRates()) {
                String dimension1;
                if ("single".equals(roomDetail.getRoomType())) {
                    dimension1 = "1";
                } else {
                    dimension1 = "2";
                }

                ArrayList<String> roomTypes = new ArrayList<String>();
                for (HRSHotelRoomDescription roomDesc : roomDetail.getRoomDescriptions()) {
                    HRSHotelRoomDescriptionType roomDescRoomDescriptionType = roomDesc.getRoomDescriptionType();
                    if (roomDescRoomDescriptionType != null && roomDescRoomDescriptionType.getValue() != null) {
                        roomTypes.add(roomDescRoomDescriptionType.getValue());
                    }
                }
                String roomType = getRoomTypeCode(roomTypes);

                // Only the exact deal label compared here gives DEAL; every other label, null
                // included, is OTHER.
                String rateCategory = "HRS Deal".equals(rate.getRateLabel()) ? "DEAL" : "OTHER";

                Price price = Price.EMPTY;
                HRSPrice roomPriceCustomer = rate.getRoomPriceCustomer();
                if (roomPriceCustomer != null && roomPriceCustomer.getGrossAmount() != null) {
                    price = new Price(rate.getRoomPriceCustomer());
                }

                double breakfastPrice = 0;
                HRSPrice breakfastPriceCustomer = rate.getBreakfastPriceCustomer();
                if (breakfastPriceCustomer != null) {
                    breakfastPrice = ValueUtils.defaultIfNull(breakfastPriceCustomer.getGrossAmount(), 0d);
                }

                String rebate = roomDetail.getBreakfastType();

                String productName = roomDetail.getCrsType();
                String category = roomDetail.getRoomCategory();
                HRSHotelRoomDescription desc = roomDetail.getRoomDescriptions().get(0);

                ArrayList features = null;
                if (reservationItem.getHotel() != null) {
                    features = reservationItem.getHotel().getMediaList();
                }

                boolean photoAvailable = true;
                HRSHotelRoomDescriptionType roomDescriptionType = desc.getRoomDescriptionType();
                if (roomDescriptionType != null) {
                    String roomNameKey = roomDescriptionType.getValue();
                    if (roomNameKey != null) {
                        photoAvailable = !TextUtils.isEmpty(HotelMediaUtils
                                .findRoomMediaFromModels(roomNameKey, dimension1, category, features, formatter));
                    }
                }

                GTMProduct product = new GTMProduct(dimension1, roomType, rateCategory, price, 0.0, roomDetail.isCancellable(), breakfastPrice, rebate,
                        photoAvailable, productName, null);

                // quantity follows the stay period of the rate
                String from = rate.getFrom();
                String to = rate.getTo();
                if (from != null && to != null) {
                    // Both rate dates go through HotelUtils.parseRateDate before the nights are
                    // counted. If either date is missing, the quantity stays as the constructor
                    // set it.
                    product.setQuantity(ValueUtils.nightsBetween(HotelUtils.parseRateDate(from), HotelUtils.parseRateDate(to)));
                }

                if (!gtmProductList.contains(product)) {
                    gtmProductList.add(product);
                } else {
                    // Adds this rate's nights rather than one, unlike the per-room merge in
                    // collectGtmProducts.
                    gtmProductList.get(gtmProductList.indexOf(product)).addQuantity(product.getQuantity());
                }
            }
        }
    }

    /**
     * A customer counts as business when the flag is set or the type is "corporate" or "company".
     * A business customer with a rebate of at least 15 gets a BUSINESS category, checking hot deal
     * first, then flex, then basic. Everyone else gets HOTDEAL, FLEX or BASIC in that order.
     * Example: business, 10 percent, hot deal gives HOTDEAL; business, 20 percent, flex gives
     * BUSINESSFLEX.
     */
    public static String getRateCategory(boolean isBusiness, String customerType, double betweenRoomPriceBasicAndHotDeal, boolean isHotDeal,
            boolean isFlex) {
        String rateCategory = "BASIC";
        boolean bCatFound = false;

        if ((BoolUtils.isTrue(isBusiness) || "corporate".equals(customerType) || "company".equals(customerType)) && (betweenRoomPriceBasicAndHotDeal != 0) && (betweenRoomPriceBasicAndHotDeal >= 15)) {
            bCatFound = true;
            if (isHotDeal) {
                rateCategory = "BUSINESSHOTDEAL";
            } else if (isFlex) {
                rateCategory = "BUSINESSFLEX";
            } else {
                rateCategory = "BUSNINESSBASIC";
            }
        }

        if (!bCatFound) {
            if (isHotDeal) {
                rateCategory = "HOTDEAL";
            } else if (isFlex) {
                rateCategory = "FLEX";
            }
        }

        return rateCategory;
    }

    /**
     * Takes the first entry shorter than 20 characters and uses at most its first three characters,
     * upper-cased. Example: "double" gives "DOU". If there is no such entry, the code is "STA".
     */
    public static String getRoomTypeCode(ArrayList<String> roomTypes) {
        String roomType = null;
        for (String type : roomTypes) {
            if (type.length() < 20) {
                roomType = type;
                break;
            }
        }
        // An empty first entry is still chosen, because its length 0 is under 20, and ends here as
        // "STA"; later entries are not tried.
        if (TextUtils.isEmpty(roomType)) {
            roomType = "STA";
        } else {
            roomType = roomType.substring(0, Math.min(3, roomType.length())).toUpperCase(Locale.ROOT);
        }
        return roomType;
    }

    /**
     * Builds one Omniture product per room. The item must carry a hotel and travel dates, and each
     * room needs a rebate and a total price. The stay length is taken from the travel dates, so it
     * is the same for every room.
     */
    public static ArrayList<OmnitureBookingProduct> buildOmnitureProducts(ReservationItem reservationItem) {
        ArrayList<OmnitureBookingProduct> omnitureProducts = new ArrayList<OmnitureBookingProduct>();
        String eVar3 = reservationItem.getHotel().getHotelKey();
        List<RoomDetailModel> roomModels = reservationItem.getReservationDetails().getRoomDetailModels();
        for (RoomDetailModel roomDetail : roomModels) {
            String eVar5 = "single".equals(roomDetail.getRoomType()) ? "1" : "2";
            String eVar47 = null;

            // eVar47 keeps the first room name key shorter than 20 characters and stays null when
            // none qualifies or there are no descriptions.
            if (roomDetail.getRoomDescriptions() != null && roomDetail.getRoomDescriptions().size() > 0) {
                for (HRSHotelRoomDescription roomDesc : roomDetail.getRoomDescriptions()) {
                    HRSHotelRoomDescriptionType roomDescriptionType = roomDesc.getRoomDescriptionType();
                    if (roomDescriptionType != null) {
                        String roomNameKey = roomDescriptionType.getValue();
                        if (roomNameKey != null && roomNameKey.length() < 20) {
                            eVar47 = roomNameKey;
                            break;
                        }
                    }
                }

            }

            Rebate rebate = roomDetail.getRebate();
            int days = HotelUtils
                    .daysBetween(reservationItem.getTravelDates().getArrivalDate(),
                            reservationItem.getTravelDates().getDepartureDate());
            String eVar48 = days + "";
            Double eVar44 = roomDetail.getTotalPrice().getGrossAmount();

            Double eVar45 = null;

            // An upgrade price is set only for "exclusive" breakfast with a positive amount. The
            // amount is doubled for a room type of exactly "double" and then multiplied by the
            // nights. Example: 12.50 for a double room over 3 nights gives 75.0. In all other
            // cases eVar45 stays null.
            if ("exclusive".equals(roomDetail.getBreakfastType()) && roomDetail.getBreakfastPrice() != null) {
                double upgradePrice = PriceUtils.getAmount(roomDetail.getBreakfastPrice().getGrossAmount());
                if (upgradePrice > 0) {
                    if ("double".equals(roomDetail.getRoomType())) {
                        // room is double
                        upgradePrice = upgradePrice * 2;
                    }
                    upgradePrice = upgradePrice * days; // total upgrade price
                    // for all
                    // nights
                    eVar45 = upgradePrice;
                }
            }

            // The reservation-wide guaranteed-only flag is passed for every room.
            boolean cancelRefundableUntil = reservationItem.getReservationDetails().isGuaranteedReservationOnly();

            omnitureProducts.add(new OmnitureBookingProduct(eVar3, "R", eVar5, eVar47, rebate.getType(), rebate.getPercent(), eVar48, eVar44, eVar45,
                    cancelRefundableUntil));
        }
        return omnitureProducts;
    }

    /**
     * Hotel extras are written only when the offer has a hotel detail. The children list is
     * written whenever a request is given, wrapped in a new ArrayList because
     * putParcelableArrayList takes that type.
     */
    public void putHotelExtras(SearchParameter request, HotelDetailRateManager rateManager, Bundle bundle) {
        HRSHotelDetail hotel = rateManager.getHotelOffer().getHotelDetail();
        if (hotel != null) {

            // deal with location.
            putHotelLocation(hotel, bundle);

            // The smart-hotel flag comes from the venue resolver. The credit-card flag written
            // next is the negation of isNotGuaranteedOnly.
            bundle.putBoolean("isSmartHotel",
                    smartHotelChecker.ensureVenueId(rateManager.getHotelOffer()));
            // extra credit card required
            bundle.putBoolean("extraHotelIsCreditCardRequired", !rateManager.isNotGuaranteedOnly());

            // hotel chain
            bundle.putString("hotelChain", hotel.getHotelChain());
            bundle.putString("hotelChainId", hotel.getHotelChainKey());
            bundle.putString("hotelKey", rateManager.getHotelOffer().getHotelKey());
        }

        if (request != null) {
            // number of children
            bundle.putParcelableArrayList("extra Children",
                    new ArrayList<>(request.getChildCriteria()));
        }
    }

    /**
     * Latitude and longitude are written as floats only when present, so readers must handle
     * missing keys. ZIP, region and ISO3 country are always written, possibly as null.
     */
    public void putHotelLocation(HRSHotelDetail hotelDetail, Bundle bundle) {
        HRSGeoPosition geoPosition = hotelDetail.getGeoPosition();
        if (geoPosition != null) {
            if (geoPosition.getLatitude() != null) {
                // latitude
                bundle.putFloat("hotelLocationLatitude",
                        ValueUtils.defaultIfNull(geoPosition.getLatitude(), 0.0d).floatValue());
            }
            if (geoPosition.getLongitude() != null) {
                // longitude
                bundle.putFloat("hotelLocationLongitude",
                        ValueUtils.defaultIfNull(geoPosition.getLongitude(), 0.0d).floatValue());
            }
        }
        // location zipcode
        bundle.putString("hotelLocationZIP", hotelDetail.getPostalCode());
        // location region
        bundle.putString("hotelLocationRegion", hotelDetail.getRegion());
        // location country
        bundle.putString("hotelLocationCountry", hotelDetail.getIso3Country());
    }

    /**
     * Collects the stay dates in epoch milliseconds, the hotel city, stars (0 when unknown) and
     * name, and the rebate name of the first offer found. With a null response, only
     * isCorporateCustomer is set.
     */
    public Bundle buildBookingBundle(HRSHotelDetailAvailResponse hotelDetailAvailResponse, boolean isCorporate) {
        Bundle bookingBundle = new Bundle();
        Calendar cal = Calendar.getInstance();
        if (hotelDetailAvailResponse != null) {
            // DateParser turns the response date strings into Dates; passing through Calendar
            // keeps the same millisecond value.
            cal.setTimeInMillis(DateParser.parseDate(hotelDetailAvailResponse.getFrom()).getTime());
            bookingBundle.putLong("from", cal.getTimeInMillis());
            cal = Calendar.getInstance();
            cal.setTimeInMillis(DateParser.parseDate(hotelDetailAvailResponse.getTo()).getTime());
            bookingBundle.putLong("to", cal.getTimeInMillis());
            HRSHotelDetailAvailHotelOffer hotelOffer = hotelDetailAvailResponse.getDetailAvailHotelOffer();
            if (hotelOffer != null && hotelOffer.getHotelDetail() != null) {
                HRSHotel hotel = hotelOffer.getHotelDetail();
                if (hotel != null) {
                    bookingBundle.putString("locationName", hotel.getCity());
                    bookingBundle.putInt("hotelStars",
                            ValueUtils.defaultIfNull(hotel.getCategory(), 0).intValue());
                    bookingBundle.putString("hotelName", hotel.getHotelName());
                }

                try {
                    // Offer keys are scanned in SparseArray index order, which is ascending key
                    // order. The first key with an offer detail decides bookingRate, which is
                    // "none" when that detail has no rebate name. If no detail is found,
                    // bookingRate is left out.
                    HotelDetailRateManager rateManager = rateManagerFactory.getManager(hotelOffer);
                    SparseArray<String> offerKeys = rateManager.getOfferKeys();
                    for (int i = 0; i < offerKeys.size(); i++) {
                        HRSHotelOfferDetail offerDetail = rateManager.findOfferDetailByKey(offerKeys.valueAt(i));
                        if (offerDetail != null) {
                            String rebateTypeName = rateManager.getRebateTypeName(offerDetail);
                            bookingBundle.putString("bookingRate",
                                    rebateTypeName != null ? rebateTypeName : "none");
                            break;
                        }
                    }
                } catch (HotelDetailRateManager.InitializationException e) {
                    // A rate manager failure is only logged, so the date and hotel extras are
                    // still returned.
                    DebugLog.logVerbose(TAG, "Failed to get rate manager: " + e.getMessage());
                }
            }
        }
        bookingBundle.putBoolean("isCorporateCustomer", isCorporate);
        return bookingBundle;

    }

    /**
     * Reports "business" or "private" for a logged-in user and "no" otherwise.
     */
    public void putLoginStatus(Bundle bundle, Context context) {
        bundle.putString("myHrsLoginStatus", loginState.isLoggedIn() ?
                (loginState.isBusinessUser() ? "business" : "private") : "no");
    }

    /**
     * A null set yields an empty bundle with no keys. A non-null set, even an empty one, first
     * writes all eight category flags as false, then sets each given feature to true. Features
     * outside the eight become extra true keys. Example: {"ski", "spa"} gives ski and spa true and
     * the other seven flags false.
     */
    public static Bundle buildFeatureBundle(Set<String> features) {
        if (features == null) {
            return new Bundle();
        }

        Bundle bundle = new Bundle();

        bundle.putBoolean("wellness", false);

        bundle.putBoolean("resort", false);

        bundle.putBoolean("luxury", false);

        bundle.putBoolean("design", false);

        bundle.putBoolean("beach", false);

        bundle.putBoolean("ski", false);

        bundle.putBoolean("golf", false);

        bundle.putBoolean("castle", false);

        for (String feature : features) {
            bundle.putBoolean(feature, true);
        }

        return bundle;
    }

    /**
     * Sends the three click keys as a click event; trackElementView sends the same keys as a view
     * event.
     */
    public void trackClick(final String elementName, final int elementPosition, final String additionalInfo) {
        Bundle bundle = buildClickBundle(elementName, elementPosition, additionalInfo);
        TrackingManager.getInstance().trackEvent(TrackingConstants.Event.CLICK_ELEMENT, bundle);
    }

    public void trackElementView(final String elementName, final int elementPosition, final String additionalInfo) {
        Bundle bundle = buildClickBundle(elementName, elementPosition, additionalInfo);
        TrackingManager.getInstance().trackEvent(TrackingConstants.Event.APP_ELEMENT_VIEW, bundle);
    }

    public Bundle buildClickBundle(final String elementName, final int elementPosition, final String additionalInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("elementClickName", elementName);
        bundle.putString("elementClickPosition", String.valueOf(elementPosition));
        bundle.putString("elementClickAdditionalInfo", additionalInfo);
        return bundle;
    }

    /**
     * Maps consent codes to labels: 1 and 3 are "accepted" and 2 is "declined". Code 0 gives
     * "declined" if the session recorded a marketing decline and "default" otherwise, and any
     * other code gives "default".
     */
    public String getAcceptanceStatus(int acceptance) {
        boolean hasStateToPersist = (userSession.isMarketingTrackingDeclined());

        switch (acceptance) {
            case 0:
                return hasStateToPersist ? "declined" : "default";
            case 1:
            case 3:
                return "accepted";
            case 2:
                return "declined";
            default:
                return "default";
        }
    }

    /**
     * Writes the same three keys as buildClickBundle into the given bundle, creating one when it
     * is null, and returns it. Values already stored under those keys are overwritten.
     */
    public static Bundle addClickInfo(Bundle bundle, final String elementName, final int elementPosition, final String additionalInfo) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putString("elementClickName", elementName);
        bundle.putString("elementClickPosition", String.valueOf(elementPosition));
        bundle.putString("elementClickAdditionalInfo", additionalInfo);
        return bundle;
    }

    public void handleNotificationIntent(final Intent intent, final String checkOutNotificationTag, final String processNumberTag,
            final String accessCodeTag) {
        // Only intents carrying the checkout-notification extra are tracked; a null intent is
        // ignored.
        if (intent != null && intent.hasExtra(checkOutNotificationTag)) {
            trackClick("Notification - Close to Hotel", 0, "Click Notification");
            openBookingDeeplink(intent, processNumberTag, accessCodeTag);
        }
    }

    /**
     * Builds the booking-details deeplink from the process number and access code extras, inserted
     * as they are, and reports it in a DEEPLINK event. Without both extras nothing is tracked, and
     * no activity is started here.
     */
    public final void openBookingDeeplink(Intent intent, final String processNumberTag, final String accessCodeTag) {
        if (intent.hasExtra(processNumberTag) && intent.hasExtra(accessCodeTag)) {
            final String deepLink =
                    "android://app.example/?appView=bookingRequest&processNumber=" + intent.getStringExtra(processNumberTag) + "&bookingAccessCode=" +
                            intent.getStringExtra(accessCodeTag) + "&intcmp=localNot_closeToHotel";
            Bundle bundle = new Bundle();
            bundle.putString("deeplinkUri", deepLink);
            bundle.putString("screenName", "Booking Details");
            TrackingManager.getInstance().trackEvent(TrackingConstants.Event.DEEPLINK, bundle);
        }
    }

    /**
     * Reports a click on an external link, with the id as the position and "extLink" as the
     * additional info.
     */
    public static void trackExternalLink(final String linkName, final int id){
        Bundle bundle = new Bundle();
        addClickInfo(bundle, linkName, id, "extLink");
        TrackingManager.getInstance().trackEvent(TrackingConstants.Event.CLICK_ELEMENT, bundle);
    }

    /**
     * The consent version that goes with a tracking decision: the version of the privacy terms the
     * user reviewed, or 0 while no decision (tracking state 0) has been made.
     */
    public int getUserConsentVersion(int reviewedVersion, int trackingState) {
        return trackingState == 0 ? 0 : reviewedVersion;
    }

    public static Bundle createClickData(Bundle bundle, final String elementName, final int elementPosition, final String additionalInfo) {
        return addClickInfo(bundle, elementName, elementPosition, additionalInfo);
    }

    /**
     * Passes the counts in order to calcWeightedSum, so 2 single, 1 double and 1 extra give 2 + 2
     * - 1 = 3.
     */
    public static int countAdults(int adultsInSingleRooms, int adultsInDoubleRooms, int adultsInExtraRooms) {
        return calcWeightedSum(adultsInSingleRooms, adultsInDoubleRooms, adultsInExtraRooms);
    }

    /**
     * Forwards to collectGtmProducts, which builds one product per room.
     */
    public static void buildGtmProducts(ReservationItem reservationItem, ArrayList<GTMProduct> gtmProductList, BookingConditionFormatter formatter) {
        collectGtmProducts(reservationItem, gtmProductList, formatter);
    }

    /**
     * A deal is tracked per night rate.
     */
    public static void buildDealGtmProducts(ReservationItem reservationItem, ArrayList<GTMProduct> gtmProductList, BookingConditionFormatter formatter) {
        collectGtmRateProducts(reservationItem, gtmProductList, formatter);
    }

    /**
     * Behaves exactly like trackClick.
     */
    public void trackEvent(final String elementName, final int elementPosition, final String additionalInfo) {
        trackClick(elementName, elementPosition, additionalInfo);
    }

    /**
     * Adds the login status to the data of a login event.
     */
    public void trackLogin(Bundle bundle, Context context) {
        putLoginStatus(bundle, context);
    }

    /**
     * Forwards to handleNotificationIntent with the same tags.
     */
    public void trackNotificationIntent(final Intent intent, final String checkOutNotificationTag, final String processNumberTag,
            final String accessCodeTag) {
        handleNotificationIntent(intent, checkOutNotificationTag, processNumberTag, accessCodeTag);
    }
}
