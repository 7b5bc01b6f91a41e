// Local replacement of the app's servers: the data set they answer from (data.json beside this file).
package localserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The data set they answer from, read from data.json
 * beside this class (cities with points of interest, hotels with rooms, rates, photos and
 * ratings, seed accounts, one company, legal texts, the update and movement files).
 */
final class DataSet {

    String hotelCurrency;
    Map<String, Double> exchangeRates = new LinkedHashMap<>();
    double vatPercent;
    int firstReservationNumber;
    List<City> cities = new ArrayList<>();
    List<Hotel> hotels = new ArrayList<>();
    List<JsonObject> accounts = new ArrayList<>();
    List<Company> companies = new ArrayList<>();
    Map<String, List<String>> constantTypes = new LinkedHashMap<>();
    JsonObject update;
    JsonObject movement;

    static DataSet load() {
        try (Reader reader = new InputStreamReader(DataSet.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, DataSet.class);
        } catch (Exception e) {
            throw new IllegalStateException("cannot read the local servers' data set", e);
        }
    }

    City city(Integer locationId) {
        for (City city : cities) {
            if (locationId != null && city.locationId == locationId) {
                return city;
            }
        }
        return null;
    }

    Hotel hotel(String hotelKey) {
        for (Hotel hotel : hotels) {
            if (hotel.hotelKey.equals(hotelKey)) {
                return hotel;
            }
        }
        return null;
    }

    Company companyByCustomerKey(String mainCustomerKey) {
        for (Company company : companies) {
            if (company.mainCustomerKey.equals(mainCustomerKey)) {
                return company;
            }
        }
        return null;
    }

    static class City {
        int locationId;
        String name;
        String region;
        String iso3Country;
        String countryId;
        double latitude;
        double longitude;
        double cityTaxPercent;
        List<Poi> pois = new ArrayList<>();
    }

    static class Poi {
        int poiId;
        String name;
        double latitude;
        double longitude;
    }

    static class Hotel {
        String hotelKey;
        String name;
        String chain;
        String chainKey;
        int category;
        int locationId;
        String district;
        String street;
        String postalCode;
        String phone;
        String email;
        double latitude;
        double longitude;
        int utcOffsetMinutes;
        int recommendationIndex;
        boolean topQualitySeal;
        String checkIn;
        String checkOut;
        List<String> reception = new ArrayList<>();
        List<String> receptionWeekend = new ArrayList<>();
        List<String> creditCards = new ArrayList<>();
        List<String> amenities = new ArrayList<>();
        List<FreeService> freeServices = new ArrayList<>();
        List<Photo> photos = new ArrayList<>();
        List<Video> videos = new ArrayList<>();
        List<Room> rooms = new ArrayList<>();
        List<Rate> rates = new ArrayList<>();
        List<Rating> ratings = new ArrayList<>();

        Room room(String type) {
            for (Room room : rooms) {
                if (room.type.equals(type)) {
                    return room;
                }
            }
            return null;
        }

        Rate rate(String rateKey) {
            for (Rate rate : rates) {
                if (rate.rateKey.equals(rateKey)) {
                    return rate;
                }
            }
            return null;
        }
    }

    static class FreeService {
        String amenityKey;
        String description;
    }

    static class Photo {
        String id;
        String location;
        int width;
        int height;
        String color;
        boolean main;
    }

    static class Video {
        String videoType;
        long durationMillis;
    }

    static class Room {
        String type;
        int count;
        String description;
        String descriptionType;
        String detailsShort;
        String detailsLong;
    }

    /**
     * A rate: the price of one night in a single and in a double room (hotel currency, gross),
     * breakfast, and its conditions. cancelDaysBefore is how many days before arrival it can be
     * cancelled free of charge; -1 means never.
     */
    static class Rate {
        String rateKey;
        String label;
        double single;
        @SerializedName("double")
        double doubleRoom;
        String breakfastType;
        double breakfastPrice;
        int cancelDaysBefore;
        boolean flex;
        boolean prepay;
        boolean creditCardOnly;
        boolean hrsDeal;
        String rebateType;
        /** 0 where the rate has no rebate: the service always sends the included rebate's percent. */
        double rebatePercent;

        double nightPrice(String roomType) {
            return "single".equals(roomType) ? single : doubleRoom;
        }
    }

    static class Rating {
        String personType;
        String date;
        Map<String, Integer> votes = new LinkedHashMap<>();
        String positive;
        String negative;
        String hotelierCommentary;
    }

    static class Company {
        String corporateId;
        String mainCustomerKey;
        String hrsId;
        double defaultPriceLimit;
        Map<String, Double> priceLimits = new LinkedHashMap<>();
        List<JsonObject> travellers = new ArrayList<>();
        JsonObject data;
    }
}
