/*
 * Chooses one offer detail per room of a hotel availability offer and derives booking figures and
 * tracking data from those choices. The constructor collects the rooms and reads the corporate-id
 * setting before building a room-id-to-offer-key map. The map either copies caller-supplied keys
 * or takes, per room, the preferred of the cheapest restricted and cheapest non-restricted offer.
 * Later queries resolve each room's key back to its offer to sum prices and taxes, compute the
 * prepayment share, and build breakfast and condition labels and GTM and Omniture products.
 * RateManagerHolder caches one instance and rebuilds it when the hotel, the room offers or the
 * keys change.
 */
package com.garnolor.android.common.domainutil;

import android.content.Context;
import android.util.SparseArray;

import com.garnolor.android.common.R;
import com.garnolor.android.common.model.Price;
import com.garnolor.android.common.model.myhrs.Rebate;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelAvailRoomCriterion;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelDetailAvailHotelOffer;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelOfferDetail;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelRate;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelRoomDescription;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelRoomDescriptionType;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelRoomOfferDetail;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelTaxAndFeeDetail;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelTaxesAndFees;
import com.garnolor.android.common.soapcore.baseclasses.HRSPrice;
import com.garnolor.android.common.tracking.gtm.GTMProduct;
import com.garnolor.android.common.tracking.omniture.OmnitureProduct;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppSettings;
import unnamed.BoolUtils;
import unnamed.BookingConditionFormatter;
import unnamed.BookingTrackingHelper;
import unnamed.CommonUtils;
import unnamed.DataMatcher;
import unnamed.HotelUtils;
import unnamed.OfferKey;
import unnamed.PriceDisplay;
import unnamed.PriceFormatter;
import unnamed.PriceUtils;
import unnamed.Preconditions2;

/**
 * Most queries walk roomCriteria and resolve each room through offerKeys and findOfferDetailByKey,
 * which rescans every room's offers, so their cost grows with rooms times offers.
 */
public final class HotelDetailRateManager {

    /**
     * One entry per room offer detail, in the offer's order; rooms whose id is null are skipped by
     * every loop below that reads an id.
     */
    public List<HRSHotelAvailRoomCriterion> roomCriteria;
    public HRSHotelDetailAvailHotelOffer hotelOffer;
    /**
     * Maps room id to the chosen offer key; SparseArray.get returns null for an id that was never
     * put.
     */
    public SparseArray<String> offerKeys;
    /**
     * When true, findOfferDetail lets a non-economy offer replace an economy best offer even if it
     * costs more.
     */
    public boolean preferEconomy;
    /**
     * Overwritten by every findOfferDetail call whose best offer has both a customer and a hotel
     * total. It therefore describes the most recent such search, not all rooms together.
     */
    public boolean currencyMismatch = false;
    /**
     * Set only when createOfferKeys copied caller keys; RateManagerHolder reads it to decide which
     * map to compare.
     */
    public boolean fromOfferKeys;

    /**
     * Any failure inside, including the null check, reaches the caller as InitializationException
     * with the original exception as its cause.
     */
    public HotelDetailRateManager(final HRSHotelDetailAvailHotelOffer offer, final List<OfferKey> offerKeys) throws InitializationException {
        try {
            Preconditions2.checkNotNull(offer, "HotelOffer is not available");
            // Rooms must be known before createOfferKeys runs, since that method iterates them
            // when no keys are given.
            roomCriteria = extractRoomCriteria(offer);
            // Must be set before createOfferKeys, because choosing best offers consults
            // preferEconomy.
            preferEconomy = AppSettings.requireInstance().hasCorporateId();
            // Also needed before createOfferKeys: getOfferDetailsForRoom reads this field, not the
            // constructor argument.
            hotelOffer = offer;
            this.offerKeys = createOfferKeys(roomCriteria, offerKeys);
        } catch (Exception e) {
            throw new InitializationException(e);
        }
    }

    /**
     * Keeps the order of the room offer details and keeps duplicates; a room offer with several
     * offers still adds exactly one criterion.
     */
    public final List<HRSHotelAvailRoomCriterion> extractRoomCriteria(final HRSHotelDetailAvailHotelOffer hotelOffer) {
        final List<HRSHotelAvailRoomCriterion> roomCriteria = new ArrayList<>();
        for (final HRSHotelRoomOfferDetail roomOffer : hotelOffer.getRoomOfferDetails()) {
            roomCriteria.add(roomOffer.getRoom());
        }

        return roomCriteria;
    }

    public List<HRSHotelAvailRoomCriterion> getRoomCriteria() {
        return roomCriteria;
    }

    public HRSHotelDetailAvailHotelOffer getHotelOffer() {
        return hotelOffer;
    }

    public SparseArray<String> getOfferKeys() {
        return offerKeys;
    }

    /**
     * Linear search returning the first room with that id, or null when none matches or all ids
     * are null.
     */
    public HRSHotelAvailRoomCriterion getRoomCriterion(final int roomId) {
        for (final HRSHotelAvailRoomCriterion roomCriterion : getRoomCriteria()) {
            if ((roomCriterion.getId() != null) && (roomCriterion.getId().intValue() == roomId)) {
                return roomCriterion;
            }
        }
        return null;
    }

    /**
     * @param offers List of {@link HRSHotelOfferDetail}s
     * @return {@link HRSPrice} with total hotel net and gross amount and currency
     */
    public HRSPrice sumHotelPrice(final List<HRSHotelOfferDetail> offers) {
        // Starts at zero so an empty list yields net 0 and gross 0 with no currency.
        final HRSPrice hotelPrice = new HRSPrice();
        hotelPrice.setNetAmount(0.0d);
        hotelPrice.setGrossAmount(0.0d);

        for (final HRSHotelOfferDetail offerDetail : offers) {
            final HRSPrice price = offerDetail.getTotalPriceHotel();
            if (price != null) {
                // The currency comes from the first price that has one; later currencies are not
                // compared, so amounts are added as plain numbers. Example: 100/119 EUR plus
                // 50/59.5 gives net 150, gross 178.5 EUR.
                if (hotelPrice.getIsoCurrency() == null) {
                    hotelPrice.setIsoCurrency(price.getIsoCurrency());
                }
                // Missing amounts on either side count as 0, so a price with only a gross amount
                // still adds to gross.
                hotelPrice.setNetAmount(CommonUtils.defaultIfNull(hotelPrice.getNetAmount(), 0.0d) + CommonUtils.defaultIfNull(price.getNetAmount(), 0.0d));
                hotelPrice.setGrossAmount(CommonUtils.defaultIfNull(hotelPrice.getGrossAmount(), 0.0d) + CommonUtils.defaultIfNull(price.getGrossAmount(), 0.0d));
            }
        }

        return hotelPrice;
    }

