/*
 * Converts an availability offer into a SearchResultHotelModel. toSearchResultModel copies hotel
 * data across, and the apply helpers fill in distances, image, features, rating and the
 * room-derived fields. applyRoomOffers drives pricing: for each single or double room it calls
 * applyOfferRateCategory, applyBreakfastType and resolvePrice on the same model, so the rate
 * category, breakfast type and price-available flag build up across rooms before applyPriceTotals
 * combines the sums. A net price of -1 marks a missing net amount and, once reached, stays through
 * the totals. The injected PriceDisplay supplies price amounts, the breakfast price choice and
 * whether totals use net prices.
 */
package unnamed;

import com.garnolor.android.common.model.Price;
import com.garnolor.android.common.searchresult.SearchResultHotelModel;
import com.garnolor.android.common.soapcore.baseclasses.HRSGeoPosition;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotel;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelAvailHotelOffer;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelAvailRoomCriterion;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelDistance;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelDistanceTargetKey;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelOffer;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelRating;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelRoomOffer;
import com.garnolor.android.common.soapcore.baseclasses.HRSPrice;

import java.util.List;

/**
 * Mapper class to convert {@link HRSHotelAvailHotelOffer} objects to
 * {@link SearchResultHotelModel} objects
 */
public class SearchResultHotelMapper {

    public final PriceDisplay m_priceConverter;

    /**
     * Constructor for the mapper
     * 
     * @param converter
     *            Used to convert prices for display
     */
    public SearchResultHotelMapper(PriceDisplay converter) {
        this.m_priceConverter = converter;
    }

    /**
     * Maps a hrs availability hotel offer to a {@link SearchResultHotelModel}
     * 
     * @param hotelAvailHotelOffer
     *            The hrs object to map
     * @return A {@link SearchResultHotelModel} containing the data from the
     *         given hrs object
     */
    public SearchResultHotelModel toSearchResultModel(HRSHotelAvailHotelOffer hotelAvailHotelOffer) {

        SearchResultHotelModel hotelModel = new SearchResultHotelModel();

        // A null offer yields null rather than an empty model, and the model created just above is
        // discarded.
        if (hotelAvailHotelOffer == null) {
            return null;
        }

        // A missing hotel is replaced by a fresh HRSHotel so the getters below need no null
        // checks; whatever an empty HRSHotel returns then meets the defaults used here (index -1,
        // category 0, UTC offset 0).
        HRSHotel hotel = CommonUtils.defaultIfNull(hotelAvailHotelOffer.getHotel(), new HRSHotel());

        // extract the potential recommendation index
        hotelModel.setRecommendationIndex(CommonUtils.defaultIfNull(hotel.getRecommendationIndex(), -1));

        hotelModel.setHotelKey(hotelAvailHotelOffer.getHotelKey());

        // mark the hotel as credit card only if any of its offers requires it
        this.markCreditCardOnly(hotelModel, hotelAvailHotelOffer);

        hotelModel.setHotelName(hotel.getHotelName());
        hotelModel.setConichiVenueId(hotel.getConichiVenueId());

        // Read through the offer rather than the substitute hotel, so a missing hotel or a missing
        // promo flag gives false.
        hotelModel.setPromoHotel(MaybeValue.of(hotelAvailHotelOffer)
                                           .map(HRSHotelAvailHotelOffer::getHotel)
                                           .map(HRSHotel::getPromoHotel)
                                           .orElse(false));

        applyDistances(hotelModel, hotel.getDistances());

        // This call alone sets the rate category, breakfast type, flexibility, price flags and
        // every price on the model.
        applyRoomOffers(hotelModel, hotelAvailHotelOffer.getRoomOffers());
        applyHotelImage(hotelModel, hotel);
        applyHotelFeatures(hotelModel, hotel);
        applyHotelRating(hotelModel, hotel);

        hotelModel.setCategory(CommonUtils.defaultIfNull(hotel.getCategory(), 0));

        HRSGeoPosition position = hotel.getGeoPosition();
        // Without a position, latitude and longitude keep the model's defaults; with one, a
        // missing coordinate becomes NaN, which narrows to Float.NaN.
        if (position != null) {
            hotelModel.setLatitude(CommonUtils.defaultIfNull(position.getLatitude(), Double.NaN).floatValue());
            hotelModel.setLongitude(CommonUtils.defaultIfNull(position.getLongitude(), Double.NaN).floatValue());
        }

        hotelModel.setCity(hotel.getCity());
        hotelModel.setStreet(hotel.getStreet());
        hotelModel.setPostalCode(hotel.getPostalCode());
        hotelModel.setDistrict(hotel.getDistrict());
        hotelModel.setRegion(hotel.getRegion());
        hotelModel.setUtcOffsetMinutes(CommonUtils.defaultIfNull(hotel.getUtcOffsetMinutes(), 0));
        hotelModel.setIso3Country(hotel.getIso3Country());
        hotelModel.setLocationId(hotel.getLocationId());

        hotelModel.setHotelChain(hotel.getHotelChain());
        hotelModel.setHotelChainKey(hotel.getHotelChainKey());

        return hotelModel;
    }

