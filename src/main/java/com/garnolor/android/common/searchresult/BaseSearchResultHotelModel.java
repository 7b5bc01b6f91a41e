/*
 * Holds one hotel from a search result: identity and chain keys, address and coordinates, several
 * prices, breakfast data, ratings, amenity flags and offer flags. An instance can be built empty,
 * as a field-by-field copy of another instance, or from a Parcel. writeToParcel writes the same
 * fields in the exact order the Parcel constructor reads them back, so these two methods, and the
 * copy constructor, must change together whenever a field is added. The class is abstract, and the
 * methods marked with @Override answer the FavoriteHotel interface straight from the fields.
 */
package com.garnolor.android.common.searchresult;

import android.os.Parcel;
import android.os.Parcelable;

import com.garnolor.android.common.model.Price;

import java.io.Serializable;

import unnamed.FavoriteHotel;

public abstract class BaseSearchResultHotelModel implements FavoriteHotel, Serializable, Parcelable {
	/**
	 * Fixed so that Java-serialized instances stay readable for as long as this value is left
	 * unchanged.
	 */
	public static final long serialVersionUID = -8037916031931690049L;
	/**
	 * breakfastTypeId starts as this constant instead of null. Instances copied or read from a
	 * Parcel take whatever value the source held.
	 */
	private static final String STRING_DEFAULT = "";
	/**
	 * Starting value for priceLabelId on instances built with the empty constructor. The copy and
	 * Parcel constructors overwrite it with the source value.
	 */
	private static final int DEFAULT_PRICE_LABEL_ID = 11;

	public String hotelChain, hotelChainKey, region, conichiVenueId;
	public String hotelKey;
	public boolean isFavorite;
	public String crsType;
	public boolean creditCardReservationOnly;
	public String hotelName;
	public Price avgSingleRoomPrice;
	public Price avgDoubleRoomPrice;
	public Price avgBreakfastPrice;
	public double rebateValue;
	public int priceLabelId = DEFAULT_PRICE_LABEL_ID;
	public int recommendationIndex;
	/**
	 * Starts at -1 until a distance is set. Copying and parceling keep -1 as it is.
	 */
	public int distanceToTargetLocationInMeters = -1;
	public boolean hasSingleRoomOffers;
	public boolean hasDoubleRoomOffers;
	public int category;
	public double averageRating;
	public int ratingsCount;
	public int recommendationRatePercent;
	public Price totalPrice, mostExpensiveRoomPrice;
	public String city, street, district;
	public String postalcode;
	public String iso3Country;
	public double priceWithBreakfast;
	public double breakfastPrice;
	public String mainMediaUrl;
	public Price averageRoomPrice;
	/**
	 * Both coordinates start as NaN, which hasCoordinates treats as missing. Because NaN never
	 * equals itself, only Float.isNaN can test for it.
	 */
	public float latitude = Float.NaN;
	public float longitude = Float.NaN;
	public boolean promoHotel, isTopQualitySeal, wellnessHotel, hasParking, hasRestaurant, noSmokingRoom;
	public int utcOffset;
	public boolean isFlexOffer;
	public Integer locationId;
	public String breakfastTypeId = STRING_DEFAULT;
	/**
	 * Starts true. The copy and Parcel constructors carry over the source's flag.
	 */
	public boolean breakfastPricesFullyClear = true;

	public BaseSearchResultHotelModel() {
	}