    /**
     * @return {@link HRSPrice} with the sum of customer prices of the selected offers. Contains currency, net and gross price
     */
    public HRSPrice getTotalCustomerPrice() {
        // Same summing as sumHotelPrice, but over customer totals of the offers chosen through
        // offerKeys; rooms with a null id, or whose key matches no offer, add nothing.
        final HRSPrice totalPrice = new HRSPrice();
        totalPrice.setNetAmount(0.0d);
        totalPrice.setGrossAmount(0.0d);

        for (final HRSHotelAvailRoomCriterion criterion : getRoomCriteria()) {
            if (criterion.getId() != null) {
                // offerKeys.get yields null for a room without a key; the lookup then depends on
                // how equalsNullSafe treats null keys.
                final HRSHotelOfferDetail offerDetail = findOfferDetailByKey(offerKeys.get(criterion.getId().intValue()));
                if (offerDetail != null) {
                    final HRSPrice price = offerDetail.getTotalPriceCustomer();
                    if (price != null) {

                        if (totalPrice.getIsoCurrency() == null) {
                            totalPrice.setIsoCurrency(price.getIsoCurrency());
                        }

                        totalPrice.setNetAmount(CommonUtils.defaultIfNull(totalPrice.getNetAmount(), 0.0d) + CommonUtils.defaultIfNull(price.getNetAmount(), 0.0d));
                        totalPrice.setGrossAmount(CommonUtils.defaultIfNull(totalPrice.getGrossAmount(), 0.0d) + CommonUtils.defaultIfNull(price.getGrossAmount(), 0.0d));
                    }
                }
            }
        }

        return totalPrice;
    }

    /**
     * @return the total taxes and fees of the selected offers of all rooms
     */
    public double getTotalTaxes() {
        // Unlike the other totals, this checks that offerKeys and the room's key exist before
        // looking the offer up.
        double totalTaxes = 0;
        for (final HRSHotelAvailRoomCriterion criterion : getRoomCriteria()) {
            if (criterion.getId() != null && offerKeys != null && offerKeys.get(criterion.getId().intValue()) != null) {
                final HRSHotelOfferDetail offerDetail = findOfferDetailByKey(offerKeys.get(criterion.getId().intValue()));
                if (offerDetail != null) {
                    // sumTaxes returns whole units per room, so the total here is a sum of
                    // truncated values.
                    totalTaxes += sumTaxes(offerDetail.getTaxesAndFees());
                }
            }
        }
        return totalTaxes;
    }

    /**
     * @return sum of the customer gross amounts of all taxes and fees, truncated to whole units
     */
    public final int sumTaxes(final HRSHotelTaxesAndFees taxesAndFees) {
        // A null container yields 0.
        int taxes = 0;
        if (taxesAndFees != null) {
            for (final HRSHotelTaxAndFeeDetail taxAndFeeDetail : taxesAndFees.getTaxAndFeeDetails()) {
                final HRSPrice amountTotalCustomerPrice = taxAndFeeDetail.getAmountTotalCustomer();
                if (amountTotalCustomerPrice != null) {
                    // The running sum is cast to int after each addition, truncating as it goes:
                    // fees 10.6 and 5.7 give 10, then (int) 15.7 = 15.
                    taxes = (int) (taxes + CommonUtils.defaultIfNull(amountTotalCustomerPrice.getGrossAmount(), 0.0d).doubleValue());
                }
            }
        }

        return taxes;
    }

    /**
     * One product per room with an id whose chosen offer exists; createOmnitureProduct returns
     * null otherwise and such rooms are dropped.
     */
    public ArrayList<OmnitureProduct> getOmnitureProducts() {
        final ArrayList<OmnitureProduct> omnitureProducts = new ArrayList<>();
        final String hotelKey = getHotelOffer().getHotelKey();
        for (final HRSHotelAvailRoomCriterion criterion : getRoomCriteria()) {
            if (criterion.getId() != null) {
                final OmnitureProduct omnitureProduct = createOmnitureProduct(getOfferDetail(criterion.getId().intValue()), criterion, hotelKey);
                if (omnitureProduct != null) {
                    omnitureProducts.add(omnitureProduct);
                }
            }
        }
        return omnitureProducts;
    }