    /**
     * Called once per counted room on the same model, so the category builds up across rooms and
     * the first matching branch wins. Cases 1, 3 and 9 overwrite whatever is there. Cases 4 and 8
     * only replace an equal or higher current number, case 7 only a higher one, and the company
     * case only a number of 6 or above. Cases 1, 3, 7 and 8 reset the rebate to 0.
     */
    public final void applyOfferRateCategory(SearchResultHotelModel offer, HRSHotelOffer hrsHotelOffer) {
        // apply the rate category and the rebate percent
        if (BoolUtils.isTrue(hrsHotelOffer.getNegotiatedRate()) && BoolUtils.isTrue(hrsHotelOffer.getCustomerContract())) { // 1
            // Example: an offer with both flags true sets category 1 even if an earlier room left
            // the model at 5.
            offer.setRateCategory(1);
            offer.setRebatePercent(0);
        } else if (!BoolUtils.isTrue(hrsHotelOffer.getNegotiatedRate())
                && BoolUtils.isTrue(hrsHotelOffer.getCustomerContract())) { // 3
            offer.setRateCategory(3);
            offer.setRebatePercent(0);
        } else if (this.hasRebateType(hrsHotelOffer, "mobileSpecial") && offer.getRateCategory() >= 4) { // 4
            offer.setRateCategory(4);

            // The rebate is rounded through HotelUtils.roundPrice, and a missing rebate resets it
            // to 0 instead of keeping the earlier room's value.
            Double rebate = hrsHotelOffer.getIncludedRebatePercent();
            if (rebate != null) {
                offer.setRebatePercent(HotelUtils.roundPrice(rebate, true));
            } else {
                offer.setRebatePercent(0);
            }
        } else if (this.hasRebateType(hrsHotelOffer, "lastMinute") && offer.getRateCategory() >= 4) { // 4
            offer.setRateCategory(4);

            Double rebate = hrsHotelOffer.getIncludedRebatePercent();
            if (rebate != null) {
                offer.setRebatePercent(HotelUtils.roundPrice(rebate, true));
            } else {
                offer.setRebatePercent(0);
            }
        } else if ((BoolUtils.isTrue(hrsHotelOffer.getCorporateClubRate()) || hasRebateType(hrsHotelOffer, "company"))
                && offer.getRateCategory() >= 6) { // 5 or 6
            // Example: with the current category at 6, a corporate club rate with rebate 20.0
            // gives category 5 and rebate 20.0, while a rebate of 10.0 or none gives 6. Unlike
            // cases 4 and 9, the rebate is stored unrounded, and a null rebate leaves the previous
            // value.
            Double rebate = hrsHotelOffer.getIncludedRebatePercent();
            if (rebate != null && rebate >= 15.0) {
                offer.setRateCategory(5);
            } else {
                offer.setRateCategory(6);
            }

            if (rebate != null) {
                offer.setRebatePercent(rebate.doubleValue());
            }
        } else if (BoolUtils.isTrue(hrsHotelOffer.getHotDeal()) && offer.getRateCategory() != 7 && offer.getRateCategory() >= 7) { // 7
            offer.setRateCategory(7);
            offer.setRebatePercent(0);
        } else if (BoolUtils.isTrue(hrsHotelOffer.getExclusiveRate()) && offer.getRateCategory() >= 8) { // 8
            offer.setRateCategory(8);
            offer.setRebatePercent(0);
        } else if (hrsHotelOffer.getHrsDeal() != null
                && CommonUtils.defaultIfNull(hrsHotelOffer.getHrsDeal(), false)) {
            offer.setRateCategory(9);
            // A missing rebate counts as 0 before rounding.
            offer.setRebatePercent(HotelUtils.roundPrice(CommonUtils.defaultIfNull(hrsHotelOffer.getIncludedRebatePercent(), 0d), true));
        }

        // Set on every call, even when no branch matched, so the last room processed decides the
        // CRS type.
        offer.setCrsType(hrsHotelOffer.getCrsType());
    }

