/*
 * Fluent builder that writes each value straight into one HotelDetailsModel as it is set; every
 * setter returns the builder for chaining.
 */
package unnamed;

import com.garnolor.android.common.model.hoteldetail.HotelDetailsModel;

/**
 * Builds the hotel details that a screen already knows before it opens the details, e.g. from a
 * favorite hotel. The country is its ISO3 code and the category its number of stars.
 */
public class HotelDetailsModelBuilder {

    /**
     * The same instance is returned by every build(), so setters called after build() still change
     * the model already handed out.
     */
    public final HotelDetailsModel model = new HotelDetailsModel();

    /**
     * The id becomes the model's hotel key.
     */
    public HotelDetailsModelBuilder setHotelId(String hotelId) {
        model.setHotelKey(hotelId);
        return this;
    }

    public HotelDetailsModelBuilder setHotelName(String hotelName) {
        model.setHotelName(hotelName);
        return this;
    }

    public HotelDetailsModelBuilder setStreet(String street) {
        model.setStreet(street);
        return this;
    }

    public HotelDetailsModelBuilder setPostalCode(String postalCode) {
        model.setPostalCode(postalCode);
        return this;
    }

    public HotelDetailsModelBuilder setCity(String city) {
        model.setCity(city);
        return this;
    }

    /**
     * Stored as the country flag, the only country field this builder sets.
     */
    public HotelDetailsModelBuilder setCountry(String countryIso3) {
        model.setCountryFlag(countryIso3);
        return this;
    }

    public HotelDetailsModelBuilder setCategory(int category) {
        model.setStars(category);
        return this;
    }

    public HotelDetailsModelBuilder setRating(double rating) {
        model.setRating(rating);
        return this;
    }

    public HotelDetailsModelBuilder setRatingCount(int ratingCount) {
        model.setRatingCount(ratingCount);
        return this;
    }

    /**
     * The image becomes the header picture.
     */
    public HotelDetailsModelBuilder setImageUrl(String imageUrl) {
        model.setHeaderPictureUrl(imageUrl);
        return this;
    }

    public HotelDetailsModel build() {
        return model;
    }
}