    /**
     * @return share of the prepayment in the total hotel price of the provided offers OR "-1.0" if one of the
     * offers is a prepay rate with a prepayment percent of zero
     */
    public double getPrepaymentRatio(final List<HRSHotelOfferDetail> offerDetails) {
        // Sums the prepaid gross part of each prepay offer and divides by the gross total of all
        // given offers, non-prepay ones included. Example: a prepay offer at 30% with gross 200
        // adds 60; with a second, non-prepay offer of gross 100 the total is 300, so the result is
        // 0.2, a fraction rather than a percentage.
        double prepaymentGrossAmount = 0;

        for (final HRSHotelOfferDetail offerDetail : offerDetails) {
            final Double averagePrepaymentPercent = offerDetail.getAveragePrepaymentPercent();
            // A missing prepay flag counts as false; a negative percent matches neither branch and
            // the offer adds nothing.
            if (averagePrepaymentPercent != null && averagePrepaymentPercent > 0.0d && CommonUtils.defaultIfNull(offerDetail.getPrepayRate(), Boolean.FALSE).booleanValue()) {
                final HRSPrice totalOfferPrice = offerDetail.getTotalPriceHotel();
                if (totalOfferPrice != null) {
                    prepaymentGrossAmount += (averagePrepaymentPercent / 100) * CommonUtils.defaultIfNull(totalOfferPrice.getGrossAmount(), .0d);
                }
            } else if (averagePrepaymentPercent != null && (averagePrepaymentPercent == 0) && CommonUtils.defaultIfNull(offerDetail.getPrepayRate(), Boolean.FALSE).booleanValue()) {
                // Returns at once, before later offers are examined, when a prepay offer has a
                // zero percent.
                return -1.0d;
            }
        }

        double prepaymentPercent = 0.0d;
        // Without any prepaid amount the result stays 0.0 and sumHotelPrice is not called.
        if (prepaymentGrossAmount > 0.0d) {
            final Double totalPrice = sumHotelPrice(offerDetails).getGrossAmount();
            // A zero or missing gross total leaves the ratio at 0.0 rather than dividing by zero.
            if (totalPrice != null && totalPrice != 0) {
                prepaymentPercent = prepaymentGrossAmount / totalPrice;
            }
        }
        return prepaymentPercent;
    }

    /**
     * Null when the offer has no rebate type or one that getRebateInfo does not map.
     */
    public String getRebateTypeName(final HRSHotelOfferDetail offerDetail) {
        return getRebateInfo(offerDetail).type;
    }

    /**
     * Returns the offer list of the first room offer whose room id equals roomId, or null when
     * none does; rooms with a null room are skipped.
     */
    public final List<HRSHotelOfferDetail> getOfferDetailsForRoom(final int roomId) {
        for (final HRSHotelRoomOfferDetail roomDetail : hotelOffer.getRoomOfferDetails()) {
            final HRSHotelAvailRoomCriterion room = roomDetail.getRoom();
            if ((room != null) && CommonUtils.equalsNullSafe(room.getId(), Integer.valueOf(roomId))) {
                return roomDetail.getOfferDetails();
            }
        }
        return null;
    }

    /**
     * Keeps the first offer whose restricted flag matches, then replaces it with each later one
     * that is cheaper by customer gross or, with preferEconomy, is non-economy against an economy
     * best. Ties keep the earlier offer. Null when the room is unknown, has no offers, or none has
     * the requested flag.
     */
    public final HRSHotelOfferDetail findOfferDetail(final int roomId, final boolean restricted) {

        final List<HRSHotelOfferDetail> offerDetails = getOfferDetailsForRoom(roomId);

        if (offerDetails == null || offerDetails.size() <= 0) {
            return null;
        }

        HRSHotelOfferDetail bestOfferDetail = null;

        for (final HRSHotelOfferDetail offerDetail : offerDetails) {
            // A missing restricted flag counts as restricted, so such offers appear only in the
            // restricted search.
            final Boolean rate = CommonUtils.defaultIfNull(offerDetail.getRestrictedRate(), Boolean.TRUE);
            if (rate.booleanValue() != restricted) {
                continue;
            }

            if (bestOfferDetail != null) {
                HRSPrice priceCustomer = offerDetail.getTotalPriceCustomer();
                HRSPrice priceBest = bestOfferDetail.getTotalPriceCustomer();

                final Double thisCustomerTotal = priceCustomer != null ? priceCustomer.getGrossAmount() : null;
                final Double bestCustomerTotal = priceBest != null ? priceBest.getGrossAmount() : null;
                // The candidate is compared with the current best: it qualifies when its customer
                // gross is below the best's customer gross, e.g. 90 against 100. Missing amounts
                // count as 0, and 0 < 0 never qualifies.
                final boolean cheaper = (CommonUtils.defaultIfNull(thisCustomerTotal, 0.0d) < CommonUtils.defaultIfNull(bestCustomerTotal, 0.0d));
                // Example with preferEconomy: best is an economy offer at 80 and the candidate a
                // non-economy one at 120; cheaper is false but replacesEconomy is true, so the
                // candidate wins. An economy candidate can still win by price.
                final boolean replacesEconomy = (preferEconomy && (!isEconomyRoom(offerDetail) && isEconomyRoom(bestOfferDetail)));

                if (!cheaper && !replacesEconomy) {
                    continue;
                }
            }

            bestOfferDetail = offerDetail;
        }

        // Without both prices the mismatch flag keeps the value from an earlier call.
        if (bestOfferDetail != null) {
            HRSPrice priceCustomer = bestOfferDetail.getTotalPriceCustomer();
            HRSPrice priceHotel = bestOfferDetail.getTotalPriceHotel();
            if (priceCustomer != null && priceHotel != null) {
                // equalsNullSafe compares the two ISO codes, so e.g. customer USD against hotel
                // EUR sets the flag to true.
                currencyMismatch = !CommonUtils.equalsNullSafe(priceCustomer.getIsoCurrency(), priceHotel.getIsoCurrency());
            }
        }

        return bestOfferDetail;
    }

