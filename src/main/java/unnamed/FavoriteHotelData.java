/*
 * Adapts a detail-screen model to a favorite hotel by forwarding each getter to one value of the
 * model. Of each pair it overrides hotel key, stars, street, zip code and picture URL, so hotel
 * id, category, address, postal code and media URL resolve to the same values through the
 * interface defaults.
 */
package unnamed;

import com.garnolor.android.common.model.hoteldetail.HotelDetailsModel;

/**
 * A hotel of the detail screens as the favorites keep it.
 */
public class FavoriteHotelData implements FavoriteHotel {

    public final HotelDetailsModel details;

    public FavoriteHotelData(HotelDetailsModel details) {
        this.details = details;
    }

    @Override
    public String getHotelName() {
        return details.getHotelName();
    }

    @Override
    public String getCity() {
        return details.getCity();
    }

    @Override
    public String getCountryIso3() {
        // The model's country code serves as the ISO3 code, and getCountry returns it through the
        // default.
        return details.getCountryCode();
    }

    @Override
    public Integer getLocationId() {
        return details.getLocationId();
    }

    @Override
    public String getHotelKey() {
        return details.getHotelKey();
    }

    @Override
    public int getStars() {
        return details.getStars();
    }

    @Override
    public String getStreet() {
        return details.getStreet();
    }

    @Override
    public String getZipCode() {
        // Overriding getZipCode with the model's postal code makes getPostalcode and getPostalCode
        // give it too.
        return details.getPostalCode();
    }

    @Override
    public String getPictureUrl() {
        return details.getMainImageUrl();
    }

    /**
     * getRating follows this value through the interface default.
     */
    @Override
    public double getAverageRating() {
        return details.getRating();
    }

    @Override
    public int getRatingCount() {
        return details.getRatingCount();
    }

    @Override
    public double getLatitude() {
        // A model without a location gives latitude 0 instead of failing.
        return details.getLocation() != null ? details.getLocation().getLatitude() : 0;
    }

    @Override
    public String getHotelChain() {
        return details.getHotelChain();
    }

    @Override
    public String getChainKey() {
        return details.getHotelChainId();
    }

    @Override
    public String getDescription() {
        return details.getInfoText();
    }

    @Override
    public String getConichiVenueId() {
        return details.getConichiVenueId();
    }

    @Override
    public String getRegion() {
        return details.getRegion();
    }

    @Override
    public String getDistrict() {
        return details.getDistrict();
    }
}