	/**
	 * Copies each instance field of the source. Strings, Prices and the Integer locationId are
	 * copied as references, so both instances use the same Price objects. A null source throws
	 * NullPointerException on the first assignment.
	 */
	public BaseSearchResultHotelModel(final BaseSearchResultHotelModel baseSearchResultHotelModel) {
		hotelName = baseSearchResultHotelModel.hotelName;
		averageRating = baseSearchResultHotelModel.averageRating;
		ratingsCount = baseSearchResultHotelModel.ratingsCount;
		recommendationRatePercent = baseSearchResultHotelModel.recommendationRatePercent;
		avgSingleRoomPrice = baseSearchResultHotelModel.avgSingleRoomPrice;
		avgDoubleRoomPrice = baseSearchResultHotelModel.avgDoubleRoomPrice;
		avgBreakfastPrice = baseSearchResultHotelModel.avgBreakfastPrice;
		totalPrice = baseSearchResultHotelModel.totalPrice;
		mostExpensiveRoomPrice = baseSearchResultHotelModel.mostExpensiveRoomPrice;
		priceWithBreakfast = baseSearchResultHotelModel.priceWithBreakfast;
		breakfastPricesFullyClear = baseSearchResultHotelModel.breakfastPricesFullyClear;
		breakfastTypeId = baseSearchResultHotelModel.breakfastTypeId;
		category = baseSearchResultHotelModel.category;
		priceLabelId = baseSearchResultHotelModel.priceLabelId;
		rebateValue = baseSearchResultHotelModel.rebateValue;
		recommendationIndex = baseSearchResultHotelModel.recommendationIndex;
		distanceToTargetLocationInMeters = baseSearchResultHotelModel.distanceToTargetLocationInMeters;
		hasSingleRoomOffers = baseSearchResultHotelModel.hasSingleRoomOffers;
		hasDoubleRoomOffers = baseSearchResultHotelModel.hasDoubleRoomOffers;
		mainMediaUrl = baseSearchResultHotelModel.mainMediaUrl;
		hotelKey = baseSearchResultHotelModel.hotelKey;
		averageRoomPrice = baseSearchResultHotelModel.averageRoomPrice;
		isFavorite = baseSearchResultHotelModel.isFavorite;
		isTopQualitySeal = baseSearchResultHotelModel.isTopQualitySeal;
		hasRestaurant = baseSearchResultHotelModel.hasRestaurant;
		hasParking = baseSearchResultHotelModel.hasParking;
		noSmokingRoom = baseSearchResultHotelModel.noSmokingRoom;
		wellnessHotel = baseSearchResultHotelModel.wellnessHotel;
		latitude = baseSearchResultHotelModel.latitude;
		longitude = baseSearchResultHotelModel.longitude;
		city = baseSearchResultHotelModel.city;
		street = baseSearchResultHotelModel.street;
		district = baseSearchResultHotelModel.district;
		region = baseSearchResultHotelModel.region;
		postalcode = baseSearchResultHotelModel.postalcode;
		utcOffset = baseSearchResultHotelModel.utcOffset;
		locationId = baseSearchResultHotelModel.locationId;
		iso3Country = baseSearchResultHotelModel.iso3Country;
		conichiVenueId = baseSearchResultHotelModel.conichiVenueId;
		promoHotel = baseSearchResultHotelModel.promoHotel;
		crsType = baseSearchResultHotelModel.crsType;
		creditCardReservationOnly = baseSearchResultHotelModel.creditCardReservationOnly;
		hotelChain = baseSearchResultHotelModel.hotelChain;
		hotelChainKey = baseSearchResultHotelModel.hotelChainKey;
		breakfastPrice = baseSearchResultHotelModel.breakfastPrice;
		isFlexOffer = baseSearchResultHotelModel.isFlexOffer;
	}

	@Override
	public double getAverageRating() {
		return averageRating;
	}

	public Price getMostExpensiveRoomPrice() {
		return mostExpensiveRoomPrice;
	}

	public int getPriceLabelId() {
		return priceLabelId;
	}

	public double getPriceWithBreakfast() {
		return priceWithBreakfast;
	}

	public int getRatingsCount() {
		return ratingsCount;
	}

	public int getRecommendationIndex() {
		return recommendationIndex;
	}

	public int getRecommendationRatePercent() {
		return recommendationRatePercent;
	}

	public Price getTotalPrice() {
		return totalPrice;
	}

	/**
	 * Calls hasDoubleRoomOffers() instead of reading the field, so a subclass that overrides that
	 * method changes this result as well.
	 */
	public boolean isDoubleRoomAvailable() {
		return hasDoubleRoomOffers();
	}

	public boolean hasCoordinates() {
		// Both values must be real numbers. For example, latitude 52.5 with longitude NaN gives
		// false, and the hotel counts as having no position.
		return !(Float.isNaN(latitude) || Float.isNaN(longitude));
	}

	public boolean hasParking() {
		return hasParking;
	}

	public boolean hasRestaurant() {
		return hasRestaurant;
	}

	/**
	 * Goes through hasSingleRoomOffers() for the same reason as isDoubleRoomAvailable.
	 */
	public boolean isSingleRoomAvailable() {
		return hasSingleRoomOffers();
	}

	public boolean isBreakfastPricesFullyClear() {
		return breakfastPricesFullyClear;
	}

	public boolean isCreditCardReservationOnly() {
		return creditCardReservationOnly;
	}

	public boolean isFavorite() {
		return isFavorite;
	}

	public boolean isFlexOffer() {
		return isFlexOffer;
	}

	public boolean hasDoubleRoomOffers() {
		return hasDoubleRoomOffers;
	}

	public boolean hasSingleRoomOffers() {
		return hasSingleRoomOffers;
	}