    /**
     * Chooses between the best restricted and the best non-restricted offer detail of a room; if one of them is
     * missing, the other one is returned
     */
    public final HRSHotelOfferDetail getBestOfferDetail(final int roomId) {

        // Runs two full scans; each can update currencyMismatch, and the second scan's result
        // overrides the first when it finds an offer with both prices.
        final HRSHotelOfferDetail bestRestrictedOfferDetail = findOfferDetail(roomId, true);
        final HRSHotelOfferDetail bestNonRestrictedOfferDetail = findOfferDetail(roomId, false);

        if (bestRestrictedOfferDetail == null || bestNonRestrictedOfferDetail == null) {
            // If both searches found nothing, null is returned.
            return bestRestrictedOfferDetail != null ? bestRestrictedOfferDetail : bestNonRestrictedOfferDetail;
        }

        // The tie-break uses the average daily customer room price, not the totals used by
        // findOfferDetail.
        final HRSPrice customerEurAveragePriceOfDaysNonRestricted = bestNonRestrictedOfferDetail.getAverageRoomPriceCustomer();
        final Double customerEurAveragePriceOfDaysNonRestrictedAmount = customerEurAveragePriceOfDaysNonRestricted != null ? customerEurAveragePriceOfDaysNonRestricted.getGrossAmount() :
                null;

        final HRSPrice customerEurAveragePriceOfDaysRestricted = bestRestrictedOfferDetail.getAverageRoomPriceCustomer();
        final Double customerEurAveragePriceOfDaysRestrictedAmount = customerEurAveragePriceOfDaysRestricted != null ? customerEurAveragePriceOfDaysRestricted.getGrossAmount() :
                null;

        // PriceUtils.isFirstPreferred decides between the two average gross amounts, either of
        // which may be null; the restricted offer is returned only when it is preferred.
        return PriceUtils.isFirstPreferred(customerEurAveragePriceOfDaysRestrictedAmount, customerEurAveragePriceOfDaysNonRestrictedAmount) ? bestRestrictedOfferDetail :
                bestNonRestrictedOfferDetail;
    }

    /**
     * A room without a key passes null on to findOfferDetailByKey.
     */
    public HRSHotelOfferDetail getOfferDetail(final int roomId) {
        final String offerKey = offerKeys.get(roomId);
        return findOfferDetailByKey(offerKey);
    }

    /**
     * Searches the rooms in roomCriteria order and returns the first offer with an equal key, so
     * if two rooms offered the same key the earlier room's offer is found.
     */
    public HRSHotelOfferDetail findOfferDetailByKey(final String key) {
        for (final HRSHotelAvailRoomCriterion criterion : getRoomCriteria()) {
            if (criterion.getId() != null) {
                final List<HRSHotelOfferDetail> offerDetails = getOfferDetailsForRoom(criterion.getId().intValue());

                if (offerDetails == null || offerDetails.isEmpty()) {
                    continue;
                }

                for (final HRSHotelOfferDetail offerDetail : offerDetails) {
                    if (CommonUtils.equalsNullSafe(offerDetail.getOfferKey(), key)) {
                        return offerDetail;
                    }
                }
            }
        }

        return null;
    }

    /**
     * @return string which identifies breakfast type
     */
    public final String getBreakfastType() {
        // Returns the breakfast type shared by all chosen offers that have one, "variant" as soon
        // as two differ, or null when none has one. Example: types "a", "a" give "a"; "a", "b"
        // return "variant" at the second room. Rooms without an offer or type are skipped.
        String type = null;

        for (final HRSHotelAvailRoomCriterion criterion : getRoomCriteria()) {
            if (criterion.getId() != null) {

                final HRSHotelOfferDetail offerDetail = findOfferDetailByKey(offerKeys.get(criterion.getId().intValue()));

                if (offerDetail == null || offerDetail.getBreakfastType() == null) {
                    continue;
                }

                if (type == null) {
                    type = offerDetail.getBreakfastType();
                } else if (!type.equals(offerDetail.getBreakfastType())) {
                    return "variant";
                }
            }
        }

        return type;
    }

    /**
     * @return return label (price) of breakfast type
     */
    public String getBreakfastLabel(final Context context, final boolean useNetPrice, final boolean localizedPrice,
                                    final boolean formatted, final boolean deductible, final PriceDisplay priceDisplay,
                                    final boolean preferTotal, final BookingConditionFormatter formatter,
                                    final PriceFormatter priceFormatter, boolean roundPrice) {

        // The average price is shown only for a type the formatter calls exclusive; in every other
        // case the result is null when localizedPrice is set, otherwise the HotelUtils label.
        final String breakfastType = getBreakfastType();
        final List<HRSHotelAvailRoomCriterion> criteria = getRoomCriteria();

        if (formatter.isExclusive(breakfastType) && criteria.size() >= 1) {

            Price sumBreakfastPriceEur = null;
            double sumBreakfastPriceTaget = 0.;
            for (final HRSHotelAvailRoomCriterion criterion : criteria) {
                if (criterion.getId() != null) {

                    // criterion.getId() is auto-unboxed here to the int that SparseArray.get
                    // expects.
                    final HRSHotelOfferDetail offerDetail = findOfferDetailByKey(offerKeys.get(criterion.getId()));
                    if (offerDetail == null) {
                        // A single room without a resolvable offer makes the whole label fall back
                        // to the type label.
                        return localizedPrice ? null : HotelUtils.getBreakfastLabel(context, breakfastType);
                    }

                    final HRSPrice averageBreakfastPrice = formatter.getBreakfastPrice(breakfastType, offerDetail.getAverageBreakfastPriceCustomer(), offerDetail.getAverageBreakfastPriceHotel(), useNetPrice);
                    // priceDisplay works out the amount to show from the average room price and
                    // the breakfast price picked by the formatter; a null result also triggers the
                    // fallback.
                    final Price breakfastLabelPrice = priceDisplay.priceDifference(offerDetail.getAverageRoomPriceCustomer(), averageBreakfastPrice, preferTotal, roundPrice);

                    if (breakfastLabelPrice == null) {
                        return localizedPrice ? null : HotelUtils.getBreakfastLabel(context, breakfastType);
                    }
                    // Only the last room's price is kept, solely to supply the currency for
                    // formatting.
                    sumBreakfastPriceEur = breakfastLabelPrice;
                    sumBreakfastPriceTaget += priceDisplay.priceAmount(breakfastLabelPrice, preferTotal, roundPrice);
                }
            }

            // The divisor is criteria.size(), which counts rooms with a null id as well. Example:
            // two rooms at 10 and 14 give 24 / 2 = 12.
            final double avgBreakfastPrice = sumBreakfastPriceTaget / criteria.size();
            final String price = priceFormatter.format(avgBreakfastPrice, sumBreakfastPriceEur.getCurrency(), formatted);
            // A deductible label is just "(+price)"; otherwise the localized exclusive-breakfast
            // text precedes it on its own line.
            return deductible ? "(+" + price + ")" : context.getString(R.string.Hotel_Detail_Offer_Breakfast_exclusive) + "\n(+" + price + ")";
        }

        return localizedPrice ? null : HotelUtils.getBreakfastLabel(context, breakfastType);

    }

