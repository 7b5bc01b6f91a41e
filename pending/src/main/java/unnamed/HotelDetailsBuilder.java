package unnamed;

import com.garnolor.android.common.model.Deal;
import com.garnolor.android.common.model.GeoPosition;
import com.garnolor.android.common.model.hoteldetail.HotelDetailsModel;

import java.util.Calendar;

/**
 * Fluent builder that fills one HotelDetailsModel. Every setter returns this so calls can be
 * chained.
 */
public final class HotelDetailsBuilder {
  /**
   * build() returns this same object, so setter calls made after building still change a model
   * that was already handed out.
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
   * Sets the end of the period, even though the name differs from the model setter it forwards to.
   */
  public HotelDetailsBuilder setEnd(Calendar period) { hotelDetails.setPeriodEnd(period); return this; }
  public HotelDetailsBuilder setCurrencyHotel(String currencyHotel) { hotelDetails.setCurrencyHotel(currencyHotel); return this; }
  public HotelDetailsBuilder setPosition(GeoPosition position) { hotelDetails.setPosition(position); return this; }
  public HotelDetailsBuilder setDeal(Deal deal) { hotelDetails.setDeal(deal); return this; }

  /**
   * The number of nights is derived only when it is still 0 and both period dates are present. A
   * nonzero count that was set explicitly is kept even if it disagrees with the dates.
   */
  public HotelDetailsModel build() {
    // derive the number of nights from the period when it has not been set
    if (hotelDetails.getNumberOfNights() == 0 && hotelDetails.getPeriodBegin() != null && hotelDetails.getPeriodEnd() != null) {
      // Once this yields a nonzero count, later build calls keep it, even if the dates are changed
      // in between.
      hotelDetails.setNumberOfNights(DateUtil.countDaysBetween(hotelDetails.getPeriodBegin(), hotelDetails.getPeriodEnd()));
    }

    return hotelDetails;
  }
}