	public boolean isNoSmokingRoom() {
		return noSmokingRoom;
	}

	public boolean isPromoHotel() {
		return promoHotel;
	}

	public boolean isTopQualitySeal() {
		return isTopQualitySeal;
	}

	public boolean isWellnessHotel() {
		return wellnessHotel;
	}

	public void setBreakfastPricesFullyClear(final boolean breakfastPricesFullyClear) {
		this.breakfastPricesFullyClear = breakfastPricesFullyClear;
	}

	public void setAvgBreakfastPrice(final Price avgBreakfastPrice) {
		this.avgBreakfastPrice = avgBreakfastPrice;
	}

	@Override
	public String getConichiVenueId() {
		return conichiVenueId;
	}

	@Override
	public int getCategory() {
		return category;
	}

	public void setRecommendationIndex(final int recommendationIndex) {
		this.recommendationIndex = recommendationIndex;
	}

	public void setHasParking(final boolean hasParking) {
		this.hasParking = hasParking;
	}

	@Override
	public String getHotelName() {
		return hotelName;
	}

	public void setHasSingleRoomOffers(final boolean hasSingleRoomOffers) {
		this.hasSingleRoomOffers = hasSingleRoomOffers;
	}

	@Override
	public String getMainMediaUrl() {
		return mainMediaUrl;
	}

	public void setNoSmokingRoom(final boolean noSmokingRoom) {
		this.noSmokingRoom = noSmokingRoom;
	}

	public void setMainMediaUrl(final String mainMediaUrl) {
		this.mainMediaUrl = mainMediaUrl;
	}

	public void setRegion(final String region) {
		this.region = region;
	}

	public void setStreet(final String street) {
		this.street = street;
	}

	@Override
	public String getPostalcode() {
		return postalcode;
	}

	public void setWellnessHotel(final boolean wellnessHotel) {
		this.wellnessHotel = wellnessHotel;
	}

	@Override
	public String getCountryIso3() {
		return iso3Country;
	}

	@Override
	public String getRegion() {
		return region;
	}

	public void setAverageRating(final double averageRating) {
		this.averageRating = averageRating;
	}

	public void setLongitude(final float longitude) {
		this.longitude = longitude;
	}

	public void setAvgDoubleRoomPrice(final Price avgDoubleRoomPrice) {
		this.avgDoubleRoomPrice = avgDoubleRoomPrice;
	}

	public void setAvgSingleRoomPrice(final Price avgSingleRoomPrice) {
		this.avgSingleRoomPrice = avgSingleRoomPrice;
	}

	@Override
	public String getDistrict() {
		return district;
	}

	@Override
	public String getStreet() {
		return street;
	}

	public void setHotelChainKey(final String hotelChainKey) {
		this.hotelChainKey = hotelChainKey;
	}

	@Override
	public int getUtcOffset() {
		return utcOffset;
	}

	public void setTopQualitySeal(final boolean isTopQualitySeal) {
		this.isTopQualitySeal = isTopQualitySeal;
	}

	public void setIso3Country(final String iso3Country) {
		this.iso3Country = iso3Country;
	}

	public void setPromoHotel(final boolean promoHotel) {
		this.promoHotel = promoHotel;
	}

	public void setPostalcode(final String postalcode) {
		this.postalcode = postalcode;
	}

	/**
	 * A null argument leaves the current value in place. Otherwise intValue truncates toward zero,
	 * so 87.9 is stored as 87.
	 */
	public void setRecommendationRatePercent(final Double recommendationRatePercent) {
		if (recommendationRatePercent != null) {
			this.recommendationRatePercent = recommendationRatePercent.intValue();
		}
	}

	@Override
	public String getCity() {
		return city;
	}

	public void setPriceWithBreakfast(final double priceWithBreakfast) {
		this.priceWithBreakfast = priceWithBreakfast;
	}

	public void setRebateValue(final double rebateValue) {
		this.rebateValue = rebateValue;
	}

	public void setDistrict(final String district) {
		this.district = district;
	}

	public void setUtcOffset(final int utcOffset) {
		this.utcOffset = utcOffset;
	}

	public void setBreakfastTypeId(final String breakfastTypeId) {
		this.breakfastTypeId = breakfastTypeId;
	}

	public void setCity(final String city) {
		this.city = city;
	}

	public void setPriceLabelId(final int priceLabelId) {
		this.priceLabelId = priceLabelId;
	}

	public void setCrsType(final String crsType) {
		this.crsType = crsType;
	}

	public void setMostExpensiveRoomPrice(final Price mostExpensiveRoomPrice) {
		this.mostExpensiveRoomPrice = mostExpensiveRoomPrice;
	}

