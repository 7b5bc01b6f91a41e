/*
 * Mutable model of a reserved hotel, filled field by field through named setters or short
 * overloaded aliases. It is read back through many alias getters. Two getters derive values:
 * getRating reads the first stored rating and getAmenities turns free services into their
 * descriptions. Lists are stored and returned by reference, so a caller's changes show up in the
 * model.
 */
package com.garnolor.android.common.model.myhrs;

import com.garnolor.android.common.model.hoteldetail.FreeService;
import java.util.ArrayList;
import java.util.List;
import unnamed.HotelRating;

/**
 * The reserved hotel: its keys, name, chain, address, category, pictures, ratings and free services.
 */
public class HotelModel {

    private String hotelKey;
    private String hotelName;
    private String hotelChain;
    private String hotelChainKey;
    private String conichiHotel;
    private String city;
    private String district;
    private String region;
    private String postalCode;
    private String street;
    private String country;
    /**
     * Boxed numbers, so null stands for a value never set. A getter's result must be checked
     * before unboxing it.
     */
    private Integer locationId;
    private Integer category;
    private Integer utcOffset;
    /**
     * Only the first entry feeds getRating.
     */
    private ArrayList<HotelRating> ratings;
    private ArrayList<MediaModel> mediaList;
    private List<FreeService> freeServices;
    /**
     * Read by getCalendarReminder; no setter in this class writes it.
     */
    private Integer calendarReminder;

    public String getHotelKey() {
        return hotelKey;
    }

    public void setHotelKey(String hotelKey) {
        this.hotelKey = hotelKey;
    }

    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public String getHotelChain() {
        return hotelChain;
    }

    public void setHotelChain(String hotelChain) {
        this.hotelChain = hotelChain;
    }

    public String getHotelChainKey() {
        return hotelChainKey;
    }

    public void setHotelChainKey(String hotelChainKey) {
        this.hotelChainKey = hotelChainKey;
    }

    public String getConichiHotel() {
        return conichiHotel;
    }

