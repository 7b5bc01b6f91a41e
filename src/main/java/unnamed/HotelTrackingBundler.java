/*
 * Builds the tracking data for a hotel details screen from a HotelDetailsModel, the selected
 * room-and-rate pairs and the search parameters. buildPageViewBundle is the entry point. It calls
 * buildTrackingBundle, which merges Omniture and GTM product lists, a deal product, hotel and
 * Criteo data and the saved search request into one Bundle. As side effects it records the hotel
 * key in the recent-hotels store, fills the static TrackingParams and passes search data to the
 * tracking preferences. lastHotelKey is shared state: it is read while the bundle is built to set
 * isFirstVisit, and written only afterwards, once a page view has been sent.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import com.garnolor.android.common.model.Deal;
import com.garnolor.android.common.model.MyHrsProfile;
import com.garnolor.android.common.model.Price;
import com.garnolor.android.common.model.hoteldetail.HotelDetailsModel;
import com.garnolor.android.common.model.newhoteldetails.BaseRoomDescriptionModel;
import com.garnolor.android.common.model.newhoteldetails.RoomDescriptionModel;
import com.garnolor.android.common.model.newhoteldetails.RoomRatesModel;
import com.garnolor.android.common.model.newhoteldetails.RoomRatesModel.RoomModel;
import com.garnolor.android.common.model.newhoteldetails.RoomRatesModel.RoomRateModel;
import com.garnolor.android.common.search.SearchParameter;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelChildAccommodationCriterion;
import com.garnolor.android.common.tracking.TrackingConstants;
import com.garnolor.android.common.tracking.criteo.CriteoMetaData;
import com.garnolor.android.common.tracking.gtm.GTMProduct;
import com.garnolor.android.common.tracking.omniture.OmnitureProduct;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class HotelTrackingBundler {
    public final CorporateProfileManager appSettings;
    public final HotelVenueIdResolver smartHotelChecker;
    public final RecentHotelsStore trackingSender;
    public final MyHrsAccountManager accountProvider;
    public final TrackingPreferences searchTracker;
    public final TrackingManager pageViewTracker;

    /**
     * Key of the hotel whose page view was sent last. It is null at first and after
     * clearLastHotelKey, so the next bundle for any hotel then reports isFirstVisit as true.
     */
    public String lastHotelKey = null;

    public HotelTrackingBundler(CorporateProfileManager appSettings, HotelVenueIdResolver smartHotelChecker, RecentHotelsStore trackingSender, MyHrsAccountManager accountProvider, TrackingPreferences searchTracker, TrackingManager pageViewTracker) {
        this.appSettings = appSettings;
        this.smartHotelChecker = smartHotelChecker;
        this.trackingSender = trackingSender;
        this.accountProvider = accountProvider;
        this.searchTracker = searchTracker;
        this.pageViewTracker = pageViewTracker;
    }

    public void clearLastHotelKey() {
        lastHotelKey = null;
    }

    /**
     * Duplicates are merged through GTMProduct equality: two equal room/rate products give one
     * list entry whose quantity is incremented once. Entries keep first-seen order, and a null
     * list throws when iterated.
     */
    public ArrayList<GTMProduct> buildGtmProducts(ArrayList<Pair<RoomModel, RoomRateModel>> selectedRooms) {
        ArrayList<GTMProduct> products = new ArrayList<>();
        for (Pair<RoomModel, RoomRateModel> roomAndRate : selectedRooms) {
            RoomModel room = roomAndRate.first;
            RoomRateModel rate = roomAndRate.second;

            GTMProduct gtmProduct = buildGtmRoomProduct(room, rate);

            if (!products.contains(gtmProduct)) {
                products.add(gtmProduct);
            } else {
                // an equal product is already listed, so count it once more
                int index = products.indexOf(gtmProduct);
                GTMProduct gtmExistingProduct = products.get(index);
                gtmExistingProduct.incrementQuantity();
            }
        }

        return products;
    }

    public void trackRoomProduct(AppTracker2 tracker, String hotelId, RoomModel room, RoomRateModel rate) {
        // The check uses the TrackingManager singleton's enabled flag, not the injected
        // pageViewTracker.
        if (TrackingManager.getInstance().isTrackingEnabled()) {
            tracker.trackOfferView(buildOmnitureProduct(hotelId, room, rate));
        }
    }

    public Bundle buildPageViewBundle(Context context, HotelDetailsModel hotelInfo, ArrayList<Pair<RoomModel, RoomRateModel>> selectedRooms, ArrayList<Pair<RoomModel, RoomRateModel>> allAvailableRooms, TrackingConstants.PageViewEvent event, boolean isCorporate, SearchParameter searchParameter) {
        // Returns an empty bundle rather than null, unlike buildTrackingBundle, so callers always
        // get a bundle.
        if (hotelInfo == null) {
            return new Bundle();
        }

        Bundle trackingBundle = buildTrackingBundle(context, hotelInfo, selectedRooms, allAvailableRooms, isCorporate, searchParameter);

        final boolean isDatesValid = hotelInfo.getArrivalDate() != null;
        final boolean isCardsValid = selectedRooms != null;

        // A page view is sent when the hotel has no arrival date, or when selectedRooms is
        // non-null. A dated hotel with null selectedRooms returns the bundle without tracking.
        // lastHotelKey changes only here, after the bundle was built, so that isFirstVisit
        // compares against the previous view.
        if (!isDatesValid || isCardsValid) {
            pageViewTracker.trackPageView(event, trackingBundle);
            lastHotelKey = hotelInfo.getHotelKey();
        }

        return trackingBundle;
    }


    /**
     * Precondition: the hotel key and searchParameter must be non-null, since both are
     * dereferenced unconditionally below.
     */
    public Bundle buildTrackingBundle(Context context, HotelDetailsModel hotelInfo, ArrayList<Pair<RoomModel, RoomRateModel>> selectedRooms, ArrayList<Pair<RoomModel, RoomRateModel>> allAvailableRooms, boolean isCorporate, SearchParameter searchParameter) {
        if (hotelInfo == null) {
            return null;
        }

        Bundle bundle = new Bundle();
        boolean isCreditCardRequired = false;
        // Product lists are written only when there is an arrival date and selectedRooms is
        // non-null, and in that case allAvailableRooms must be non-null too. The credit-card flag
        // turns true if any selected rate requires a card.
        if (hotelInfo.getArrivalDate() != null) {
            if (selectedRooms != null) {
                final String hotelId = hotelInfo.getHotelKey();
                ArrayList<OmnitureProduct> products = new ArrayList<>();
                ArrayList<GTMProduct> selectedGtmProducts = buildGtmProducts(selectedRooms);
                ArrayList<GTMProduct> allGtmProducts = buildGtmProducts(allAvailableRooms);

                for (Pair<RoomModel, RoomRateModel> roomAndRate : selectedRooms) {
                    RoomModel room = roomAndRate.first;
                    RoomRateModel rate = roomAndRate.second;
                    if (rate.isCreditCardRequired()) {
                        isCreditCardRequired = true;
                    }
                    products.add(buildOmnitureProduct(hotelId, room, rate));
                }

                bundle.putParcelableArrayList("trackingProducts", products);
                bundle.putParcelableArrayList("trackingSelectedGtmProducts", selectedGtmProducts);
                bundle.putParcelableArrayList("trackingAllGtmProducts", allGtmProducts);
            }
        }

        if(hotelInfo.getDeal() != null){
            bundle.putParcelable("trackingGtmDealProduct",buildGtmDealProduct(hotelInfo.getDeal()));
        }

        // A corporate login alone is not enough: a private trip on the corporate profile counts as
        // a non-corporate customer.
        boolean isCorporateCustomer = appSettings.isCorporateLogin() && !appSettings.getProfile().isPrivateTrip();

        Bundle hotel = buildHotelBundle(hotelInfo, isCorporateCustomer);
        if (hotel != null) {
            bundle.putAll(hotel);
        }

        bundle.putParcelable("criteo", buildCriteoMetaData(context, hotelInfo));
        // Every hotel key that reaches this point goes into the recent-hotels store, whether or
        // not a page view is sent afterwards.
        trackingSender.add(hotelInfo.getHotelKey());

        bundle.putString("hotelKey", hotelInfo.getHotelKey());
        bundle.putBoolean("isSmartHotel", smartHotelChecker.ensureVenueId(hotelInfo));
        // Compares against lastHotelKey before buildPageViewBundle overwrites it, so revisiting
        // the same hotel twice in a row gives false.
        bundle.putBoolean("isFirstVisit", !hotelInfo.getHotelKey().equals(lastHotelKey));
        bundle.putBoolean("extraHotelIsCreditCardRequired", isCreditCardRequired);
        if (hotelInfo.getLocation() != null) {
            bundle.putFloat("hotelLocationLatitude", hotelInfo.getLocation().getLatitude());
            bundle.putFloat("hotelLocationLongitude", hotelInfo.getLocation().getLongitude());
        }
        bundle.putString("hotelLocationRegion", hotelInfo.getRegion());
        bundle.putString("hotelLocationZIP", hotelInfo.getZip());
        bundle.putString("hotelLocationCountry", hotelInfo.getCountryCode());

        // Copied into an ArrayList because putParcelableArrayList accepts only that type.
        bundle.putParcelableArrayList("extra Children", new ArrayList<>(searchParameter.getChildAccommodations()));

        final MyHrsProfile profile = accountProvider.getProfile();
        if (profile != null) {
            bundle.putInt("myHrsAccountType", profile.getAccountType());
        }

        // Fills TrackingParams from the same hotel, selected rooms and search parameters used for
        // the bundle.
        initTrackingContext(context, hotelInfo, selectedRooms, searchParameter);
        searchTracker.setSearchTrackingData(hotelInfo.getSearchTrackingData());
        searchTracker.setHotelTrackingData(hotelInfo.getHotelTrackingData());

        SearchParamsBundle.saveSearchParams(bundle, SearchRequestFactory.createRequest(searchParameter, null, null, isCorporate));

        return bundle;
    }

    public final String getRoomDescription(RoomRateModel roomRate) {

        ArrayList<RoomDescriptionModel> roomDescriptions = roomRate.getRoomDescriptions();

        // With a null list, or when no description is non-null and under 20 characters, the result
        // is null; for example "Double room" would be chosen over a long marketing text.
        if (roomDescriptions != null) {
            // first description shorter than 20 characters
            for (BaseRoomDescriptionModel description : roomDescriptions) {
                if (description.getDescription() != null && description.getDescription().length() < 20) {
                    return description.getDescription();
                }
            }
        }
        return null;
    }

    public void initTrackingContext(Context context, HotelDetailsModel hotel, ArrayList<Pair<RoomModel, RoomRateModel>> cards, SearchParameter searchParameter) {
        // The application context is passed so that TrackingParams does not get the caller's
        // activity context.
        TrackingParams.init(context.getApplicationContext());
        putSearchTrackingParams(hotel, cards, searchParameter);
    }

    public final OmnitureProduct buildOmnitureProduct(String hotelId, RoomModel room, RoomRateModel rate) {
        // Type is "D" for deal rates and "R" otherwise, and every room type other than "single"
        // counts as two persons.
        String type = rate.isDealRate() ? "D" : "R";
        String person = room.getRoomType().equals("single") ? "1" : "2";
        String category = getRoomDescription(rate);
        String promotionName = getPromotionName(rate);
        double totalPrice = rate.getTotalAmount();
        // Example: a "freeNights" rate with a total of 300.0 and a free-nights price of 199.99
        // reports 199, because the int cast truncates. Other rates report their truncated total
        // amount.
        double price = "freeNights".equals(promotionName) ? rate.getFreeNightsPrice() : totalPrice;
        return new OmnitureProduct(hotelId, type, person, category, promotionName, (int) price, rate.getRateCode());
    }

    public final String getPromotionName(RoomRateModel rateModel) {

        // Renames "company" to "corporate" and "longTerm" to "longterm" and passes the other known
        // types through. Unknown types give null. A null rate type throws, since switching on a
        // null String raises NullPointerException.
        switch (rateModel.getRateType()) {
            case "earlyBird":
                return "earlyBird";
            case "company":
                return "corporate";
            case "longTerm":
                return "longterm";
            case "lastMinute":
                return "lastMinute";
            case "mobileSpecial":
                return "mobileSpecial";
            case "freeNights":
                return "freeNights";
            default:
                break;
        }
        return null;
    }

    public final GTMProduct buildGtmRoomProduct(RoomModel room, RoomRateModel rate) {
        String person = room.getRoomType().equals("single") ? "1" : "2";
        ArrayList<String> categories = new ArrayList<>();
        // Unlike getRoomDescription, this iterates the descriptions without a null check, so the
        // rate must carry a non-null list.
        for(RoomDescriptionModel descriptionModel : rate.getRoomDescriptions()){
            categories.add(descriptionModel.getDescription());
        }

        String category = BookingTrackingHelper.getRoomTypeCode(categories);
        String promotionName = BookingTrackingHelper.getRateCategory(rate.isCorporateRate(), rate.getRateType(), rate.getTotalAmount(),rate.isPackageRate(),rate.isMemberRate());

        // A null or non-positive total becomes Price.EMPTY. The discount falls back to 0 in the
        // same cases, and a stay length of -1 is sent as null.
        Price totalPrice = rate.getTotalPrice() != null && rate.getTotalPrice().getAmount() > 0
                ? rate.getTotalPrice()
                : Price.EMPTY;

        double discount = rate.getDiscount() != null && rate.getDiscount().getAmount() > 0
                ? rate.getDiscount().getAmount()
                : 0;

        String currency = rate.getCurrency();
        String gtmID = rate.getGtmId();
        Integer stay = rate.getStayLength() != -1
                ? rate.getStayLength() : null;

        return new GTMProduct(person, category, promotionName, totalPrice, 0.0d,
                rate.isCancelable(), discount, currency, room.isSpecialRoom(), gtmID, stay);
    }

    public GTMProduct buildGtmDealProduct(Deal deal){
        // Only "doubleroom" counts as two persons here, whereas room products test for "single".
        String person = deal.getRoomType().equals("doubleroom") ? "2" : "1";
        double tax = deal.getDealPrice();
        double discount = 0.0d;

        // The deal price falls back to the regular price when it is exactly 0.0; for example, deal
        // price 0 and regular price 120 give 120.
        if(tax == 0.0d){
            tax = deal.getRegularPrice();
        }

        // Public deals report no discount and no "exclusive" tag. Other deals use their discount,
        // or the fallback discount when that is 0.0.
        if(!deal.isPublicDeal()){
            discount = deal.getDiscount();
            if(discount == 0.0d){
                discount = deal.getFallbackDiscount();
            }
        }
        // Gross is 0 and the deal price is the net amount, the one sumRoomPrices fills with net
        // amounts.
        Price price = new Price(tax, 0.0d, deal.getCurrency());

        return new GTMProduct(person,"","DEAL",price,deal.getRegularPrice(),deal.isCancelable(),discount, !deal.isPublicDeal() ? "exclusive" : "", false,"",null);
    }

    /**
     * Counts rooms once per rate entry of the room availability. "single" adds a single room and
     * one guest, "double" adds a double room and two guests, and other types are skipped. Example:
     * single, double, double gives 1 single, 2 doubles and 5 guests. Check-in and check-out stay
     * null when their dates are missing.
     */
    public final CriteoMetaData buildCriteoMetaData(Context context, HotelDetailsModel hotelInfo) {
        int singleRooms = 0;
        int doubleRooms = 0;
        int guests = 0;

        boolean deals = hotelInfo.getDeal() != null;

        String checkIn = null;
        String checkOut = null;

        if (hotelInfo.getArrivalDate() != null) {
            checkIn = TimestampFormatter.format(hotelInfo.getArrivalDate().getTimeInMillis());
        }

        if (hotelInfo.getDepartureDate() != null) {
            checkOut = TimestampFormatter.format(hotelInfo.getDepartureDate().getTimeInMillis());
        }
        if (hotelInfo.getRoomAvailability() != null && hotelInfo.getRoomAvailability().getRoomRates() != null) {
            for (RoomRatesModel roomRate : hotelInfo.getRoomAvailability().getRoomRates()) {
                if ("single".equals(roomRate.getRoom().getRoomType())) {
                    singleRooms++;
                    guests += 1;
                } else if ("double".equals(roomRate.getRoom().getRoomType())) {
                    doubleRooms++;
                    guests += 2;
                }
            }
        }

        return new CriteoMetaData(context, hotelInfo.getHotelKey(), deals, singleRooms, doubleRooms, guests, checkIn, checkOut, null, null);
    }

    public final Bundle buildHotelBundle(HotelDetailsModel hotelInfo, boolean isCorporateCustomer) {
        // Always returns a bundle. With a null hotelInfo it holds only isCorporateCustomer, and
        // dates are stored as epoch milliseconds only when present.
        Bundle hotel = new Bundle();
        if (hotelInfo != null) {
            if (hotelInfo.getArrivalDate() != null) {
                hotel.putLong("from", hotelInfo.getArrivalDate().getTimeInMillis());
            }
            if (hotelInfo.getDepartureDate() != null) {
                hotel.putLong("to", hotelInfo.getDepartureDate().getTimeInMillis());
            }
            hotel.putString("locationName", hotelInfo.getCity());
            hotel.putInt("hotelStars", hotelInfo.getStars());
            hotel.putString("hotelName", hotelInfo.getHotelName());
            hotel.putString("hotelChain", hotelInfo.getChainName());
            hotel.putString("hotelChainId", hotelInfo.getChainId());
        }
        hotel.putBoolean("isCorporateCustomer", isCorporateCustomer);
        return hotel;
    }

    public final void putSearchTrackingParams(HotelDetailsModel hotelInfo, ArrayList<Pair<RoomModel, RoomRateModel>> cards, SearchParameter searchParameter) {

        // Today is the reference for searchDaysToArrival. All four date keys are written only when
        // both arrival and departure exist.
        Calendar today = Calendar.getInstance();
        Calendar arrivalDate = hotelInfo.getArrivalDate();
        Calendar departureDate = hotelInfo.getDepartureDate();

        if (arrivalDate != null && departureDate != null) {
            TrackingParams.put("searchFromDate", CancellationDeadlineFormatter.formatDate(arrivalDate.getTime()));
            TrackingParams.put("searchToDate", CancellationDeadlineFormatter.formatDate(departureDate.getTime()));
            TrackingParams.put("searchDurationOfStay", Integer.toString(CancellationDeadlineFormatter.daysBetween(arrivalDate, departureDate)));
            TrackingParams.put("searchDaysToArrival", Integer.toString(CancellationDeadlineFormatter.daysBetween(today, arrivalDate)));
        }
        TrackingParams.put("searchSingleRoomCount", Integer.toString(searchParameter.getSingleRoomCount()));
        TrackingParams.put("searchDoubleRoomCount", Integer.toString(searchParameter.getDoubleRoomCount()));
        TrackingParams.put("extraRoomForChildrenCount", Integer.toString(ChildAccommodationUtils.countUnassigned(searchParameter.getChildAccommodations())));

        if (hotelInfo.getLocationId() != null) {
            TrackingParams.put("hotelListLocationId", Integer.toString(hotelInfo.getLocationId()));
        }

        TrackingParams.put("searchLocationInputText", searchParameter.getLocationInputText());

        TrackingParams.put("hotelListDestinationZip", hotelInfo.getZip());
        TrackingParams.put("hotelListDestinationCity", hotelInfo.getCity());
        TrackingParams.put("hotelListDestinationDistrict", hotelInfo.getDistrict());
        TrackingParams.put("hotelListDestinationRegion", getDestinationRegion(hotelInfo));
        TrackingParams.put("hotelListDestinationCountryCode", hotelInfo.getCountryCode());

        TrackingParams.put("hotelId", hotelInfo.getHotelKey());
        TrackingParams.put("hotel_name", hotelInfo.getHotelName());

        // Selected rooms set customerPrice from sumRoomPrices. The deal branch runs afterwards and
        // overwrites customerPrice and userCurrency with the deal's regular price and currency.
        // Locale.US keeps a dot as the decimal separator, so 99.5 becomes "99.50".
        if (cards != null) {
            Price tPrice = sumRoomPrices(cards);
            TrackingParams.put("customerPrice", String.format(Locale.US, "%1.2f", tPrice.getAmount()));
            TrackingParams.put("userCurrency", tPrice.getCurrency());
        }

        if(hotelInfo.getDeal() != null) {
            TrackingParams.put("customerPrice", String.format(Locale.US, "%1.2f", hotelInfo.getDeal().getRegularPrice()));
            TrackingParams.put("customerPriceDeal", String.format(Locale.US, "%1.2f", hotelInfo.getDeal().getDealPrice()));
            TrackingParams.put("userCurrency", hotelInfo.getDeal().getCurrency());
        }

        TrackingParams.put("hotelRatingCount", Integer.toString(hotelInfo.getRatingCount()));
        TrackingParams.put("hotelCategory", hotelInfo.getStars() + "");
        TrackingParams.put("hotelRatingAverage", String.format(Locale.US, "%1.1f", hotelInfo.getRatingAverage()));
        TrackingParams.put("hotelRecommendationLikelihood", Integer.toString(hotelInfo.getRecommendationLikelihood()));

        List<HRSHotelChildAccommodationCriterion> childrenAges = searchParameter.getChildAccommodations();

        // The adult count comes from BookingTrackingHelper using the single, double and unassigned
        // child-room counts. The children count is simply the number of child accommodation
        // entries.
        TrackingParams.put("searchAdultCount",
                Integer.toString(BookingTrackingHelper.calcWeightedSum(searchParameter.getSingleRoomCount(), searchParameter.getDoubleRoomCount(), ChildAccommodationUtils.countUnassigned(childrenAges))));
        TrackingParams.put("searchChildrenCount", Integer.toString(childrenAges.size()));
    }

    public final String getDestinationRegion(HotelDetailsModel hotelInfo) {
        if (hotelInfo == null) {
            return "";
        }
        // falls back from region to district to city
        String destinationRegion = hotelInfo.getRegion();
        // When region, district and city are all empty, the city value is returned as it is.
        if (CommonUtils.isEmptyText(destinationRegion)) {
            destinationRegion = hotelInfo.getDistrict();
            if (CommonUtils.isEmptyText(destinationRegion)) {
                destinationRegion = hotelInfo.getCity();
            }
        }
        return destinationRegion;
    }

    public final Price sumRoomPrices(ArrayList<Pair<RoomModel, RoomRateModel>> cards) {
        // Null or empty input gives Price.EMPTY.
        if (cards == null || cards.size() <= 0) {
            return Price.EMPTY;
        }

        // The currency is taken from the first card only and is not compared with the others.
        // Example: nets 100 and 80 with grosses 119 and 95.2 give Price(180, 214.2, currency),
        // because the constructor takes net first.
        String currency = cards.get(0).second.getCustomerPrice().getCurrency();
        double gross = 0.0;
        double net = 0.0;
        for (Pair<RoomModel, RoomRateModel> card : cards) {
            gross += card.second.getCustomerPrice().getGrossAmount();
            net += card.second.getCustomerPrice().getAmount();
        }

        return new Price(net, gross, currency);
    }
}
