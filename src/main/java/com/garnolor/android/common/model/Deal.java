/*
 * Mutable, serializable record of a discounted hotel deal: prices, discount, hotel and location
 * data, picture and text fields, and several dates. Most members are plain getters and setters. A
 * second group of getters exposes the same fields under other names, and a few methods derive
 * values: the address line, a discount computed from the prices, whether the deal is public, and
 * whether it has expired. The copy constructor duplicates a deal field by field.
 */
package com.garnolor.android.common.model;

import java.io.Serializable;
import java.util.Date;

/**
 * <h3>Deal</h3>.
 * <p/>
 * Diese Klasse definiert einen Deal, also ein Hotelzimmer welches zum <b>Sonderpreis</b> eingebucht werden kann.
 */
public class Deal implements Serializable {

    /**
     * A fixed ID keeps serialized deals readable after class changes that Java serialization
     * treats as compatible, instead of depending on a computed ID that changes with the class.
     */
    public static final long serialVersionUID = 7183584773735695458L;

    public int ranking;
    /**
     * Set only through setDiscount or the copy constructor; nothing here keeps it in line with
     * priceNormal and priceDeal.
     */
    public int discount;
    /**
     * getFallbackDiscount compares these two prices; getPrice, getDealPrice, getOriginalPrice and
     * getRegularPrice return them under other names.
     */
    public float priceNormal;
    public float priceDeal;

    public float getPriceNormal() {
        return priceNormal;
    }

    public int getRanking() {
        return ranking;
    }

    public float getRating() {
        return rating;
    }

    public String getRoomType() {
        return roomType;
    }

    public int getStars() {
        return stars;
    }

    public Date getStartDate() {
        return startDate;
    }

    public boolean isBreakfast() {
        return breakfast;
    }

    public boolean isFlexDeal() {
        return flexDeal;
    }

    public String roomType;

    public String hotelName;
    public int stars;

    /**
     * Also returned by getCode.
     */
    public String dealId;

    public boolean soldout;

    public boolean isSoldout() {
        return soldout;
    }

    /**
     * A null or empty category makes isPublicDeal return true.
     */
    public String dealCategory;
    public boolean flexDeal;
    public boolean breakfast;

    public String city;
    public String district;
    /**
     * The coordinates are floats and are set only by their setters or the copy constructor.
     */
    public float latitude;
    public float longitude;
    public float rating;
    public String iso3country;

    // The locationId of the city of the deal
    public Integer locationId;

    public String countryFlag;

    public String hotelChain;
    public String hotelChainKey;

    public String headerPictureUrl;
    public String mobilePicture;
    public String picture1;
    public String picture2;
    public String picture3;
    public String homepagePicture;

    public String video;
    public String freeExtrasHeadline;
    public String descriptionHeadline;
    public String descriptionText;
    public String mainHeadlineText1;
    public String mainHeadlineText2;
    public String freeExtrasText;
    public String ratingHeadline;
    public String ratingText;
    public String currency;
    public String currencyHotel;

    /**
     * Also returned by getHotelKey.
     */
    public String hotelId;

    /**
     * Plain stored values; no method in this class evaluates them.
     */
    public Date periodBegin;
    public Date periodEnd;
    public Date startDate;

    public void setEnd(final Date end) {
        this.end = end;
    }

    public void setRanking(final int ranking) {
        this.ranking = ranking;
    }

    public void setSoldout(final boolean rsoldout) {
        this.soldout = rsoldout;
    }

    public void setStartDate(final Date rRoomTypestartDate) {
        this.startDate = rRoomTypestartDate;
    }

    public void setDealCategory(final String dealCategory) {
        this.dealCategory = dealCategory;
    }

    public void setDealId(final String dealId) {
        this.dealId = dealId;
    }

    /**
     * The only date this class evaluates, in isExpired; getEnd, getEndDate and getExpiryDate all
     * return it.
     */
    public Date end;