    /**
     * One entry per room with an id, in room order; an entry is null when the room's key matches
     * no offer.
     */
    public ArrayList<HRSHotelOfferDetail> getOfferDetails() {
        final ArrayList<HRSHotelOfferDetail> offerDetails = new ArrayList<>();
        for (final HRSHotelAvailRoomCriterion criterion : getRoomCriteria()) {
            if (criterion.getId() != null) {
                offerDetails.add(findOfferDetailByKey(offerKeys.get(criterion.getId().intValue())));
            }
        }

        return offerDetails;
    }

    /**
     * @return ArrayList with one GTMProduct for each distinct room offer; equal products are merged
     */
    public ArrayList<GTMProduct> getGtmRoomProducts() {
        // Merging relies on GTMProduct.equals for contains and indexOf; a repeated product raises
        // the stored one's quantity by one instead of being added again. Example: two rooms with
        // identical chosen offers yield one product incremented once.
        final ArrayList<GTMProduct> gtmProducts = new ArrayList<>();
        for (final HRSHotelAvailRoomCriterion criterion : getRoomCriteria()) {
            if (criterion.getId() != null) {
                final GTMProduct gtmProduct = createGtmProduct(getOfferDetail(criterion.getId().intValue()), criterion);
                if (!gtmProducts.contains(gtmProduct)) {
                    gtmProducts.add(gtmProduct);
                } else {
                    gtmProducts.get(gtmProducts.indexOf(gtmProduct)).incrementQuantity();
                }
            }
        }

        return gtmProducts;
    }

    /**
     * @return ArrayList with one GTMProduct for each distinct rate of the rooms' offers; equal products are merged
     */
    public ArrayList<GTMProduct> getGtmProducts() {
        // Each rate of each room's chosen offer becomes a product; equal products are merged by
        // adding the new product's quantity to the stored one.
        final ArrayList<GTMProduct> gtmProducts = new ArrayList<>();
        for (final HRSHotelAvailRoomCriterion criterion : getRoomCriteria()) {
            if (criterion.getId() != null) {

                for (final HRSHotelRate rate : getOfferDetail(criterion.getId()).getRates()) {

                    final GTMProduct gtmProduct = createGtmProductForRate(getOfferDetail(criterion.getId().intValue()), criterion, rate);
                    if (!gtmProducts.contains(gtmProduct)) {
                        gtmProducts.add(gtmProduct);
                    } else {
                        gtmProducts.get(gtmProducts.indexOf(gtmProduct)).addQuantity(gtmProduct.getQuantity());
                    }
                }
            }
        }

        return gtmProducts;
    }

    /**
     * Creates a GTMProduct for the offer of one room
     *
     * @return a new GTMProduct
     */
    public static GTMProduct createGtmProduct(final HRSHotelOfferDetail offerDetail, final HRSHotelAvailRoomCriterion roomCriterion) {
        // "single" gives room code "1", any other non-null room type "2", and a null type an empty
        // code.
        final String roomName = roomCriterion.getRoomType();
        final String roomCode = roomName != null ? (roomName.equals("single") ? "1" : "2") : "";

        final ArrayList<String> roomDescriptions = new ArrayList<>();
        // Descriptions without a type or value are skipped; BookingTrackingHelper derives the room
        // type code from the rest.
        for (final HRSHotelRoomDescription roomDescription : offerDetail.getRoomDescriptions()) {
            final HRSHotelRoomDescriptionType roomDescriptionType = roomDescription.getRoomDescriptionType();
            if (roomDescriptionType != null && roomDescriptionType.getValue() != null) {
                roomDescriptions.add(roomDescriptionType.getValue());
            }
        }
        final String roomTypeCode = BookingTrackingHelper.getRoomTypeCode(roomDescriptions);

        // Missing flags count as false and a missing rebate percent as 0 before the helper derives
        // the category.
        String rateCategory = BookingTrackingHelper.getRateCategory(
                CommonUtils.defaultIfNull(offerDetail.getCorporateClubRate(), false),
                offerDetail.getIncludedRebateType(),
                CommonUtils.defaultIfNull(offerDetail.getIncludedRebatePercent(), 0.),
                CommonUtils.defaultIfNull(offerDetail.getHotDeal(), false),
                CommonUtils.defaultIfNull(offerDetail.getFlexOffer(), false));

        // The room price stays Price.EMPTY unless the average customer room price has a gross
        // amount.
        Price roomPrice = Price.EMPTY;
        HRSPrice tmp = offerDetail.getAverageRoomPriceCustomer();
        if (tmp != null && tmp.getGrossAmount() != null) {
            roomPrice = new Price(offerDetail.getAverageRoomPriceCustomer());
        }

        // Breakfast defaults to 0 when there is no breakfast price or it has no gross amount.
        double breakfastPrice = 0.;
        tmp = offerDetail.getAverageBreakfastPriceCustomer();
        if (tmp != null) {
            breakfastPrice = CommonUtils.defaultIfNull(tmp.getGrossAmount(), 0.);
        }

        return new GTMProduct(roomCode,
                roomTypeCode,
                rateCategory,
                roomPrice,
                0.,
                CommonUtils.defaultIfNull(offerDetail.getCancelable(), false),
                breakfastPrice,
                offerDetail.getBreakfastType(),
                !CommonUtils.isEmptyText(roomCriterion.getFoundImage()),
                offerDetail.getCrsType(),
                offerDetail.getRoomsLeft());
    }

