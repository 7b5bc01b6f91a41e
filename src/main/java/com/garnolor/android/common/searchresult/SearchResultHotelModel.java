/*
 * Maps the fields of BaseSearchResultHotelModel to accessors and setters under other names, and
 * several of those names are aliases of one field. getRateCategory, getSortCategory and
 * getResultType all read priceLabelId. getSortIndex and getPriority both read recommendationIndex.
 * getSortValue, getDistance and getDealIndex all read the distance in meters. The class adds
 * netTotal, which the copy constructor carries over beside the base copy. It also derives a
 * one-line address, a SOAP price object, and the available and preferred flags.
 */
package com.garnolor.android.common.searchresult;

import com.garnolor.android.common.model.Price;
import com.garnolor.android.common.soapcore.baseclasses.HRSPrice;

/**
 * One hotel of a search result as the list, the map, the filters and the sorting see it. Most
 * accessors are the names under which the mapper, the comparators and the screens reach the
 * fields of {@link BaseSearchResultHotelModel}.
 */
public class SearchResultHotelModel extends BaseSearchResultHotelModel {
	/**
	 * Kept fixed so stored instances stay readable; changing it breaks reading them.
	 */
	public static final long serialVersionUID = 5150385396125446163L;

	/**
	 * Net sum of the breakfast prices of the counted rooms, as the mapper computes it.
	 */
	public double netTotal;

	public SearchResultHotelModel() {
	}

	public SearchResultHotelModel(final SearchResultHotelModel searchResultHotelModel) {
		super(searchResultHotelModel);
		// netTotal belongs to this class alone, so the base copy constructor cannot copy it. Any
		// new field here needs the same kind of line.
		netTotal = searchResultHotelModel.netTotal;
	}

	public String getName() {
		return hotelName;
	}

	/**
	 * getBrand and getChainName return the same hotelChain.
	 */
	public String getBrand() {
		return hotelChain;
	}

	public String getChainName() {
		return hotelChain;
	}

	public String getChainCode() {
		return hotelChainKey;
	}

	/**
	 * Street, postal code and city, as far as they are known.
	 */
	public String getHotelLocation() {
		final StringBuilder location = new StringBuilder();
		if (street != null && !street.isEmpty()) {
			location.append(street);
		}
		// A missing postal code or city leaves a blank that trim removes, so a null postal code
		// with city "Berlin" gives "Berlin". When both are missing the place is empty and left
		// out, and the result is an empty string, never null.
		final String place = ((postalcode != null ? postalcode : "") + " " + (city != null ? city : "")).trim();
		if (!place.isEmpty()) {
			// The comma goes only between a street and a place: "Main St 1" and "12345 Berlin"
			// give "Main St 1, 12345 Berlin".
			if (location.length() > 0) {
				location.append(", ");
			}
			location.append(place);
		}
		return location.toString();
	}

	/**
	 * The average price of a room, the one the list shows and the price sorting uses.
	 */
	public Price getPrice() {
		return averageRoomPrice;
	}

	public String getCurrency() {
		// Null when there is no average price.
		return averageRoomPrice != null ? averageRoomPrice.getCurrency() : null;
	}

	/**
	 * The average room price in the SOAP form that the price calculator reads; amounts it lacks
	 * are left out.
	 */
	public HRSPrice getPriceInfo() {
		final HRSPrice price = new HRSPrice();
		if (averageRoomPrice != null) {
			// A negative value marks an amount as missing, so a price with net -1 and gross 120
			// sets only the gross amount.
			if (averageRoomPrice.getNetValue() >= 0) {
				price.setNetAmount(averageRoomPrice.getNetValue());
			}
			if (averageRoomPrice.getGrossValue() >= 0) {
				price.setGrossAmount(averageRoomPrice.getGrossValue());
			}
			// The currency is set whenever a price exists, even when both amounts are left out.
			price.setIsoCurrency(averageRoomPrice.getCurrency());
		}
		return price;
	}

	public void setAveragePrice(final Price averagePrice) {
		averageRoomPrice = averagePrice;
	}

	public void setSingleRoomPrice(final Price singleRoomPrice) {
		avgSingleRoomPrice = singleRoomPrice;
	}

	public void setDoubleRoomPrice(final Price doubleRoomPrice) {
		avgDoubleRoomPrice = doubleRoomPrice;
	}

	public void setMaxRoomPrice(final Price maxRoomPrice) {
		mostExpensiveRoomPrice = maxRoomPrice;
	}

	public void setBreakfastPrice(final Price breakfastPrice) {
		avgBreakfastPrice = breakfastPrice;
	}