	public void setHotelChain(final String hotelChain) {
		this.hotelChain = hotelChain;
	}

	public void setCategory(final int category) {
		this.category = category;
	}

	public void setCreditCardReservationOnly(final boolean creditCardReservationOnly) {
		this.creditCardReservationOnly = creditCardReservationOnly;
	}

	public void setConichiVenueId(final String conichiVenueId) {
		this.conichiVenueId = conichiVenueId;
	}

	/**
	 * The parameter name matches the field, so the assignment has to go through this.
	 */
	public void setFlexOffer(final boolean isFlexOffer) {
		this.isFlexOffer = isFlexOffer;
	}

	public void setAverageRoomPrice(final Price averageRoomPrice) {
		this.averageRoomPrice = averageRoomPrice;
	}

	public void setBreakfastPrice(final double breakfastPrice) {
		this.breakfastPrice = breakfastPrice;
	}

	public float getLongitude() {
		return longitude;
	}

	public double getLatitude() {
		// The field is a float, and the return type widens it to double. getLongitude returns the
		// plain float.
		return latitude;
	}

	public void setLatitude(final float latitude) {
		this.latitude = latitude;
	}

	public void setLocationId(final Integer locationId) {
		this.locationId = locationId;
	}

	/**
	 * Reads values in exactly the order writeToParcel wrote them. A Parcel carries no field names,
	 * so one read out of place shifts every later value. For example, swapping the city and street
	 * reads would put each one in the other's field.
	 */
	public BaseSearchResultHotelModel(final Parcel parcel) {
		hotelName = parcel.readString();
		averageRating = parcel.readDouble();
		ratingsCount = parcel.readInt();
		recommendationRatePercent = parcel.readInt();
		// Each Price comes back through Java serialization. If the writer passed a null Price, the
		// result is null.
		avgSingleRoomPrice = (Price) parcel.readSerializable();
		avgDoubleRoomPrice = (Price) parcel.readSerializable();
		avgBreakfastPrice = (Price) parcel.readSerializable();
		totalPrice = (Price) parcel.readSerializable();
		priceWithBreakfast = parcel.readDouble();
		breakfastTypeId = parcel.readString();
		category = parcel.readInt();
		priceLabelId = parcel.readInt();
		rebateValue = parcel.readDouble();
		recommendationIndex = parcel.readInt();
		distanceToTargetLocationInMeters = parcel.readInt();
		// A boolean is restored from one byte. Any nonzero byte counts as true.
		hasSingleRoomOffers = parcel.readByte() != 0;
		hasDoubleRoomOffers = parcel.readByte() != 0;
		mainMediaUrl = parcel.readString();
		hotelKey = parcel.readString();
		averageRoomPrice = (Price) parcel.readSerializable();
		isFavorite = parcel.readByte() != 0;
		isTopQualitySeal = parcel.readByte() != 0;
		hasParking = parcel.readByte() != 0;
		hasRestaurant = parcel.readByte() != 0;
		wellnessHotel = parcel.readByte() != 0;
		noSmokingRoom = parcel.readByte() != 0;
		latitude = parcel.readFloat();
		longitude = parcel.readFloat();
		city = parcel.readString();
		street = parcel.readString();
		district = parcel.readString();
		region = parcel.readString();
		postalcode = parcel.readString();
		utcOffset = parcel.readInt();
		// readValue reads the type tag that writeValue stored, so a null locationId comes back as
		// null. The Integer class loader resolves the value's type.
		locationId = (Integer) parcel.readValue(Integer.class.getClassLoader());
		iso3Country = parcel.readString();
		conichiVenueId = parcel.readString();
		promoHotel = parcel.readByte() != 0;
		crsType = parcel.readString();
		breakfastPricesFullyClear = parcel.readByte() != 0;
		creditCardReservationOnly = parcel.readByte() != 0;
		mostExpensiveRoomPrice = (Price) parcel.readSerializable();
		hotelChain = parcel.readString();
		hotelChainKey = parcel.readString();
		breakfastPrice = parcel.readDouble();
		isFlexOffer = parcel.readByte() != 0;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		dest.writeString(hotelName);
		dest.writeDouble(averageRating);
		dest.writeInt(ratingsCount);
		dest.writeInt(recommendationRatePercent);
		// writeSerializable accepts a null Price, and the Parcel constructor reads it back as
		// null.
		dest.writeSerializable(avgSingleRoomPrice);
		dest.writeSerializable(avgDoubleRoomPrice);
		dest.writeSerializable(avgBreakfastPrice);
		dest.writeSerializable(totalPrice);
		dest.writeDouble(priceWithBreakfast);
		dest.writeString(breakfastTypeId);
		dest.writeInt(category);
		dest.writeInt(priceLabelId);
		dest.writeDouble(rebateValue);
		dest.writeInt(recommendationIndex);
		dest.writeInt(distanceToTargetLocationInMeters);
		// Booleans are written as 1 for true and 0 for false, one byte each.
		dest.writeByte((byte) (hasSingleRoomOffers ? 1 : 0));
		dest.writeByte((byte) (hasDoubleRoomOffers ? 1 : 0));
		dest.writeString(mainMediaUrl);
		dest.writeString(hotelKey);
		dest.writeSerializable(averageRoomPrice);
		dest.writeByte((byte) (isFavorite ? 1 : 0));
		dest.writeByte((byte) (isTopQualitySeal ? 1 : 0));
		dest.writeByte((byte) (hasParking ? 1 : 0));
		dest.writeByte((byte) (hasRestaurant ? 1 : 0));
		dest.writeByte((byte) (wellnessHotel ? 1 : 0));
		dest.writeByte((byte) (noSmokingRoom ? 1 : 0));
		// A NaN coordinate is written unchanged, so a hotel without a position still has none
		// after the round trip.
		dest.writeFloat(latitude);
		dest.writeFloat(longitude);
		dest.writeString(city);
		dest.writeString(street);
		dest.writeString(district);
		dest.writeString(region);
		dest.writeString(postalcode);
		dest.writeInt(utcOffset);
		// writeValue stores a type tag ahead of the value, which lets a null Integer be written.
		// writeInt could not do that.
		dest.writeValue(locationId);
		dest.writeString(iso3Country);
		dest.writeString(conichiVenueId);
		dest.writeByte((byte) (promoHotel ? 1 : 0));
		dest.writeString(crsType);
		dest.writeByte((byte) (breakfastPricesFullyClear ? 1 : 0));
		dest.writeByte((byte) (creditCardReservationOnly ? 1 : 0));
		dest.writeSerializable(mostExpensiveRoomPrice);
		dest.writeString(hotelChain);
		dest.writeString(hotelChainKey);
		dest.writeDouble(breakfastPrice);
		// This is the last value written. Any new field has to be added at the matching position
		// in the Parcel constructor.
		dest.writeByte((byte) (isFlexOffer ? 1 : 0));
	}