    /**
     * Creates a GTMProduct for one rate of the offer of a room
     *
     * @return a new GTMProduct
     */
    public static GTMProduct createGtmProductForRate(final HRSHotelOfferDetail offerDetail, final HRSHotelAvailRoomCriterion roomCriterion, final HRSHotelRate rate) {
        // Builds the product like createGtmProduct but takes category and prices from the single
        // rate instead of the offer averages.
        final String roomName = roomCriterion.getRoomType();
        final String roomCode = roomName != null ? (roomName.equals("single") ? "1" : "2") : "";

        final ArrayList<String> roomDescriptions = new ArrayList<>();
        for (final HRSHotelRoomDescription roomDescription : offerDetail.getRoomDescriptions()) {
            final HRSHotelRoomDescriptionType roomDescriptionType = roomDescription.getRoomDescriptionType();
            if (roomDescriptionType != null) {
                final String type = roomDescriptionType.getValue();
                if (type != null) {
                    roomDescriptions.add(type);
                }
            }
        }
        final String roomTypeCode = BookingTrackingHelper.getRoomTypeCode(roomDescriptions);

        // The rate label is used verbatim as the category, with no helper mapping.
        final String rateCategory = rate.getRateLabel();
        Price roomPrice = Price.EMPTY;
        final HRSPrice tmp = rate.getRoomPriceCustomer();
        if (tmp != null && tmp.getGrossAmount() != null) {
            roomPrice = new Price(rate.getRoomPriceCustomer());
        }

        double breakfastPrice = 0.;
        final HRSPrice breakfastPriceCustomer = rate.getBreakfastPriceCustomer();
        if (breakfastPriceCustomer != null) {
            breakfastPrice = CommonUtils.defaultIfNull(breakfastPriceCustomer.getGrossAmount(), 0.);
        }

        final GTMProduct gtmProduct = new GTMProduct(roomCode, roomTypeCode, rateCategory, roomPrice, 0.,
                CommonUtils.defaultIfNull(offerDetail.getCancelable(), false), breakfastPrice, offerDetail.getBreakfastType(),
                !CommonUtils.isEmptyText(roomCriterion.getFoundImage()), offerDetail.getCrsType(), offerDetail.getRoomsLeft());

        final String roomRateFrom = rate.getFrom();
        final String roomRateTo = rate.getTo();
        // The same-day flag is set only when both ends exist, and is true when both parse to equal
        // dates; otherwise it is left at the product's default.
        if (roomRateFrom != null && roomRateTo != null) {
            final boolean fromIsSameToToday = CommonUtils.equalsNullSafe(HotelUtils.parseIsoDate(roomRateFrom), HotelUtils.parseIsoDate(roomRateTo));
            gtmProduct.setSameDayRate(fromIsSameToToday);
        }

        return gtmProduct;
    }

    public final OmnitureProduct createOmnitureProduct(final HRSHotelOfferDetail offerDetail, final HRSHotelAvailRoomCriterion roomCriterion, final String hotelKey) {
        if (offerDetail == null) {
            return null;
        }

        // "D" marks an offer whose HRS-deal flag is true; a false or missing flag gives "R".
        final String roomLabel = CommonUtils.defaultIfNull(offerDetail.getHrsDeal(), false) ? "D" : "R";

        String roomName = roomCriterion.getRoomType();
        String roomCode = roomName != null ? (roomName.equals("single") ? "1" : "2") : "";

        // first room description shorter than 20 characters, if any
        String roomDescriptions = null;
        if (!offerDetail.getRoomDescriptions().isEmpty()) {
            for (final HRSHotelRoomDescription roomDescription : offerDetail.getRoomDescriptions()) {
                final HRSHotelRoomDescriptionType roomDescriptionType = roomDescription.getRoomDescriptionType();
                if (roomDescriptionType != null) {
                    roomDescriptions = roomDescriptionType.getValue();
                    if (roomDescriptions != null) {
                        // A value of 20 or more characters is discarded and the search moves on to
                        // the next description.
                        if (roomDescriptions.length() < 20) {
                            break;
                        } else {
                            roomDescriptions = null;
                        }
                    }
                }
            }
        }

        // Supplies the rebate type and value; an unmapped or missing rebate gives null and 0.
        final RebateInfo rebateInfo = getRebateInfo(offerDetail);

        // A missing guarantee-only flag counts as false.
        final boolean guaranteeOnly = CommonUtils.defaultIfNull(offerDetail.getGuaranteedReservationOnly(), false);

        return new OmnitureProduct(hotelKey, roomLabel, roomCode, roomDescriptions, rebateInfo.type, rebateInfo.value, guaranteeOnly);
    }

    /**
     * @return String array which contain the conditions for instance refundable, non-refundable, ...
     */
    public List<CharSequence> getConditionTexts(final HRSHotelOfferDetail offerDetail, final Context context, final BookingConditionFormatter formatter) {
        // A null offer yields null rather than an empty list; otherwise the raw flags, which may
        // be null, go to the formatter unchanged.
        if (offerDetail == null) {
            return null;
        }

        return formatter.getBookingConditions(offerDetail.getHotDeal(), offerDetail.getPrepayRate(),
                offerDetail.getGuaranteedReservationOnly(), offerDetail.getCancelable(),
                offerDetail.getCancellationDeadline(), offerDetail.getCreditCardSecurityCodeRequired(), context);

    }

    /**
     * Maps the rebate type to a tracking name and value: "company" becomes "corporate" and
     * "longTerm" becomes "longterm", the others keep their spelling. Percent values are truncated,
     * e.g. 15.9 gives 15. The offer must not be null.
     */
    public final RebateInfo getRebateInfo(final HRSHotelOfferDetail offerDetail) {
        final RebateInfo result = new RebateInfo();

        if (offerDetail.getIncludedRebateType() != null) {
            if ("earlyBird".equals(offerDetail.getIncludedRebateType())) {
                result.type = "earlyBird";
                result.value = CommonUtils.defaultIfNull(offerDetail.getIncludedRebatePercent(), 0.).intValue();

            } else if ("company".equals(offerDetail.getIncludedRebateType())) {
                result.type = "corporate";
                result.value = CommonUtils.defaultIfNull(offerDetail.getIncludedRebatePercent(), 0.).intValue();

            } else if ("lastMinute".equals(offerDetail.getIncludedRebateType())) {
                result.type = "lastMinute";
                result.value = CommonUtils.defaultIfNull(offerDetail.getIncludedRebatePercent(), 0.).intValue();

            } else if ("longTerm".equals(offerDetail.getIncludedRebateType())) {
                result.type = "longterm";
                result.value = CommonUtils.defaultIfNull(offerDetail.getIncludedRebatePercent(), 0.).intValue();

            } else if ("mobileSpecial".equals(offerDetail.getIncludedRebateType())) {
                result.type = "mobileSpecial";
                result.value = CommonUtils.defaultIfNull(offerDetail.getIncludedRebatePercent(), 0.).intValue();

            } else if ("freeNights".equals(offerDetail.getIncludedRebateType())) {
                result.type = "freeNights";

                // For free nights the value is the night count; a missing count leaves the default
                // 0.
                if (offerDetail.getIncludedRebateFreeNights() != null) {
                    result.value = offerDetail.getIncludedRebateFreeNights();
                }
            }
        }

        return result;
    }