    /**
     * Leaves every field at its default: null objects, 0 numbers and false flags.
     */
    public Deal() {
    }

    public int getDiscount() {
        return discount;
    }

    public String getDistrict() {
        return district;
    }

    public Date getEnd() {
        return end;
    }

    public void setFreeExtrasHeadline(final String freeExtrasHeadline) {
        this.freeExtrasHeadline = freeExtrasHeadline;
    }

    public String getHeaderPictureUrl() {
        return headerPictureUrl;
    }

    public String getHotelChain() {
        return hotelChain;
    }

    public String getHotelChainKey() {
        return hotelChainKey;
    }

    public String getHotelId() {
        return hotelId;
    }

    public String getHotelName() {
        return hotelName;
    }

    public void setHotelId(final String hotelId) {
        this.hotelId = hotelId;
    }

    public void setHotelName(final String hotelName) {
        this.hotelName = hotelName;
    }

    public void setIso3country(final String iso3country) {
        this.iso3country = iso3country;
    }

    public float getLongitude() {
        return longitude;
    }

    public String getMainHeadlineText1() {
        return mainHeadlineText1;
    }

    public void setMobilePicture(final String mobilePicture) {
        this.mobilePicture = mobilePicture;
    }

    public String getMobilePicture() {
        return mobilePicture;
    }

    public Date getPeriodBegin() {
        return periodBegin;
    }

    public Date getPeriodEnd() {
        return periodEnd;
    }

    public String getPicture1() {
        return picture1;
    }

    public float getPriceDeal() {
        return priceDeal;
    }

    /**
     * Copies each value by assignment, so the new deal shares the same Date objects with other,
     * and changing one of them in place shows in both deals. A null other throws
     * NullPointerException on the first read.
     */
    public Deal(final Deal other) {
        soldout = other.soldout;
        ranking = other.ranking;
        dealId = other.dealId;
        periodBegin = other.periodBegin;
        periodEnd = other.periodEnd;
        startDate = other.startDate;
        end = other.end;
        dealCategory = other.dealCategory;
        flexDeal = other.flexDeal;
        priceDeal = other.priceDeal;
        priceNormal = other.priceNormal;
        discount = other.discount;
        currency = other.currency;
        hotelId = other.hotelId;
        hotelName = other.hotelName;
        hotelChain = other.hotelChain;
        hotelChainKey = other.hotelChainKey;
        stars = other.stars;
        breakfast = other.breakfast;
        rating = other.rating;
        ratingCount = other.ratingCount;
        currencyHotel = other.currencyHotel;
        iso3country = other.iso3country;
        countryFlag = other.countryFlag;
        locationId = other.locationId;
        city = other.city;
        latitude = other.latitude;
        longitude = other.longitude;
        district = other.district;
        headerPictureUrl = other.headerPictureUrl;
        mobilePicture = other.mobilePicture;
        picture1 = other.picture1;
        picture2 = other.picture2;
        picture3 = other.picture3;
        homepagePicture = other.homepagePicture;
        video = other.video;
        descriptionHeadline = other.descriptionHeadline;
        descriptionText = other.descriptionText;
        mainHeadlineText1 = other.mainHeadlineText1;
        mainHeadlineText2 = other.mainHeadlineText2;
        freeExtrasHeadline = other.freeExtrasHeadline;
        freeExtrasText = other.freeExtrasText;
        ratingHeadline = other.ratingHeadline;
        ratingText = other.ratingText;
        breakfastPrice = other.breakfastPrice;
        breakfastPriceSpecial = other.breakfastPriceSpecial;
        roomType = other.roomType;
        street = other.street;
        postalCode = other.postalCode;
    }

    public void setRoomType(final String roomType) {
        this.roomType = roomType;
    }

    public void setVideo(final String video) {
        this.video = video;
    }

    public void setDiscount(final int discount) {
        this.discount = discount;
    }

    public void setPeriodBegin(final Date periodBegin) {
        this.periodBegin = periodBegin;
    }