    public final void applyHotelFeatures(SearchResultHotelModel hotelModel, HRSHotel hrsHotel) {
        hotelModel.setTopQualitySeal(BoolUtils.isTrue(hrsHotel.getTopQualitySeal()));
        hotelModel.setParking(BoolUtils.isTrue(hrsHotel.getParking()));
        hotelModel.setRestaurant(BoolUtils.isTrue(hrsHotel.getRestaurant()));
        hotelModel.setWellness(BoolUtils.isTrue(hrsHotel.getWellness()));
        hotelModel.setNoSmokingRoom(BoolUtils.isTrue(hrsHotel.getNoSmokingRoom()));
    }

    public final void applyRoomOffers(SearchResultHotelModel hotelModel, List<HRSHotelRoomOffer> roomOffers) {
        // Overwritten by each room whose first offer has a customer total price, so the last such
        // room supplies the currency for every price built below; with none, every price carries
        // an empty currency.
        String currency = "";

        // determine the room prices
        double singleBruttoPrice = 0d;
        double doubleBruttoPrice = 0d;
        double singleNettoPrice = 0d;
        double doubleNettoPrice = 0d;

        // Kept as doubles here and cast to int only when passed to applyPriceTotals.
        double singleNrOfRooms = 0;
        double doubleNrOfRooms = 0;

        // the offers gross and net total
        double grossTotal = 0;
        // These two collect only the breakfast prices returned by resolvePrice, not the room
        // prices.
        double netTotal = 0;

        // do we have any flexible offers
        boolean flex = false;

        // the highest gross and net price
        double maxBruttoPrice = 0d;
        double maxNettoPrice = 0d;

        // A null or empty list, rooms without offers and rooms that are neither single nor double
        // add nothing to the sums, which leaves both room types unavailable if nothing else
        // matches.
        if (!CommonUtils.isEmptyCollection(roomOffers)) {
            for (HRSHotelRoomOffer roomOffer : roomOffers) {
                // check the number of offers in the room
                if (roomOffer.getOffers().size() > 0) {
                    // take the currency of the first offer
                    HRSPrice price = roomOffer.getOffers().get(0).getTotalPriceCustomer();
                    if (price != null) {
                        currency = price.getIsoCurrency();
                    }

                    HRSHotelAvailRoomCriterion hrsRoom = roomOffer.getRoom();
                    if (hrsRoom != null && "single".equals(hrsRoom.getRoomType())) {
                        // take the cheapest of the offers in this room
                        HRSHotelOffer cheapestOffer = this.findCheapestOffer(roomOffer, false);

                        // The cheapest offer was chosen with false, that is by lowest gross
                        // minimum average price; an offer with no price counts as 0 and wins.
                        double bruttoOfferPrice = this.getMinAveragePrice(cheapestOffer, false);
                        double nettoOfferPrice = this.getMinAveragePrice(cheapestOffer, true);

                        singleBruttoPrice += bruttoOfferPrice;
                        // -1 marks a missing net price
                        singleNettoPrice = nettoOfferPrice > 0 && singleNettoPrice != -1 ? singleNettoPrice + nettoOfferPrice : -1;
                        singleNrOfRooms++;

                        // Order matters: the rate category and breakfast type are updated for this
                        // room before resolvePrice reads the breakfast type and may clear the
                        // price-available flag.
                        this.applyOfferRateCategory(hotelModel, cheapestOffer);
                        this.applyBreakfastType(hotelModel, cheapestOffer);

                        Price p = this.resolvePrice(hotelModel);

                        if (p != null) {
                            // Gross uses the amount from PriceDisplay.priceAmount, while net uses
                            // the raw amount of the same breakfast price.
                            grossTotal += m_priceConverter.priceAmount(p);
                            netTotal += p.getAmount();
                        }

                        // The gross and net maxima are tracked separately, so they may come from
                        // different rooms.
                        if (bruttoOfferPrice > maxBruttoPrice) {
                            maxBruttoPrice = bruttoOfferPrice;
                        }

                        if (nettoOfferPrice > maxNettoPrice) {
                            maxNettoPrice = nettoOfferPrice;
                        }

                        // One flexible cheapest offer in any single or double room marks the whole
                        // hotel flexible; other offers in a room are not looked at.
                        if (CommonUtils.defaultIfNull(cheapestOffer.getFlexOffer(), false)) {
                            // any offer that is flexible will be marked as
                            // flexible
                            flex = true;
                        }
                    } else if (hrsRoom != null && "double".equals(hrsRoom.getRoomType())) {
                        // take the cheapest of the offers in this room
                        HRSHotelOffer cheapestOffer = this.findCheapestOffer(roomOffer, false);

                        double bruttoOfferPrice = this.getMinAveragePrice(cheapestOffer, false);
                        double nettoOfferPrice = this.getMinAveragePrice(cheapestOffer, true);

                        doubleBruttoPrice += bruttoOfferPrice;
                        doubleNettoPrice = nettoOfferPrice > 0 && doubleNettoPrice != -1 ? doubleNettoPrice + nettoOfferPrice : -1;
                        doubleNrOfRooms++;

                        this.applyOfferRateCategory(hotelModel, cheapestOffer);
                        this.applyBreakfastType(hotelModel, cheapestOffer);

                        Price p = this.resolvePrice(hotelModel);
                        if (p != null) {
                            // A double room counts its breakfast price twice in both sums.
                            grossTotal += m_priceConverter.priceAmount(p) * 2;
                            netTotal += p.getAmount() * 2;
                        }

                        if (bruttoOfferPrice > maxBruttoPrice) {
                            maxBruttoPrice = bruttoOfferPrice;
                        }

                        if (nettoOfferPrice > maxNettoPrice) {
                            maxNettoPrice = nettoOfferPrice;
                        }

                        if (CommonUtils.defaultIfNull(cheapestOffer.getFlexOffer(), false)) {
                            // any offer that is flexible will be marked as
                            // flexible
                            flex = true;
                        }
                    }
                }
            }
        }

        hotelModel.setFlexible(flex);

        // determine the maximum room price
        hotelModel.setMaxRoomPrice(new Price(maxNettoPrice, maxBruttoPrice, currency));

        // The zero fallbacks mean a hotel without single rooms starts its totals from the double
        // rooms alone.
        this.applyPriceTotals(hotelModel, singleBruttoPrice, doubleBruttoPrice, singleNettoPrice, doubleNettoPrice, grossTotal, netTotal, 0d,
                              0d, (int) singleNrOfRooms, (int) doubleNrOfRooms, currency);
    }