    /**
     * A null offer or a missing economy flag counts as not economy.
     */
    public final boolean isEconomyRoom(final HRSHotelOfferDetail offerDetail) {
        return offerDetail != null && CommonUtils.defaultIfNull(offerDetail.getEconomyRoom(), false);
    }

    /**
     * With caller keys, every id is mapped to its key as given, a later duplicate id overwrites an
     * earlier one, and roomCriteria is ignored. Even an empty non-null list takes this branch,
     * giving an empty map with fromOfferKeys true. Without keys, each room with an id gets the key
     * of getBestOfferDetail.
     */
    public final SparseArray<String> createOfferKeys(final List<HRSHotelAvailRoomCriterion> roomCriteria, final List<OfferKey> offerKeys) {
        final SparseArray<String> map = new SparseArray<>();

        if (offerKeys != null) {
            fromOfferKeys = true;
            for (final OfferKey offerKey : offerKeys) {
                map.put(offerKey.getId(), offerKey.getOfferKey());
            }
        } else {
            for (final HRSHotelAvailRoomCriterion criterion : roomCriteria) {
                if (criterion.getId() != null) {
                    HRSHotelOfferDetail bestOfferDetail = getBestOfferDetail(criterion.getId().intValue());
                    map.put(criterion.getId(), bestOfferDetail.getOfferKey());
                }
            }
        }

        return map;
    }

    public int resolveRateCategory(final HRSHotelOfferDetail offerDetail, final BookingConditionFormatter formatter) {
        if (offerDetail == null) {
            // rate category used when no offer detail is given
            return 11;
        }

        // The offer's fields are copied into the formatter's RateInfo unchanged, nulls included,
        // and the formatter's getRateCategory returns the category number.
        final BookingConditionFormatter.RateInfo rateInfo = new BookingConditionFormatter.RateInfo();
        rateInfo.rebate = new Rebate(offerDetail.getIncludedRebateType(), offerDetail.getIncludedRebatePercent());
        rateInfo.breakfastIncluded = offerDetail.getNegotiatedRate();
        rateInfo.freeCancellation = offerDetail.getHotDeal();
        rateInfo.nonRefundable = offerDetail.getExclusiveRate();
        rateInfo.corporate = offerDetail.getCorporateClubRate();
        rateInfo.bestPrice = offerDetail.getHrsDeal();
        rateInfo.prepaid = offerDetail.getCustomerContract();
        return formatter.getRateCategory(rateInfo);
    }

    /**
     * The offer chosen for the room with this id, or null.
     */
    public HRSHotelOfferDetail getOfferDetailForRoom(final int roomId) {
        return getOfferDetail(roomId);
    }

    /**
     * The customer price of the chosen offers of all rooms, as {@link #getTotalCustomerPrice()}.
     */
    public HRSPrice getSelectedPrice() {
        return getTotalCustomerPrice();
    }

    /**
     * The price the customer pays for the booking: the customer price of the chosen offers of all rooms.
     */
    public HRSPrice getTotalPrice() {
        return getTotalCustomerPrice();
    }

    /**
     * The hotel-currency price of the chosen offers of all rooms; rooms whose key matches no offer add
     * nothing.
     */
    public HRSPrice getTotalHotelPrice() {
        // getOfferDetails can contain nulls; they are dropped here because sumHotelPrice reads a
        // price from every element.
        final List<HRSHotelOfferDetail> offers = new ArrayList<>();
        for (final HRSHotelOfferDetail offerDetail : getOfferDetails()) {
            if (offerDetail != null) {
                offers.add(offerDetail);
            }
        }
        return sumHotelPrice(offers);
    }

    /**
     * The taxes and fees of the chosen offers of all rooms, as {@link #getTotalTaxes()}.
     */
    public double getTaxAmount() {
        return getTotalTaxes();
    }

    /**
     * The tracking products of the chosen room offers, one per distinct offer.
     */
    public ArrayList<GTMProduct> getSelectedGtmProducts() {
        return getGtmRoomProducts();
    }

    /**
     * The tracking products of a deal booking: one per distinct rate of the chosen offers, since a
     * deal is priced by its rates.
     */
    public ArrayList<GTMProduct> getGtmDealProducts() {
        return getGtmProducts();
    }

    public boolean isCurrencyMismatch() {
        return currencyMismatch;
    }

    /**
     * Walks the key map itself rather than roomCriteria, so with caller keys it also covers ids
     * that no room has. Returns false at the first chosen offer marked guarantee-only; offers that
     * cannot be found are skipped, and an empty map gives true.
     */
    public boolean isNotGuaranteedOnly() {
        final SparseArray<String> offerkeys = getOfferKeys();
        for (int i = 0; i < offerkeys.size(); i++) {
            final HRSHotelOfferDetail offerDetail = findOfferDetailByKey(offerkeys.valueAt(i));
            if (offerDetail == null) {
                continue;
            }

            final boolean guaranteesOnly = CommonUtils.defaultIfNull(offerDetail.getGuaranteedReservationOnly(), false);
            if (guaranteesOnly) {
                return false;
            }
        }

        return true;
    }