    public void setPeriodEnd(final Date periodEnd) {
        this.periodEnd = periodEnd;
    }

    public String getCurrency() {
        return currency;
    }

    public void setPriceDeal(final float priceDeal) {
        this.priceDeal = priceDeal;
    }

    public void setPriceNormal(final float priceNormal) {
        this.priceNormal = priceNormal;
    }

    public void setRating(final float rating) {
        this.rating = rating;
    }

    public void setDescriptionText(final String descriptionText) {
        this.descriptionText = descriptionText;
    }

    public void setDistrict(final String district) {
        this.district = district;
    }

    public String getFreeExtrasText() {
        return freeExtrasText;
    }

    public void setFreeExtrasText(final String freeExtrasText) {
        this.freeExtrasText = freeExtrasText;
    }

    public void setHeaderPictureUrl(final String headerPictureUrl) {
        this.headerPictureUrl = headerPictureUrl;
    }

    public void setHomepagePicture(final String homepagePicture) {
        this.homepagePicture = homepagePicture;
    }

    public void setHotelChain(final String hotelChain) {
        this.hotelChain = hotelChain;
    }

    public void setHotelChainKey(final String hotelChainKey) {
        this.hotelChainKey = hotelChainKey;
    }

    public String getIso3country() {
        return iso3country;
    }

    public float getLatitude() {
        return latitude;
    }

    public Integer getLocationId() {
        return locationId;
    }

    public void setMainHeadlineText1(final String mainHeadlineText1) {
        this.mainHeadlineText1 = mainHeadlineText1;
    }

    public void setMainHeadlineText2(final String mainHeadlineText2) {
        this.mainHeadlineText2 = mainHeadlineText2;
    }

    public String getMainHeadlineText2() {
        return mainHeadlineText2;
    }

    public void setPicture1(final String picture1) {
        this.picture1 = picture1;
    }

    public void setPicture2(final String picture2) {
        this.picture2 = picture2;
    }

    public void setPicture3(final String picture3) {
        this.picture3 = picture3;
    }

    public void setRatingHeadline(final String ratingHeadline) {
        this.ratingHeadline = ratingHeadline;
    }

    public void setRatingText(final String ratingText) {
        this.ratingText = ratingText;
    }

    public void setBreakfast(final boolean breakfast) {
        this.breakfast = breakfast;
    }

    public void setFlexDeal(final boolean flexDeal) {
        this.flexDeal = flexDeal;
    }

    public void setCurrency(final String currency) {
        this.currency = currency;
    }

    public void setStars(final int stars) {
        this.stars = stars;
    }