    public final void applyHotelImage(SearchResultHotelModel hotelModel, HRSHotel hrsHotel) {
        // Only the first media entry is used; with no media, the image URL is left unset.
        if (!CommonUtils.isEmptyCollection(hrsHotel.getMedia())) {
            hotelModel.setHotelImageUrl(hrsHotel.getMedia().get(0).getMediaURL());
        }
    }

    public final void applyHotelRating(SearchResultHotelModel hotelModel, HRSHotel hrsHotel) {
        if (!CommonUtils.isEmptyCollection(hrsHotel.getRatings())) {
            // Only the first rating is read; a null average or count leaves the model's value
            // unchanged, while the recommendation rate is copied directly.
            HRSHotelRating rating = hrsHotel.getRatings().get(0);
            Double averageRating = rating.getAverageRating();
            if (averageRating != null) {
                hotelModel.setAverageRating(averageRating.doubleValue());
            }
            Integer ratingCount = rating.getRatingCount();
            if (ratingCount != null) {
                hotelModel.setRatingCount(ratingCount.intValue());
            }
            hotelModel.setRecommendationRatePercent(rating.getRecommendationRatePercent());
        }
    }

    public final void applyDistances(SearchResultHotelModel hotelModel, List<HRSHotelDistance> distances) {
        if (distances != null) {
            for (HRSHotelDistance distance : distances) {
                HRSHotelDistanceTargetKey targetKey = distance.getTargetKey();
                Integer distanceValue = distance.getDistance();

                // Only entries keyed "location" that carry a distance count, and if several match,
                // the last one wins.
                if (targetKey != null && "location".equals(targetKey.getValue()) && distanceValue != null) {
                    hotelModel.setLocationDistance(distanceValue.intValue());
                }
            }
        }
    }