    /**
     * True as soon as one room's chosen offer has a flex flag that BoolUtils.isTrue accepts; rooms
     * without an id or offer are skipped.
     */
    public boolean hasFlexOffer() {
        for (final HRSHotelAvailRoomCriterion roomCriterion : getRoomCriteria()) {
            if (roomCriterion.getId() != null) {
                final HRSHotelOfferDetail offerDetail = findOfferDetailByKey(offerKeys.get(roomCriterion.getId()));
                if (offerDetail != null && BoolUtils.isTrue(offerDetail.getFlexOffer())) return true;
            }
        }

        return false;
    }

    /**
     * True when every given key is found among its room's offers; an unknown room counts as a
     * miss, and an empty list gives true. The loop continues after a miss, but the result stays
     * false.
     */
    public boolean matchesOfferKeys(final List<OfferKey> offerKeys) {
        boolean matches = true;
        for (final OfferKey offerKey : offerKeys) {
            boolean match = false;
            final List<HRSHotelOfferDetail> offerDetails = getOfferDetailsForRoom(offerKey.getId());
            if (offerDetails != null) {
                for (final HRSHotelOfferDetail offerDetail : offerDetails) {
                    if (CommonUtils.equalsNullSafe(offerDetail.getOfferKey(), offerKey.getOfferKey())) {
                        match = true;
                        break;
                    }
                }
            }

            matches &= match;
        }

        return matches;
    }

    /**
     * Result of getRebateInfo; the defaults null and 0 stand for no recognised rebate.
     */
    private static class RebateInfo {
        public String type = null;
        public Integer value = 0;

    }

    /**
     * Wraps whatever failed in the constructor so callers handle one checked type.
     */
    public static class InitializationException extends Exception {

        public static final long serialVersionUID = 1L;

        public InitializationException(final Throwable throwable) {
            super(throwable);
        }
    }

    /**
     * Holds one cached manager; getOrCreateManager replaces it when it is missing or built for
     * different data.
     */
    public static class RateManagerHolder {

        public HotelDetailRateManager manager;

        /**
         * Passes null keys, so a newly built manager picks the best offer per room itself.
         */
        public HotelDetailRateManager getManager(final HRSHotelDetailAvailHotelOffer hotelOffer) throws InitializationException {
            return getOrCreateManager(hotelOffer, null);
        }

        /**
         * Reuses existing manager instance if equal data set as the new values provided
         *
         * @param hotelOffer hotelOffer
         * @param offerKeys  possible offerKeys to find offerDetails
         * @return manager for provided data set
         * @throws InitializationException
         */
        public HotelDetailRateManager getOrCreateManager(final HRSHotelDetailAvailHotelOffer hotelOffer, final List<OfferKey> offerKeys) throws InitializationException {
            // For a manager that chose its own offers, null is compared instead of its map, so its
            // computed keys are never matched against caller keys.
            if (manager == null || !isSameHotel(manager.hotelOffer, hotelOffer) ||
                    !hasSameOfferKeys(manager.fromOfferKeys ? manager.offerKeys : null, offerKeys)) {
                manager = new HotelDetailRateManager(hotelOffer, offerKeys);
            }

            return manager;
        }

        public static boolean isSameHotel(final HRSHotelDetailAvailHotelOffer oldOffer, final HRSHotelDetailAvailHotelOffer newOffer) {
            // Requires both offers, equal hotel keys and matching room offers.
            return oldOffer != null && newOffer != null && CommonUtils.equalsNullSafe(oldOffer.getHotelKey(), newOffer.getHotelKey()) && hasSameRoomOffers(oldOffer, newOffer);
        }

        public static boolean hasSameOfferKeys(final SparseArray<String> oldOfferKeys, final List<OfferKey> newOfferKeys) {
            // In the lambda the sizes must match and each new key must equal the stored key for
            // its id. Example: stored {1: "a", 2: "b"} against new [(1, "a"), (2, "b")] matches;
            // (2, "c") does not.
            return DataMatcher.matches(oldOfferKeys, newOfferKeys, (oldKeys, newKeys) -> {
                if (oldKeys.size() != newKeys.size()) return false;
                for (final OfferKey newKey : newKeys) {
                    if (!newKey.getOfferKey().equals(oldKeys.get(newKey.getId()))) {
                        return false;
                    }
                }

                return true;
            });
        }

        /**
         * Room offers are compared by position, and so are the offer keys within a room, so the
         * same offers in another order count as different. Either offer null, or either room list
         * empty, gives false.
         */
        public static boolean hasSameRoomOffers(final HRSHotelDetailAvailHotelOffer oldOffer, final HRSHotelDetailAvailHotelOffer newOffer) {
            if (oldOffer == null || newOffer == null) {
                return false;
            }

            List<HRSHotelRoomOfferDetail> oldRoomOfferDetails = oldOffer.getRoomOfferDetails();
            List<HRSHotelRoomOfferDetail> newRoomOfferDetails = newOffer.getRoomOfferDetails();
            if (!oldRoomOfferDetails.isEmpty() && !newRoomOfferDetails.isEmpty()) {
                if (oldRoomOfferDetails.size() != newRoomOfferDetails.size()) return false;
                for (int i = 0; i < oldRoomOfferDetails.size(); i++) {
                    HRSHotelRoomOfferDetail oldRO = oldRoomOfferDetails.get(i);
                    HRSHotelRoomOfferDetail newRO = newRoomOfferDetails.get(i);
                    if (!oldRO.getOfferDetails().isEmpty() && !newRO.getOfferDetails().isEmpty()
                            && oldRO.getOfferDetails().size() == newRO.getOfferDetails().size()) {
                        for (int j = 0; j < oldRO.getOfferDetails().size(); j++) {
                            if (!CommonUtils.equalsNullSafe(oldRO.getOfferDetails().get(j).getOfferKey(), newRO.getOfferDetails().get(j).getOfferKey())) return false;
                        }

                        return true;
                    }
                }
            }

            return false;
        }

    }
}