    public String getDescriptionHeadline() {
        return descriptionHeadline;
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public void setDescriptionHeadline(final String descriptionHeadline) {
        this.descriptionHeadline = descriptionHeadline;
    }

    public void setLocationId(final Integer locationId) {
        this.locationId = locationId;
    }

    public void setCountryFlag(final String countryFlag) {
        this.countryFlag = countryFlag;
    }

    public void setRatingCount(final int ratingCount) {
        this.ratingCount = ratingCount;
    }

    public void setCurrencyHotel(final String currencyHotel) {
        this.currencyHotel = currencyHotel;
    }

    public void setCity(final String city) {
        this.city = city;
    }

    public float getBreakfastPriceSpecial() {
        return breakfastPriceSpecial;
    }

    public String getCity() {
        return city;
    }

    public void setLongitude(final float longitude) {
        this.longitude = longitude;
    }

    public float getBreakfastPrice() {
        return breakfastPrice;
    }

    public void setBreakfastPriceSpecial(final float breakfastPriceSpecial) {
        this.breakfastPriceSpecial = breakfastPriceSpecial;
    }

    public void setLatitude(final float latitude) {
        this.latitude = latitude;
    }

    public void setBreakfastPrice(final float breakfastPrice) {
        this.breakfastPrice = breakfastPrice;
    }

    /**
     * The regular and special breakfast prices; getFallbackValue and getPreferredValue return
     * them.
     */
    public float breakfastPrice;
    public float breakfastPriceSpecial;
    /**
     * Has a setter and is copied, but this class has no getter for it.
     */
    public int ratingCount;
    /**
     * Street and postal code have no setters, so they are filled only by the copy constructor or
     * by direct assignment; getAddress reads them.
     */
    public String street;
    public String postalCode;

    // The names below are the ones the deal list, the hotel details and the tracking read.

    public String getHotelKey() {
        // Same value as getHotelId.
        return hotelId;
    }

    public String getName() {
        return hotelName;
    }

    /**
     * Returns the deal id.
     */
    public String getCode() {
        return dealId;
    }

    /**
     * Returns the description headline, not descriptionText.
     */
    public String getDescription() {
        return descriptionHeadline;
    }

    public String getStreet() {
        return street;
    }

    public String getPostalCode() {
        return postalCode;
    }

    /**
     * Returns the ISO3 country code.
     */
    public String getCountry() {
        return iso3country;
    }

    /**
     * The hotel's stars.
     */
    public int getCategory() {
        return stars;
    }

    public int getId() {
        return stars;
    }

    /**
     * Same value as getHeaderPictureUrl.
     */
    public String getImageUrl() {
        return headerPictureUrl;
    }

    /**
     * Street, postal code and city, as far as known, e.g. "Main St. 1, 10115 Berlin".
     */
    public String getAddress() {
        // Example: street "Main St. 1", no postal code and city "Berlin" give "Main St. 1,
        // Berlin". A postal code "10115" alone gives "10115". An empty street is skipped, and all
        // parts missing give an empty string.
        StringBuilder address = new StringBuilder();
        if (street != null && !street.isEmpty()) {
            address.append(street);
        }
        // The trim drops the space left after a postal code when the city is missing, so "10115 "
        // becomes "10115".
        String place = ((postalCode != null ? postalCode + " " : "") + (city != null ? city : "")).trim();
        if (!place.isEmpty()) {
            // The comma goes in only when a street was written before.
            address.append(address.length() > 0 ? ", " : "").append(place);
        }
        return address.toString();
    }

    /**
     * The discount in percent, as shown on the deal.
     */
    public int getDays() {
        return discount;
    }

    /**
     * The discount that the two prices give when none is stored, e.g. 80 instead of 100 gives 20.
     */
    public int getFallbackDiscount() {
        // Rounds to the nearest whole percent: 70 of 90 gives 1 − 0.7778 = 0.2222, so 22. A deal
        // price above the normal one gives a negative value, so 120 of 100 gives −20. A
        // priceNormal of 0 or less returns 0 without dividing.
        return priceNormal > 0 ? Math.round((1f - priceDeal / priceNormal) * 100f) : 0;
    }

    public float getPrice() {
        return priceDeal;
    }

    public float getDealPrice() {
        return priceDeal;
    }

    public float getOriginalPrice() {
        return priceNormal;
    }

    public float getRegularPrice() {
        return priceNormal;
    }

    /**
     * The special breakfast price; getFallbackValue is the regular one.
     */
    public float getPreferredValue() {
        return breakfastPriceSpecial;
    }

    public float getFallbackValue() {
        return breakfastPrice;
    }

    public boolean isPending() {
        return breakfast;
    }

    /**
     * A flexible deal can be cancelled.
     */
    public boolean isCancelable() {
        return flexDeal;
    }

    /**
     * A deal without a category is open to everybody; the others are exclusive.
     */
    public boolean isPublicDeal() {
        // A category of only whitespace counts as non-empty, so that deal is not public.
        return dealCategory == null || dealCategory.isEmpty();
    }

    public Date getEndDate() {
        return end;
    }

    public Date getExpiryDate() {
        return end;
    }

    public boolean isExpired() {
        // A null end never expires. The end is compared with the current instant, so a deal ending
        // at midnight counts as expired from that moment.
        return end != null && end.before(new Date());
    }
}