	public String getCrsType() {
		return crsType;
	}

	public String getBreakfastTypeId() {
		return breakfastTypeId;
	}

	public String getHotelChain() {
		return hotelChain;
	}

	public String getHotelChainKey() {
		return hotelChainKey;
	}

	/**
	 * Returns -1 when no distance was ever set.
	 */
	public int getDistanceToTargetLocationInMeters() {
		return distanceToTargetLocationInMeters;
	}

	public double getBreakfastPrice() {
		return breakfastPrice;
	}

	public String getIso3Country() {
		return iso3Country;
	}

	public Price getAvgSingleRoomPrice() {
		return avgSingleRoomPrice;
	}

	public Price getAvgDoubleRoomPrice() {
		return avgDoubleRoomPrice;
	}

	public Price getAvgBreakfastPrice() {
		return avgBreakfastPrice;
	}

	public Price getAverageRoomPrice() {
		return averageRoomPrice;
	}

	public void setDistanceToTargetLocationInMeters(final int distanceToTargetLocationInMeters) {
		this.distanceToTargetLocationInMeters = distanceToTargetLocationInMeters;
	}

	/**
	 * The parameter name differs from the field, so the plain assignment needs no this.
	 */
	public void setFavorite(final boolean favorite) {
		isFavorite = favorite;
	}

	public void setRatingsCount(final int ratingsCount) {
		this.ratingsCount = ratingsCount;
	}

	public void setHasDoubleRoomOffers(final boolean hasDoubleRoomOffers) {
		this.hasDoubleRoomOffers = hasDoubleRoomOffers;
	}

	public void setTotalPrice(final Price totalPrice) {
		this.totalPrice = totalPrice;
	}

	public void setHasRestaurant(final boolean hasRestaurant) {
		this.hasRestaurant = hasRestaurant;
	}

	public void setHotelKey(final String hotelKey) {
		this.hotelKey = hotelKey;
	}

	public void setHotelName(final String hotelName) {
		this.hotelName = hotelName;
	}

	@Override
	public Integer getLocationId() {
		return locationId;
	}

	@Override
	public String getHotelKey() {
		return hotelKey;
	}
}