    public final void applyPriceTotals(SearchResultHotelModel hotelModel, double singleRoomGross, double doubleRoomGross, double singleRoomNet,
                                 double doubleRoomNet, double totalGross, double totalNet, double fallbackGross,
                                 double fallbackNet, int singleRoomCounter, int doubleRoomCounter, String currency) {

        // Read once; it only decides whether the room part of the gross total uses net or gross
        // prices.
        boolean isNetPrices = m_priceConverter.usesNet(false);

        double singleAverageNet;
        double singleAverageGross;
        double totalPrice;
        double totalNetPrice;

        // Example: two single rooms with a gross sum of 220 and a net sum of 184 give averages of
        // 110 gross and 92 net, and the totals start at 220 and 184.
        if (singleRoomCounter > 0) {

            hotelModel.setSingleRoomAvailable(true);

            singleAverageGross = singleRoomGross / singleRoomCounter;
            singleAverageNet = singleRoomNet / singleRoomCounter;
            hotelModel.setSingleRoomPrice(new Price(singleAverageNet, singleAverageGross, currency));

            totalPrice = singleRoomGross;
            totalNetPrice = singleRoomNet;
        } else {
            // With no single rooms, the totals start from the fallbacks and the single averages
            // are 0 for the averaging below.
            totalPrice = fallbackGross;
            totalNetPrice = fallbackNet;
            singleAverageGross = 0d;
            singleAverageNet = 0d;
        }

        double doubleAverageGross;
        double doubleAverageNet;

        if (doubleRoomCounter > 0) {
            hotelModel.setDoubleRoomAvailable(true);

            doubleAverageGross = doubleRoomGross / doubleRoomCounter;
            doubleAverageNet = doubleRoomNet / doubleRoomCounter;
            hotelModel.setDoubleRoomPrice(new Price(doubleAverageNet, doubleAverageGross, currency));

            // Gross sums add with no sentinel, so one double room at 150 takes the example's gross
            // total to 370. The net total turns -1 if the single net is -1 or the double net sum
            // is not positive; with no single rooms it starts at 0, so a positive double net
            // passes through.
            totalPrice += doubleRoomGross;

            // -1 marks a missing net price
            if (totalNetPrice != -1 && doubleRoomNet > 0) {
                totalNetPrice += doubleRoomNet;
            } else {
                totalNetPrice = -1;
            }
        } else {
            doubleAverageNet = 0d;
            doubleAverageGross = 0d;
        }

        hotelModel.setTotalPrice(new Price(totalNetPrice, totalPrice, currency));

        // If any room cleared the price-available flag, the gross total is -1 and the net total is
        // not set.
        if (!hotelModel.isPriceAvailable()) {
            hotelModel.setGrossTotal(-1);
        } else {
            // totalGross already holds the summed breakfast prices; the room total is added on
            // top, using net only when the converter uses net prices and the net total is
            // positive.
            if (isNetPrices && totalNetPrice > 0) {
                totalGross += totalNetPrice;
            } else {
                totalGross += totalPrice;
            }

            hotelModel.setGrossTotal(totalGross);
            hotelModel.setNetTotal(totalNet);
        }

        // Both use the per-type averages, not the summed prices, and a -1 net sum turns into a
        // negative average.
        double averageGross = this.averageRoomPrice(singleRoomCounter, singleAverageGross, doubleRoomCounter, doubleAverageGross);
        double averageNet = this.averageRoomPrice(singleRoomCounter, singleAverageNet, doubleRoomCounter, doubleAverageNet);

        hotelModel.setAveragePrice(new Price(averageNet, averageGross, currency));
    }