    public void setConichiHotel(String conichiHotel) {
        this.conichiHotel = conichiHotel;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public Integer getLocationId() {
        return locationId;
    }

    public void setLocationId(Integer locationId) {
        this.locationId = locationId;
    }

    public Integer getCategory() {
        return category;
    }

    public void setCategory(Integer category) {
        this.category = category;
    }

    public Integer getUtcOffset() {
        return utcOffset;
    }

    public void setUtcOffset(Integer utcOffset) {
        this.utcOffset = utcOffset;
    }

    public ArrayList<HotelRating> getRatings() {
        return ratings;
    }

    public void setRatings(ArrayList<HotelRating> ratings) {
        this.ratings = ratings;
    }

    public ArrayList<MediaModel> getMediaList() {
        return mediaList;
    }

    public void setMediaList(ArrayList<MediaModel> mediaList) {
        this.mediaList = mediaList;
    }

    public List<FreeService> getFreeServices() {
        return freeServices;
    }

    public void setFreeServices(List<FreeService> freeServices) {
        this.freeServices = freeServices;
    }

    /**
     * The short setters are overloaded by parameter type, so one letter can reach different
     * fields. a(Integer) sets category, a(String) city and a(ArrayList) ratings. A literal a(null)
     * or b(null) does not compile because several overloads fit.
     */
    public void a(Integer category) {
        this.category = category;
    }

    public void a(String city) {
        this.city = city;
    }

    /**
     * b(String) sets the field that c(), getConichiVenueId() and getVenueId() return. b(Integer)
     * sets locationId, and b(List) sets the free services.
     */
    public void b(String conichiHotel) {
        this.conichiHotel = conichiHotel;
    }

    public void b(Integer locationId) {
        this.locationId = locationId;
    }

    /**
     * c has three overloads: c(String) sets the country, c(Integer) the UTC offset and
     * c(ArrayList) the media list.
     */
    public void c(String country) {
        this.country = country;
    }

    public void c(Integer utcOffset) {
        this.utcOffset = utcOffset;
    }

    public void c(ArrayList<MediaModel> mediaList) {
        this.mediaList = mediaList;
    }

    /**
     * d to k each set one String field: district, chain, chain key, hotel key, name, postal code,
     * region and street.
     */
    public void d(String district) {
        this.district = district;
    }

    public void e(String hotelChain) {
        this.hotelChain = hotelChain;
    }

    public void f(String hotelChainKey) {
        this.hotelChainKey = hotelChainKey;
    }

    public void g(String hotelKey) {
        this.hotelKey = hotelKey;
    }

    public void h(String hotelName) {
        this.hotelName = hotelName;
    }

    public void i(String postalCode) {
        this.postalCode = postalCode;
    }

    public void j(String region) {
        this.region = region;
    }

    public void k(String street) {
        this.street = street;
    }

    public void a(ArrayList<HotelRating> ratings) {
        this.ratings = ratings;
    }

    public void b(List<FreeService> freeServices) {
        this.freeServices = freeServices;
    }

    /**
     * Reads the same field that b(String), setConichiHotel and setConichiVenueId write.
     */
    public String c() {
        return conichiHotel;
    }

    /**
     * Same value as getHotelKey().
     */
    public String i() {
        return hotelKey;
    }

    public String getName() {
        return hotelName;
    }

    public String getHotelRegion() {
        return region;
    }

    /**
     * getMedia() and getMediaList() return the same list; setMediaList, setMediaModels and
     * c(ArrayList) all replace it.
     */
    public ArrayList<MediaModel> getMedia() {
        return mediaList;
    }

    public void setMediaModels(ArrayList<MediaModel> mediaList) {
        this.mediaList = mediaList;
    }

    public String getConichiVenueId() {
        return conichiHotel;
    }

    public String getVenueId() {
        return conichiHotel;
    }

    public String getZip() {
        return postalCode;
    }

    public String getChain() {
        return hotelChain;
    }

    public String getChainId() {
        return hotelChainKey;
    }

    public void setConichiVenueId(String conichiHotel) {
        this.conichiHotel = conichiHotel;
    }

    /**
     * The ISO3 code of the hotel's country, such as "DEU".
     */
    public String getCountryCode() {
        return country;
    }

    /**
     * Minutes before the stay at which a calendar entry for it reminds; null for no reminder.
     */
    public Integer getCalendarReminder() {
        return calendarReminder;
    }

    /**
     * The average guest rating of the first rating; 0 when the hotel has none.
     */
    public double getRating() {
        // Returns 0 for a null or empty list or a null first average, so callers never see null.
        // The checks short-circuit, so get(0) only runs on a non-empty list.
        if (ratings == null || ratings.isEmpty() || ratings.get(0).getAverageRating() == null) {
            return 0;
        }
        // Unboxes the first rating's average. With averages 4.2 and 3.0 the result is 4.2, and
        // later ratings never count.
        return ratings.get(0).getAverageRating();
    }

    /**
     * The names of the hotel's free services; null when the hotel has none stored.
     */
    public ArrayList<String> getAmenities() {
        // A missing list yields null, but an empty list yields an empty list, and callers can tell
        // the two apart.
        if (freeServices == null) {
            return null;
        }
        // A new list on each call, in free-service order. Changing it leaves the stored services
        // untouched.
        ArrayList<String> amenities = new ArrayList<>();
        for (FreeService freeService : freeServices) {
            // A null description is kept as a null entry, so the result has as many entries as
            // there are services.
            amenities.add(freeService.getDescription());
        }
        return amenities;
    }

    /**
     * One picture or video of the hotel.
     */
    public static class MediaModel {

        private String category;
        /**
         * Boxed, so an unset flag is null. Unboxing getMain(), isMainImage() or isPrimary() in a
         * condition then throws NullPointerException.
         */
        private Boolean main;
        private String url;
        private String mediaType;
        private Boolean primary;

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public Boolean getMain() {
            return main;
        }

        public void setMain(Boolean main) {
            this.main = main;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getMediaType() {
            return mediaType;
        }

        public void setMediaType(String mediaType) {
            this.mediaType = mediaType;
        }

        public Boolean getPrimary() {
            return primary;
        }

        public void setPrimary(Boolean primary) {
            this.primary = primary;
        }

        /**
         * a(String) sets the category and a(Boolean) the main flag. b sets the URL and c the media
         * type; primary has only its named setter.
         */
        public void a(String category) {
            this.category = category;
        }

        public void a(Boolean main) {
            this.main = main;
        }

        public void b(String url) {
            this.url = url;
        }

        public void c(String mediaType) {
            this.mediaType = mediaType;
        }

        /**
         * Returns the same Boolean as getMain(), null included.
         */
        public Boolean isMainImage() {
            return main;
        }

        public Boolean isPrimary() {
            return primary;
        }

    }
}
