/*
 * Fluent builder that fills one HotelDetailsModel through chained setters, each returning the
 * builder. Several setters are aliases that write the same model field, so when two aliases are
 * called, the later call wins. build derives the number of nights from the stay period when it has
 * not been set, then returns the same model object the setters have been changing.
 */
package unnamed;

import com.garnolor.android.common.model.Deal;
import com.garnolor.android.common.model.GeoPosition;
import com.garnolor.android.common.model.Price;
import com.garnolor.android.common.model.hoteldetail.HotelDetailsModel;

import java.util.Calendar;
import java.util.Date;

public final class HotelDetailsBuilder {
  /**
   * The single model every setter writes to; build returns this object itself, so setter calls
   * made after build still change a model already handed out.
   */
  public HotelDetailsModel hotelDetails;

  public HotelDetailsBuilder() {
    hotelDetails = new HotelDetailsModel();
  }

  public HotelDetailsBuilder setLocationId(final Integer n) { hotelDetails.setLocationId(n); return this; }
  public HotelDetailsBuilder setRanking(final int ranking) { hotelDetails.setRanking(ranking); return this; }
  public HotelDetailsBuilder setCurrency(final String currency) { hotelDetails.setCurrency(currency); return this; }
  public HotelDetailsBuilder setHotelName(final String hotelName) { hotelDetails.setHotelName(hotelName); return this; }
  public HotelDetailsBuilder setDescriptionText(final String descriptionText) { hotelDetails.setDescriptionText(descriptionText); return this; }
  public HotelDetailsBuilder setCity(final String city) { hotelDetails.setCity(city); return this; }
  public HotelDetailsBuilder setDistrict(final String district) { hotelDetails.setDistrict(district); return this; }
  public HotelDetailsBuilder setRatingText(final String ratingText) { hotelDetails.setRatingText(ratingText); return this; }
  public HotelDetailsBuilder setCountryFlag(final String countryFlag) { hotelDetails.setCountryFlag(countryFlag); return this; }
  public HotelDetailsBuilder setPicture1(final String picturePath) { hotelDetails.setPicture1(picturePath); return this; }
  public HotelDetailsBuilder setHotelChain(final String hotelChain) { hotelDetails.setHotelChain(hotelChain); return this; }
  public HotelDetailsBuilder setRatingHeadline(final String ratingHeadline) { hotelDetails.setRatingHeadline(ratingHeadline); return this; }
  public HotelDetailsBuilder setHeaderPictureUrl(final String url) { hotelDetails.setHeaderPictureUrl(url); return this; }
  public HotelDetailsBuilder setHomepagePicture(final String homepagePicture) { hotelDetails.setHomepagePicture(homepagePicture); return this; }
  public HotelDetailsBuilder setDiscount(int discount) { hotelDetails.setDiscount(discount); return this; }
  public HotelDetailsBuilder setPeriodBegin(Calendar period) { hotelDetails.setPeriodBegin(period); return this; }
  public HotelDetailsBuilder setBreakfast(boolean includedInDeal) { hotelDetails.setBreakfast(includedInDeal); return this; }
  public HotelDetailsBuilder setRoomType(String roomType) { hotelDetails.setRoomType(roomType); return this; }
  public HotelDetailsBuilder setPriceDeal(double priceDeal) { hotelDetails.setPriceDeal(priceDeal); return this; }
  /**
   * Writes the period end, the same field setDealExpiry writes.
   */
  public HotelDetailsBuilder setEnd(Calendar period) { hotelDetails.setPeriodEnd(period); return this; }
  public HotelDetailsBuilder setCurrencyHotel(String currencyHotel) { hotelDetails.setCurrencyHotel(currencyHotel); return this; }
  public HotelDetailsBuilder setPosition(GeoPosition position) { hotelDetails.setPosition(position); return this; }
  public HotelDetailsBuilder setDeal(Deal deal) { hotelDetails.setDeal(deal); return this; }
  public HotelDetailsBuilder setHotelKey(final String hotelKey) { hotelDetails.setHotelKey(hotelKey); return this; }
  /**
   * Alias of setHotelKey: both write the hotel key field, so whichever is called last wins.
   */
  public HotelDetailsBuilder setHotelCode(final String hotelCode) { hotelDetails.setHotelKey(hotelCode); return this; }
  public HotelDetailsBuilder setHotelNumber(final int hotelNumber) { hotelDetails.setHotelNumber(hotelNumber); return this; }
  public HotelDetailsBuilder setDisplayName(final String displayName) { hotelDetails.setDisplayName(displayName); return this; }
  public HotelDetailsBuilder setStreet(final String street) { hotelDetails.setStreet(street); return this; }
  /**
   * Alias of setStreet; the address string goes into the street field.
   */
  public HotelDetailsBuilder setAddress(final String address) { hotelDetails.setStreet(address); return this; }
  public HotelDetailsBuilder setPostalCode(final String postalCode) { hotelDetails.setPostalCode(postalCode); return this; }
  public HotelDetailsBuilder setRegion(final String region) { hotelDetails.setRegion(region); return this; }
  /**
   * Writes the country flag field, the same field setCountryFlag writes.
   */
  public HotelDetailsBuilder setCountry(final String country) { hotelDetails.setCountryFlag(country); return this; }
  public HotelDetailsBuilder setPhone(final String phone) { hotelDetails.setPhone(phone); return this; }
  /**
   * The category value is stored as the model's star count.
   */
  public HotelDetailsBuilder setCategory(final int category) { hotelDetails.setStars(category); return this; }
  public HotelDetailsBuilder setRating(final double rating) { hotelDetails.setRating(rating); return this; }
  /**
   * The review count is stored as the model's rating count.
   */
  public HotelDetailsBuilder setReviewCount(final int reviewCount) { hotelDetails.setRatingCount(reviewCount); return this; }
  public HotelDetailsBuilder setDistance(final double distance) { hotelDetails.setDistance(distance); return this; }
  public HotelDetailsBuilder setAvailable(final boolean available) { hotelDetails.setAvailable(available); return this; }
  /**
   * A null Price stores 0.0 instead of throwing; otherwise only its amount is kept, not its
   * currency.
   */
  public HotelDetailsBuilder setPrice(final Price price) { hotelDetails.setPrice(price != null ? price.getAmount() : 0.0d); return this; }
  public HotelDetailsBuilder setPrice(final double price) { hotelDetails.setPrice(price); return this; }
  public HotelDetailsBuilder setArrivalDate(final Calendar arrivalDate) { hotelDetails.setArrivalDate(arrivalDate); return this; }
  public HotelDetailsBuilder setDepartureDate(final Calendar departureDate) { hotelDetails.setDepartureDate(departureDate); return this; }
  /**
   * Writes the same description field as setDescriptionText.
   */
  public HotelDetailsBuilder setDescription(final String description) { hotelDetails.setDescriptionText(description); return this; }
  public HotelDetailsBuilder setGeoPosition(final GeoPosition position) { hotelDetails.setPosition(position); return this; }
  /**
   * setImage, setImageUrl and setHeaderPictureUrl all write the header picture URL, so the last
   * call wins.
   */
  public HotelDetailsBuilder setImage(final String imageUrl) { hotelDetails.setHeaderPictureUrl(imageUrl); return this; }
  public HotelDetailsBuilder setImageUrl(final String imageUrl) { hotelDetails.setHeaderPictureUrl(imageUrl); return this; }
  public HotelDetailsBuilder setDealDiscount(final int discount) { hotelDetails.setDiscount(discount); return this; }
  /**
   * The deal can be booked until its expiry, which ends its period; null leaves the period open.
   */
  public HotelDetailsBuilder setDealExpiry(final Date expiry) {
    // A null expiry leaves any period end set earlier untouched, rather than clearing it.
    if (expiry != null) {
      // Calendar.getInstance uses the default time zone and locale; setTime then replaces only the
      // instant.
      final Calendar end = Calendar.getInstance();
      end.setTime(expiry);
      hotelDetails.setPeriodEnd(end);
    }
    return this;
  }

  public HotelDetailsModel build() {
    // derive the number of nights from the period when it has not been set
    if (hotelDetails.getNumberOfNights() == 0 && hotelDetails.getPeriodBegin() != null && hotelDetails.getPeriodEnd() != null) {
      // Runs only when the nights count is still 0 and both period ends are set, so an explicitly
      // set non-zero count is kept even if it disagrees with the period.
      hotelDetails.setNumberOfNights(HotelUtils.countDaysBetween(hotelDetails.getPeriodBegin(), hotelDetails.getPeriodEnd()));
    }

    return hotelDetails;
  }
}