    public final HRSHotelOffer findCheapestOffer(HRSHotelRoomOffer roomOffer, boolean isPaypal) {
        HRSHotelOffer currentMinOffer = null;

        // The strict less-than keeps the earlier offer on ties; an empty list returns null, so
        // applyRoomOffers only calls this for rooms with offers.
        for (HRSHotelOffer offer : roomOffer.getOffers()) {
            if (currentMinOffer == null
                    || this.getMinAveragePrice(offer, isPaypal) < this.getMinAveragePrice(currentMinOffer, isPaypal)) {
                currentMinOffer = offer;
            }
        }

        return currentMinOffer;
    }

    public final double getMinAveragePrice(HRSHotelOffer offer, boolean isPayPal) {
        // Every missing piece (offer, customer price or amount) yields 0, so such offers look
        // cheapest and add nothing to sums.
        if (offer == null) {
            return 0d;
        }

        HRSPrice priceCustomer = offer.getMinAveragePriceCustomer();
        if (priceCustomer == null) {
            return 0d;
        }

        // true selects the net amount and false the gross amount.
        Double price = isPayPal ? priceCustomer.getNetAmount() : priceCustomer.getGrossAmount();
        return CommonUtils.defaultIfNull(price, 0d);
    }

    public final boolean hasRebateType(HRSHotelOffer hrsHotelOffer, String includedRebateType) {
        // Calling equals on the argument means a null rebate type on the offer gives false instead
        // of throwing.
        return includedRebateType.equals(hrsHotelOffer.getIncludedRebateType());
    }

    public final void markCreditCardOnly(SearchResultHotelModel hotelModel, HRSHotelAvailHotelOffer availHotelOffers) {
        if (!CommonUtils.isEmptyCollection(availHotelOffers.getRoomOffers())) {

            // The labelled break leaves both loops at the first credit-card-only offer; the flag
            // is only ever set to true, so a model already marked stays marked.
            l0:
            for (HRSHotelRoomOffer roomOffer : availHotelOffers.getRoomOffers()) {
                for (HRSHotelOffer offer : roomOffer.getOffers()) {
                    if (CommonUtils.defaultIfNull(offer.getCreditCardReservationOnly(), false)) {
                        hotelModel.setCreditCardOnly(true);
                        break l0;
                    }
                }
            }
        }
    }