	public void setSingleRoomAvailable(final boolean singleRoomAvailable) {
		hasSingleRoomOffers = singleRoomAvailable;
	}

	public void setDoubleRoomAvailable(final boolean doubleRoomAvailable) {
		hasDoubleRoomOffers = doubleRoomAvailable;
	}

	/**
	 * A hotel is available when it has an offer for a single or a double room.
	 */
	public boolean isAvailable() {
		return hasSingleRoomOffers() || hasDoubleRoomOffers();
	}

	/**
	 * False once a breakfast price of the hotel turned out unknown: the total with breakfast is
	 * then not shown.
	 */
	public boolean isPriceAvailable() {
		return breakfastPricesFullyClear;
	}

	public void setPriceAvailable(final boolean priceAvailable) {
		breakfastPricesFullyClear = priceAvailable;
	}

	/**
	 * The total price with breakfast; -1 when it is not known.
	 */
	public void setGrossTotal(final double grossTotal) {
		priceWithBreakfast = grossTotal;
	}

	public void setNetTotal(final double netTotal) {
		this.netTotal = netTotal;
	}

	public String getBreakfastType() {
		return breakfastTypeId;
	}

	public void setBreakfastType(final String breakfastType) {
		breakfastTypeId = breakfastType;
	}

	/**
	 * The rate category of the hotel's best offer (1 negotiated company rate, 3 company contract,
	 * 4 mobile special or last minute, 5 and 6 corporate rebates, 7 hot deal, 8 exclusive rate,
	 * 9 deal); 11 while no offer set one.
	 */
	public int getRateCategory() {
		return priceLabelId;
	}

	public void setRateCategory(final int rateCategory) {
		priceLabelId = rateCategory;
	}

	/**
	 * getSortCategory and getResultType read the same priceLabelId as getRateCategory.
	 */
	public int getSortCategory() {
		return priceLabelId;
	}

	public int getResultType() {
		return priceLabelId;
	}

	/**
	 * A company's own hotels: those with a negotiated rate or a customer contract.
	 */
	public boolean isPreferred() {
		// Only categories 1 and 3 count. Category 8, an exclusive rate, is not preferred.
		return priceLabelId == 1 || priceLabelId == 3;
	}

	/**
	 * getSortIndex and getPriority both return recommendationIndex. hasPriority and isHighlighted
	 * both return promoHotel.
	 */
	public int getSortIndex() {
		return recommendationIndex;
	}

	public boolean hasPriority() {
		return promoHotel;
	}

	public int getPriority() {
		return recommendationIndex;
	}

	public boolean isHighlighted() {
		return promoHotel;
	}

	public double getRank() {
		return averageRating;
	}

	/**
	 * The distance to the searched place in meters, -1 when it is not known.
	 */
	public int getSortValue() {
		return distanceToTargetLocationInMeters;
	}

	/**
	 * getDistance and getDealIndex return the same meters as getSortValue, including -1 when the
	 * distance is unknown.
	 */
	public int getDistance() {
		return distanceToTargetLocationInMeters;
	}

	public int getDealIndex() {
		return distanceToTargetLocationInMeters;
	}

	public void setLocationDistance(final int locationDistance) {
		distanceToTargetLocationInMeters = locationDistance;
	}

	public void setRebatePercent(final double rebatePercent) {
		rebateValue = rebatePercent;
	}

	public int getReviewCount() {
		return ratingsCount;
	}

	public void setRatingCount(final int ratingCount) {
		ratingsCount = ratingCount;
	}

	public boolean hasGeoPosition() {
		return hasCoordinates();
	}

	/**
	 * Each setter from here on writes one base field under its base name: setHotelId writes
	 * hotelKey, setPostalCode writes postalcode and setUtcOffsetMinutes writes utcOffset.
	 */
	public void setHotelId(final String hotelId) {
		hotelKey = hotelId;
	}

	public void setHotelImageUrl(final String hotelImageUrl) {
		mainMediaUrl = hotelImageUrl;
	}

	public void setPostalCode(final String postalCode) {
		postalcode = postalCode;
	}

	public void setUtcOffsetMinutes(final int utcOffsetMinutes) {
		utcOffset = utcOffsetMinutes;
	}

	public void setFlexible(final boolean flexible) {
		isFlexOffer = flexible;
	}

	public void setCreditCardOnly(final boolean creditCardOnly) {
		creditCardReservationOnly = creditCardOnly;
	}

	public void setParking(final boolean parking) {
		hasParking = parking;
	}

	public void setRestaurant(final boolean restaurant) {
		hasRestaurant = restaurant;
	}

	public void setWellness(final boolean wellness) {
		wellnessHotel = wellness;
	}
}
