/*
 * Describes a favorite hotel through paired default getters that each delegate to their partner,
 * so an implementation overrides one side of each pair and the other side follows. Values without
 * a partner default to 0 or null, and getCountry, getRating, getImageUrl and getPostalCode resolve
 * through other getters.
 */
package unnamed;

/**
 * A hotel as the favorites keep it. The hotel models name some of its values differently (key or
 * id, category or stars, street or address, ...): each such getter falls back on its other name,
 * so an implementation gives one name of each pair.
 */
public interface FavoriteHotel {

    String getHotelName();

    String getCity();

    String getCountryIso3();

    Integer getLocationId();

    /**
     * An implementation that overrides neither getHotelKey nor getHotelId makes each call the
     * other until the stack overflows; the same holds for every pair below.
     */
    default String getHotelKey() {
        return getHotelId();
    }

    default String getHotelId() {
        return getHotelKey();
    }

    default int getCategory() {
        return getStars();
    }

    default int getStars() {
        return getCategory();
    }

    default String getStreet() {
        return getAddress();
    }

    default String getAddress() {
        return getStreet();
    }

    default String getZipCode() {
        return getPostalcode();
    }

    default String getPostalcode() {
        return getZipCode();
    }

    /**
     * getPostalCode (capital C) has no partner: it reads getZipCode, which in turn falls back on
     * getPostalcode.
     */
    default String getPostalCode() {
        return getZipCode();
    }

    default String getPictureUrl() {
        return getMainMediaUrl();
    }

    default String getMainMediaUrl() {
        return getPictureUrl();
    }

    /**
     * A third name resolved through getPictureUrl, so it works whichever of the picture or media
     * URL an implementation gives.
     */
    default String getImageUrl() {
        return getPictureUrl();
    }

    /**
     * Without an override, the country is the ISO3 code every implementation must give.
     */
    default String getCountry() {
        return getCountryIso3();
    }

    /**
     * 0 when the hotel has no ratings.
     */
    default double getAverageRating() {
        return 0;
    }

    /**
     * Reads getAverageRating, so overriding only that one changes both.
     */
    default double getRating() {
        return getAverageRating();
    }

    default int getRatingCount() {
        return 0;
    }

    default double getLatitude() {
        return 0;
    }

    default String getHotelChain() {
        return null;
    }

    default String getChainKey() {
        return null;
    }

    default String getDescription() {
        return null;
    }

    default String getConichiVenueId() {
        return null;
    }

    default String getRegion() {
        return null;
    }

    default String getDistrict() {
        return null;
    }

    default int getUtcOffset() {
        return 0;
    }
}