    /**
     * Resolves the price to add to the totals. Only offers with exclusive
     * breakfast have such a price.
     * 
     * @param hotelModel
     *            The room to check
     * @return The price, or null if there is none
     */
    public final Price resolvePrice(SearchResultHotelModel hotelModel) {
        // Once cleared, the flag makes every later call return null, and applyPriceTotals then
        // sets the gross total to -1, so one unpriced room affects the whole hotel.
        if (!hotelModel.isPriceAvailable()) {
            return null;
        }

        // The breakfast type must not be null here, since a switch on a null String throws
        // NullPointerException.
        switch (hotelModel.getBreakfastType()) {
        case "exclusive":
            if (hotelModel.getAvgBreakfastPrice() != null) {
                // An exclusive breakfast with no price, or one whose amount is zero or negative,
                // counts as unpriced.
                if (m_priceConverter.priceAmount(hotelModel.getAvgBreakfastPrice()) <= 0) {
                    hotelModel.setPriceAvailable(false);
                    return null;
                } else {
                    return hotelModel.getAvgBreakfastPrice();
                }
            } else {
                hotelModel.setPriceAvailable(false);
                return null;
            }
        case "inclusive":
        case "allInclusive":
        case "inclusiveFullBoard":
        case "inclusiveHalfBoard":
            // breakfast is included --> no price
            return null;
        case "unknown":
        case "notAvailable":
        case "variant":
        // Unknown, unavailable, variant and any unlisted type all clear the flag.
        default:
            hotelModel.setPriceAvailable(false);
            return null;
        }
    }

    /**
     * Applies the breakfast type of the offer. A type or price differing from
     * the current one turns the breakfast type into "variant".
     * 
     * @param offer
     *            The offer to scan
     */
    public final void applyBreakfastType(SearchResultHotelModel hotelModel, HRSHotelOffer offer) {
        if (offer != null && hotelModel != null) {

            String incomingBreakFastType = offer.getBreakfastType();
            String currentBreakFastType = hotelModel.getBreakfastType();

            // A null on either side leaves the type and price untouched.
            if (incomingBreakFastType == null || currentBreakFastType == null) {
                return;
            }

            // An empty current type and a repeated type take the same path.
            if ("".equals(hotelModel.getBreakfastType()) || currentBreakFastType.equals(incomingBreakFastType)) {

                // the minimum price might not match anymore
                Price price = hotelModel.getAvgBreakfastPrice();
                // When the model's average breakfast price is set and differs from the price
                // chosen for this offer, the type becomes variant and the breakfast price is
                // cleared even though the types match; resolvePrice then marks the hotel unpriced.
                if (price != null && !price.equals(
                        m_priceConverter.choosePrice(offer.getMinAveragePriceCustomer(), offer.getAverageBreakfastPriceCustomer()))) {
                    hotelModel.setBreakfastType("variant");
                    hotelModel.setBreakfastPrice((Price) null);
                    return;
                }

                // Type strings outside both case lists leave the model unchanged.
                switch (incomingBreakFastType) {
                case "inclusive":
                case "allInclusive":
                case "inclusiveFullBoard":
                case "inclusiveHalfBoard":
                case "notAvailable":
                case "unknown":
                case "variant":
                    // no exclusive breakfast --> no price
                    hotelModel.setBreakfastType(incomingBreakFastType);
                    break;
                case "exclusive":
                    hotelModel.setBreakfastType(incomingBreakFastType);
                    hotelModel.setBreakfastPrice(m_priceConverter.choosePrice(offer.getMinAveragePriceCustomer(), offer.getAverageBreakfastPriceCustomer()));
                    break;
                }
            } else if (!"".equals(hotelModel.getBreakfastType()) && !currentBreakFastType.equals(incomingBreakFastType)) {
                // A differing type turns the model into variant but, unlike the price mismatch
                // above, keeps the stored breakfast price.
                hotelModel.setBreakfastType("variant");
            }
        }
    }

    /**
     * Averages the single and double room prices over the room types that
     * are available.
     */
    public final double averageRoomPrice(int singleRoomCounter, double singlePrice, int doubleRoomCounter, double doublePrice) {
        // Example: a single average of 110 and a double average of 150 give 130, an unweighted
        // mean whatever the room counts. With only doubles the double price is returned, with only
        // singles the single price, and with neither the double price, which applyPriceTotals
        // passes as 0.
        if (singleRoomCounter > 0 && doubleRoomCounter > 0) {
            singlePrice = (singlePrice + doublePrice) / 2;
        } else if (singleRoomCounter <= 0) {
            singlePrice = doublePrice;
        }
        return singlePrice;
    }
}
