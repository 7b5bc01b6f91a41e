// Local replacement of the app's SOAP service: its hotel side (search, details, offers and prices, ratings, pictures, videos, deals).
package localserver;

import com.garnolor.android.common.soapcore.baseclasses.HRSCreditCardOrganisationType;
import com.garnolor.android.common.soapcore.baseclasses.HRSGenericData;
import com.garnolor.android.common.soapcore.baseclasses.HRSGeoPosition;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotel;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelAvailCriterion;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelAvailHotelOffer;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelAvailRoomCriterion;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelDeal;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelDealRoom;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelDetail;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelDetailAvailHotelOffer;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelDistance;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelDistanceTargetKey;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelEquipment;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelMedia;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelMediaType;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelOffer;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelOfferDetail;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelOrderCriterion;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelPicture;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelPictureConfiguration;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelPictureCriterion;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelPictures;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelRate;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelRating;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelRatingText;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelRatingVote;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelRoomDescription;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelRoomDescriptionType;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelRoomOffer;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelRoomOfferDetail;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelSearchCriterion;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelSearchHotel;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelTaxAndFeeDetail;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelTaxesAndFees;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelUserRating;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelUserRatingText;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelVideo;
import com.garnolor.android.common.soapcore.baseclasses.HRSLocation;
import com.garnolor.android.common.soapcore.baseclasses.HRSPrice;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSHotelAvailRequest;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSHotelDealsRequest;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSHotelDetailAvailRequest;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSHotelPicturesRequest;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSHotelRatingsRequest;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSHotelSearchRequest;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSHotelVideosRequest;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSMyHRSHotelRatingSaveRequest;
import com.garnolor.android.common.soapcore.baseclasses.request.base.HRSRequest;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSHotelAvailResponse;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSHotelDealsResponse;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSHotelDetailAvailResponse;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSHotelPicturesResponse;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSHotelRatingsResponse;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSHotelSearchResponse;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSHotelVideosResponse;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import localserver.Wire.ServiceError;

/**
 * The hotel side of the SOAP service. Searches hotels by
 * place, position, name or key, prices their rooms for a stay from the rates of the data set
 * (availability less what the reservation book holds), and answers details, offers, ratings,
 * pictures, videos and deals; it keeps the ratings that guests write.
 */
final class HotelInventory {

    /** Votes on the 1 to 10 scale; the others (recommendation, comfort, ...) have their own. */
    private static final List<String> SCORED = java.util.Arrays.asList("average", "hotelDescription", "hotelLocationRealistic",
            "hotelAtmosphere", "hotelFacilities", "cleanliness", "wellness", "priceValue", "roomSize", "soundproofingRoom",
            "bedQuality", "sanitaryEquipment", "roomFacilities", "friendlinessOfReception", "serviceOfHotelEmployees",
            "breakfastQuality", "restaurantQuality");

    private static final int DEFAULT_PERIMETER_KM = 25;

    private static final int MAX_NIGHTS = 30;

    /** The days an HRS deal runs, from today on. */
    static final int DEAL_DAYS = 28;

    final DataSet data;
    final String baseUrl;
    final ReservationBook book;
    final Map<String, List<HRSHotelUserRating>> ratings = new HashMap<>();

    HotelInventory(DataSet data, String baseUrl, ReservationBook book) {
        this.data = data;
        this.baseUrl = baseUrl;
        this.book = book;
        for (DataSet.Hotel hotel : data.hotels) {
            List<HRSHotelUserRating> list = new ArrayList<>();
            for (DataSet.Rating rating : hotel.ratings) {
                HRSHotelUserRating userRating = new HRSHotelUserRating();
                userRating.setRatingPersonType(rating.personType);
                userRating.setRatingDate(rating.date);
                for (Map.Entry<String, Integer> vote : rating.votes.entrySet()) {
                    userRating.getRatingVotes().add(vote(vote.getKey(), vote.getValue()));
                }
                addText(userRating, "positiveHotel", rating.positive, rating.hotelierCommentary);
                addText(userRating, "negativeHotel", rating.negative, null);
                list.add(userRating);
            }
            ratings.put(hotel.hotelKey, list);
        }
    }

    /** A stay: arrival and departure, at least one night, from today on, at most 30 nights. */
    static final class Stay {
        final LocalDate from;
        final LocalDate to;

        Stay(String from, String to) throws ServiceError {
            try {
                this.from = LocalDate.parse(from);
                this.to = LocalDate.parse(to);
            } catch (DateTimeParseException | NullPointerException e) {
                throw new ServiceError(-4500, "3601: invalid travel dates " + from + " to " + to);
            }
            if (!this.to.isAfter(this.from) || this.from.isBefore(LocalDate.now()) || nights() > MAX_NIGHTS) {
                throw new ServiceError(-4500, "3601: invalid travel dates " + from + " to " + to);
            }
        }

        int nights() {
            return (int) (to.toEpochDay() - from.toEpochDay());
        }
    }

    // ---- search

    HRSHotelAvailResponse avail(HRSHotelAvailRequest request, String currency) throws ServiceError {
        HRSHotelAvailCriterion avail = request.getAvailCriterion();
        if (avail == null) {
            throw new ServiceError(-4500, "availCriterion missing");
        }
        Stay stay = new Stay(avail.getFrom(), avail.getTo());
        List<HRSHotelAvailRoomCriterion> rooms = roomsOf(avail);
        Place place = place(request.getSearchCriterion());
        List<HRSHotelAvailHotelOffer> offers = new ArrayList<>();
        final Map<HRSHotelAvailHotelOffer, Double> prices = new HashMap<>();
        for (DataSet.Hotel hotel : candidates(request.getSearchCriterion(), place)) {
            HRSHotelAvailHotelOffer offer = new HRSHotelAvailHotelOffer();
            offer.setHotelKey(hotel.hotelKey);
            double cheapest = 0;
            for (HRSHotelAvailRoomCriterion room : rooms) {
                HRSHotelRoomOffer roomOffer = new HRSHotelRoomOffer();
                roomOffer.setRoom(room);
                double roomCheapest = Double.MAX_VALUE;
                for (HRSHotelOfferDetail detail : offersFor(hotel, room, stay, currency, Wire.list(request.getGenericCriteria()))) {
                    roomOffer.getOffers().add(toOffer(detail));
                    roomCheapest = Math.min(roomCheapest, detail.getTotalPriceCustomer().getGrossAmount());
                }
                if (roomOffer.getOffers().isEmpty()) {
                    offer = null;
                    break;
                }
                cheapest += roomCheapest;
                offer.getRoomOffers().add(roomOffer);
            }
            if (offer != null) {
                offer.setHotel(hotel(new HRSHotel(), hotel, place, request.getPictureCriterion(), true));
                prices.put(offer, cheapest);
                offers.add(offer);
            }
        }
        sort(offers, request.getOrderCriteria(), place, new Price<HRSHotelAvailHotelOffer>() {
            @Override
            public double of(HRSHotelAvailHotelOffer offer) {
                return prices.get(offer);
            }
        });
        HRSHotelAvailResponse response = new HRSHotelAvailResponse();
        response.setGenericData(new ArrayList<>(Collections.singletonList(
                new HRSGenericData("offerCountMatchingSearch", String.valueOf(offers.size())))));
        response.setAvailHotelOffers(page(offers, request.getSearchCriterion()));
        int maxDistance = 0;
        for (HRSHotelAvailHotelOffer offer : response.getAvailHotelOffers()) {
            maxDistance = Math.max(maxDistance, locationDistance(offer.getHotel()));
        }
        response.setMaxHotelLocationDistance(place.center != null ? maxDistance : null);
        // the place that the location or its text was taken for
        if (place.city != null || place.poi != null) {
            HRSLocation location = new HRSLocation();
            location.setLocationId(place.city != null ? place.city.locationId : null);
            location.setPoiId(place.poi != null ? place.poi.poiId : null);
            location.setLocationName(place.city != null ? place.city.name : place.poi.name);
            response.getLocations().add(location);
        }
        return response;
    }

    HRSHotelSearchResponse search(HRSHotelSearchRequest request) throws ServiceError {
        Place place = place(request.getSearchCriterion());
        List<HRSHotelSearchHotel> hotels = new ArrayList<>();
        boolean full = has(request, "returnAmenities") || has(request, "returnRatings") || has(request, "returnMainMedia");
        for (DataSet.Hotel hotel : candidates(request.getSearchCriterion(), place)) {
            HRSHotelSearchHotel searchHotel = new HRSHotelSearchHotel();
            searchHotel.setHotelKey(hotel.hotelKey);
            HRSHotel wire = hotel(new HRSHotel(), hotel, place, request.getPictureCriterion(), full);
            if (!has(request, "returnRatings")) {
                wire.getRatings().clear();
            }
            if (!has(request, "returnMainMedia")) {
                wire.getMedia().clear();
            }
            searchHotel.setHotel(wire);
            hotels.add(searchHotel);
        }
        sort(hotels, request.getOrderCriteria(), place, null);
        HRSHotelSearchResponse response = new HRSHotelSearchResponse();
        response.setSearchHotels(page(hotels, request.getSearchCriterion()));
        return response;
    }

    /** Where a search looks: the hotels of a city, or those around a point of interest or position. */
    static final class Place {
        DataSet.City city;
        DataSet.Poi poi;
        HRSGeoPosition center;
        int perimeterKm = DEFAULT_PERIMETER_KM;
        List<String> hotelKeys = new ArrayList<>();
        String hotelName;
    }

    Place place(HRSHotelSearchCriterion criterion) throws ServiceError {
        if (criterion == null) {
            throw new ServiceError(-4500, "searchCriterion missing");
        }
        Place place = new Place();
        if (criterion.getPerimeter() != null && criterion.getPerimeter() > 0) {
            place.perimeterKm = criterion.getPerimeter();
        }
        if (!Wire.list(criterion.getHotelKeys()).isEmpty()) {
            place.hotelKeys.addAll(criterion.getHotelKeys());
            return place;
        }
        HRSLocation location = criterion.getLocation();
        if (location != null && location.getPoiId() != null) {
            for (DataSet.City city : data.cities) {
                for (DataSet.Poi poi : city.pois) {
                    if (poi.poiId == location.getPoiId()) {
                        place.poi = poi;
                        place.center = position(poi.latitude, poi.longitude);
                        return place;
                    }
                }
            }
        }
        if (location != null && location.getLocationId() != null && data.city(location.getLocationId()) != null) {
            place.city = data.city(location.getLocationId());
            place.center = position(place.city.latitude, place.city.longitude);
            return place;
        }
        if (criterion.getGeoPosition() != null && criterion.getGeoPosition().getLatitude() != null
                && criterion.getGeoPosition().getLongitude() != null) {
            place.center = criterion.getGeoPosition();
            return place;
        }
        String text = location != null && location.getLocationName() != null ? location.getLocationName().trim()
                : criterion.getHotelName();
        if (text != null && !text.isEmpty()) {
            for (DataSet.City city : data.cities) {
                if (city.name.equalsIgnoreCase(text)) {
                    place.city = city;
                    place.center = position(city.latitude, city.longitude);
                    return place;
                }
                for (DataSet.Poi poi : city.pois) {
                    if (poi.name.equalsIgnoreCase(text)) {
                        place.poi = poi;
                        place.center = position(poi.latitude, poi.longitude);
                        return place;
                    }
                }
            }
            for (DataSet.Hotel hotel : data.hotels) {
                if (contains(hotel.name, text)) {
                    place.hotelName = text;
                    return place;
                }
            }
        }
        throw new ServiceError(10101, "Unknown location: " + text);
    }

    /** The hotels at the place that pass the criterion's filters. */
    List<DataSet.Hotel> candidates(HRSHotelSearchCriterion criterion, Place place) {
        List<DataSet.Hotel> hotels = new ArrayList<>();
        for (DataSet.Hotel hotel : data.hotels) {
            boolean there;
            if (!place.hotelKeys.isEmpty()) {
                there = place.hotelKeys.contains(hotel.hotelKey);
            } else if (place.hotelName != null) {
                there = contains(hotel.name, place.hotelName);
            } else if (place.city != null) {
                there = hotel.locationId == place.city.locationId;
            } else {
                there = distance(place.center, hotel) <= place.perimeterKm * 1000;
            }
            if (!there
                    || criterion.getMinCategory() != null && hotel.category < criterion.getMinCategory()
                    || criterion.getMaxCategory() != null && criterion.getMaxCategory() > 0 && hotel.category > criterion.getMaxCategory()
                    || criterion.getMinAverageRating() != null && averageRating(hotel.hotelKey) < criterion.getMinAverageRating()
                    || !Wire.list(criterion.getHotelChainKeys()).isEmpty() && !criterion.getHotelChainKeys().contains(hotel.chainKey)
                    || !hotel.amenities.containsAll(Wire.list(criterion.getAmenityKeys()))
                    || criterion.getHotelName() != null && !criterion.getHotelName().isEmpty() && place.hotelName == null
                    && !contains(hotel.name, criterion.getHotelName())) {
                continue;
            }
            hotels.add(hotel);
        }
        return hotels;
    }

    interface Price<T> {
        double of(T item);
    }

    /** Orders by the first order criterion: price, name, rating, distance, category or recommendation. */
    <T> void sort(List<T> items, List<HRSHotelOrderCriterion> order, final Place place, final Price<T> price) {
        if (order == null || order.isEmpty() || order.get(0).getOrderKey() == null) {
            return;
        }
        final String key = order.get(0).getOrderKey();
        Comparator<T> comparator = new Comparator<T>() {
            @Override
            public int compare(T a, T b) {
                HRSHotel ha = hotelOf(a);
                HRSHotel hb = hotelOf(b);
                switch (key) {
                    case "price":
                        return price != null ? Double.compare(price.of(a), price.of(b)) : 0;
                    case "hotelName":
                        return ha.getHotelName().compareToIgnoreCase(hb.getHotelName());
                    case "averageRating":
                        return Double.compare(firstRating(ha), firstRating(hb));
                    case "distance":
                        return Integer.compare(locationDistance(ha), locationDistance(hb));
                    case "category":
                        return Integer.compare(ha.getCategory(), hb.getCategory());
                    case "locationHrsRecommendationElseDistance":
                        if (place.city == null && place.center != null) {
                            return Integer.compare(locationDistance(ha), locationDistance(hb));
                        }
                        return Integer.compare(ha.getRecommendationIndex(), hb.getRecommendationIndex());
                    default:
                        return Integer.compare(ha.getRecommendationIndex(), hb.getRecommendationIndex());
                }
            }
        };
        Collections.sort(items, "descending".equals(order.get(0).getOrderDirection()) ? Collections.reverseOrder(comparator) : comparator);
    }

    static HRSHotel hotelOf(Object item) {
        return item instanceof HRSHotelAvailHotelOffer ? ((HRSHotelAvailHotelOffer) item).getHotel() : ((HRSHotelSearchHotel) item).getHotel();
    }

    static double firstRating(HRSHotel hotel) {
        return hotel.getRatings().isEmpty() ? 0 : hotel.getRatings().get(0).getAverageRating();
    }

    static int locationDistance(HRSHotel hotel) {
        for (HRSHotelDistance distance : hotel.getDistances()) {
            if ("location".equals(distance.getTargetKey().getValue())) {
                return distance.getDistance();
            }
        }
        return 0;
    }

    /** firstResult skips, maxResults caps the list. */
    static <T> List<T> page(List<T> items, HRSHotelSearchCriterion criterion) {
        int first = criterion.getFirstResult() != null ? Math.max(0, criterion.getFirstResult()) : 0;
        int max = criterion.getMaxResults() != null && criterion.getMaxResults() > 0 ? criterion.getMaxResults() : items.size();
        return new ArrayList<>(items.subList(Math.min(first, items.size()), Math.min(items.size(), first + max)));
    }

    // ---- details

    HRSHotelDetailAvailResponse detailAvail(HRSHotelDetailAvailRequest request, String currency) throws ServiceError {
        DataSet.Hotel hotel = hotelOrError(request.getHotelKey());
        HRSHotelAvailCriterion avail = request.getAvailCriterion();
        HRSHotelDetailAvailHotelOffer offer = new HRSHotelDetailAvailHotelOffer();
        offer.setHotelKey(hotel.hotelKey);
        offer.setHotelDetail(detail(hotel, request, request.getPictureCriterion()));
        HRSHotelDetailAvailResponse response = new HRSHotelDetailAvailResponse();
        response.setDetailAvailHotelOffer(offer);
        if (avail == null) {
            // a request without a stay asks for the hotel's details only, for the hotel's deal
            // period or else the default stay of one night from today
            boolean deal = false;
            for (DataSet.Rate rate : hotel.rates) {
                deal |= rate.hrsDeal;
            }
            response.setFrom(LocalDate.now().toString());
            response.setTo(LocalDate.now().plusDays(deal ? DEAL_DAYS - 1 : 1).toString());
            return response;
        }
        Stay stay = new Stay(avail.getFrom(), avail.getTo());
        for (HRSHotelAvailRoomCriterion room : roomsOf(avail)) {
            HRSHotelRoomOfferDetail roomOffer = new HRSHotelRoomOfferDetail();
            roomOffer.setRoom(room);
            roomOffer.setOfferDetails(offersFor(hotel, room, stay, currency, Wire.list(request.getGenericCriteria())));
            offer.getRoomOfferDetails().add(roomOffer);
        }
        response.setFrom(avail.getFrom());
        response.setTo(avail.getTo());
        return response;
    }

    DataSet.Hotel hotelOrError(String hotelKey) throws ServiceError {
        DataSet.Hotel hotel = data.hotel(hotelKey);
        if (hotel == null) {
            throw new ServiceError(10102, "Unknown hotel " + hotelKey);
        }
        return hotel;
    }

    /** The hotel with its details; media, ratings and equipment as the request's criteria ask. */
    HRSHotelDetail detail(DataSet.Hotel hotel, HRSRequest request, HRSHotelPictureCriterion pictures) {
        HRSHotelDetail detail = (HRSHotelDetail) hotel(new HRSHotelDetail(), hotel, new Place(), pictures, true);
        if (!has(request, "returnMedia")) {
            detail.getMedia().clear();
        }
        if (!has(request, "returnRatings")) {
            detail.getRatings().clear();
        }
        detail.setPhone(hotel.phone);
        detail.setEmail(hotel.email);
        detail.setCheckInEarliest(hotel.checkIn);
        detail.setCheckOutLatest(hotel.checkOut);
        detail.setReception1From(hotel.reception.get(0));
        detail.setReception1To(hotel.reception.get(1));
        detail.setReceptionWeekend1From(hotel.receptionWeekend.get(0));
        detail.setReceptionWeekend1To(hotel.receptionWeekend.get(1));
        for (String card : hotel.creditCards) {
            HRSCreditCardOrganisationType type = new HRSCreditCardOrganisationType();
            type.setValue(card);
            detail.getAcceptedCreditCards().add(type);
        }
        if (has(request, "returnEquipments") || has(request, "returnHotelDescriptions")) {
            for (DataSet.FreeService service : hotel.freeServices) {
                HRSHotelEquipment equipment = new HRSHotelEquipment();
                equipment.setAmenityKey(service.amenityKey);
                equipment.setDescription(service.description);
                detail.getFreeServices().add(equipment);
            }
        }
        return detail;
    }

    HRSHotel hotel(HRSHotel wire, DataSet.Hotel hotel, Place place, HRSHotelPictureCriterion pictures, boolean full) {
        DataSet.City city = data.city(hotel.locationId);
        wire.setHotelName(hotel.name);
        wire.setHotelChain(hotel.chain);
        wire.setHotelChainKey(hotel.chainKey);
        wire.setCategory(hotel.category);
        wire.setStreet(hotel.street);
        wire.setPostalCode(hotel.postalCode);
        wire.setCity(city.name);
        wire.setDistrict(hotel.district);
        wire.setRegion(city.region);
        wire.setIso3Country(city.iso3Country);
        wire.setLocationId(city.locationId);
        wire.setUtcOffsetMinutes(hotel.utcOffsetMinutes);
        wire.setGeoPosition(position(hotel.latitude, hotel.longitude));
        wire.setRecommendationIndex(hotel.recommendationIndex);
        wire.setTopQualitySeal(hotel.topQualitySeal);
        wire.setParking(hotel.amenities.contains("parking"));
        wire.setRestaurant(hotel.amenities.contains("restaurant"));
        wire.setWellness(hotel.amenities.contains("wellness"));
        wire.setNoSmokingRoom(hotel.amenities.contains("nonSmoking"));
        wire.setPromoHotel(false);
        if (place.center != null) {
            wire.getDistances().add(distance("location", distance(place.center, hotel)));
        }
        wire.getDistances().add(distance("cityCenter", distance(position(city.latitude, city.longitude), hotel)));
        if (full) {
            for (DataSet.Photo photo : hotel.photos) {
                HRSHotelPicture picture = picture(hotel, photo, pictures != null ? pictures.getPictureConfiguration() : null);
                HRSHotelMedia media = new HRSHotelMedia();
                HRSHotelMediaType type = new HRSHotelMediaType();
                type.setValue("picture");
                media.setType(type);
                media.setMediaId(picture.getPictureId());
                media.setMediaURL(picture.getUrl());
                media.setLocation(photo.location);
                media.setMainMedia(photo.main);
                wire.getMedia().add(media);
            }
            wire.getRatings().addAll(summaries(hotel.hotelKey));
        }
        return wire;
    }

    static HRSHotelDistance distance(String target, int meters) {
        HRSHotelDistance distance = new HRSHotelDistance();
        HRSHotelDistanceTargetKey key = new HRSHotelDistanceTargetKey();
        key.setValue(target);
        distance.setTargetKey(key);
        distance.setDistance(meters);
        return distance;
    }

    // ---- offers and prices

    static List<HRSHotelAvailRoomCriterion> roomsOf(HRSHotelAvailCriterion avail) throws ServiceError {
        if (avail.getRoomCriteria() == null || avail.getRoomCriteria().isEmpty()) {
            throw new ServiceError(-4500, "no room asked for");
        }
        return avail.getRoomCriteria();
    }

    /** The offers of each rate for one room of the stay, none when the room type is sold out. */
    List<HRSHotelOfferDetail> offersFor(DataSet.Hotel hotel, HRSHotelAvailRoomCriterion room, Stay stay, String currency,
                                        List<HRSGenericData> criteria) {
        List<HRSHotelOfferDetail> offers = new ArrayList<>();
        int left = roomsLeft(hotel, room.getRoomType(), stay);
        if (left <= 0) {
            return offers;
        }
        for (DataSet.Rate rate : hotel.rates) {
            if (has(criteria, "flexOffersOnly") && !rate.flex
                    || has(criteria, "creditCardBookingOnly") && !rate.creditCardOnly) {
                continue;
            }
            HRSHotelOfferDetail offer = offerDetail(hotel, rate, room.getRoomType(), stay, currency);
            offer.setRoomsLeft(left);
            if (has(criteria, "breakfastPriceIncluded") && "exclusive".equals(rate.breakfastType)) {
                // the breakfast goes into the room price
                double perNight = rate.nightPrice(room.getRoomType()) + rate.breakfastPrice;
                offer.setAverageRoomPriceCustomer(price(perNight, currency));
                offer.setAverageRoomPriceHotel(price(perNight, data.hotelCurrency));
                offer.setTotalPriceCustomer(price(perNight * stay.nights(), currency));
                offer.setTotalPriceHotel(price(perNight * stay.nights(), data.hotelCurrency));
            }
            offers.add(offer);
        }
        return offers;
    }

    /** Rooms of this type not yet booked on any night of the stay. */
    int roomsLeft(DataSet.Hotel hotel, String roomType, Stay stay) {
        DataSet.Room room = hotel.room(roomType);
        if (room == null) {
            return 0;
        }
        int booked = 0;
        for (LocalDate night = stay.from; night.isBefore(stay.to); night = night.plusDays(1)) {
            booked = Math.max(booked, book.roomsBooked(hotel.hotelKey, roomType, night));
        }
        return room.count - booked;
    }

    /** The offer of one rate for one room and the stay; its key names all of them. */
    HRSHotelOfferDetail offerDetail(DataSet.Hotel hotel, DataSet.Rate rate, String roomType, Stay stay, String currency) {
        DataSet.Room room = hotel.room(roomType);
        double perNight = rate.nightPrice(roomType);
        int nights = stay.nights();
        HRSHotelOfferDetail offer = new HRSHotelOfferDetail();
        offer.setOfferKey(offerKey(hotel.hotelKey, rate.rateKey, roomType, stay));
        offer.setSoapOfferId(offer.getOfferKey());
        HRSHotelRoomDescription description = new HRSHotelRoomDescription();
        HRSHotelRoomDescriptionType descriptionType = new HRSHotelRoomDescriptionType();
        descriptionType.setValue(room.descriptionType);
        description.setRoomDescriptionType(descriptionType);
        description.setRoomDescription(room.description);
        description.setRoomDescriptionDetailsShort(room.detailsShort);
        description.setRoomDescriptionDetailsLong(room.detailsLong);
        offer.getRoomDescriptions().add(description);
        offer.setAverageRoomPriceCustomer(price(perNight, currency));
        offer.setAverageRoomPriceHotel(price(perNight, data.hotelCurrency));
        offer.setTotalPriceCustomer(price(perNight * nights, currency));
        offer.setTotalPriceHotel(price(perNight * nights, data.hotelCurrency));
        offer.setBreakfastType(rate.breakfastType);
        if ("exclusive".equals(rate.breakfastType)) {
            offer.setAverageBreakfastPriceCustomer(price(rate.breakfastPrice, currency));
            offer.setAverageBreakfastPriceHotel(price(rate.breakfastPrice, data.hotelCurrency));
        }
        offer.setIncludedRebateType(rate.rebateType);
        offer.setIncludedRebatePercent(rate.rebatePercent);
        offer.setFlexOffer(rate.flex);
        offer.setBasicOffer(!rate.flex && !rate.hrsDeal);
        offer.setHrsDeal(rate.hrsDeal);
        offer.setPrepayRate(rate.prepay);
        offer.setCreditCardReservationOnly(rate.creditCardOnly);
        offer.setCreditCardSecurityCodeRequired(rate.creditCardOnly);
        offer.setGuaranteedReservationOnly(rate.prepay);
        offer.setAveragePrepaymentPercent(rate.prepay ? 100.0 : 0.0);
        String deadline = cancellationDeadline(rate, stay);
        offer.setCancelable(deadline != null);
        offer.setNonRefundableRate(rate.cancelDaysBefore < 0);
        offer.setCancellationDeadline(deadline);
        offer.setAverageCancellationFeePercent(deadline != null ? 0.0 : 100.0);
        offer.setCheckInLatest("22:00");
        HRSHotelRate hotelRate = new HRSHotelRate();
        hotelRate.setRateKey(rate.rateKey);
        hotelRate.setRateLabel(rate.label);
        hotelRate.setFrom(stay.from.toString());
        hotelRate.setTo(stay.to.toString());
        hotelRate.setRoomPriceCustomer(price(perNight, currency));
        hotelRate.setRoomPriceHotel(price(perNight, data.hotelCurrency));
        hotelRate.setRoomPriceType("perNight");
        hotelRate.setBreakfastType(rate.breakfastType);
        hotelRate.setBreakfastPriceCustomer(offer.getAverageBreakfastPriceCustomer());
        hotelRate.setBreakfastPriceHotel(offer.getAverageBreakfastPriceHotel());
        hotelRate.setPrepaymentPercent(offer.getAveragePrepaymentPercent());
        hotelRate.setCancellationFeePercent(offer.getAverageCancellationFeePercent());
        offer.getRates().add(hotelRate);
        double cityTax = data.city(hotel.locationId).cityTaxPercent;
        if (cityTax > 0) {
            HRSHotelTaxesAndFees taxes = new HRSHotelTaxesAndFees();
            HRSHotelTaxAndFeeDetail tax = new HRSHotelTaxAndFeeDetail();
            tax.setTaxAndFeeType("cityTax");
            tax.setAmountTotalCustomer(price(perNight * nights * cityTax / 100, currency));
            taxes.getTaxAndFeeDetails().add(tax);
            offer.setTaxesAndFees(taxes);
        }
        return offer;
    }

    static String offerKey(String hotelKey, String rateKey, String roomType, Stay stay) {
        return hotelKey + "|" + rateKey + "|" + roomType + "|" + stay.from + "|" + stay.to;
    }

    /** The last moment of free cancellation: 18:00 on the day cancelDaysBefore ahead of arrival, null for none. */
    static String cancellationDeadline(DataSet.Rate rate, Stay stay) {
        if (rate.cancelDaysBefore < 0) {
            return null;
        }
        return stay.from.minusDays(rate.cancelDaysBefore) + "T18:00:00.000+0000";
    }

    static HRSHotelOffer toOffer(HRSHotelOfferDetail detail) {
        HRSHotelOffer offer = new HRSHotelOffer();
        offer.setRoomDescriptions(detail.getRoomDescriptions());
        offer.setAveragePriceCustomer(detail.getAverageRoomPriceCustomer());
        offer.setAveragePriceHotel(detail.getAverageRoomPriceHotel());
        offer.setMinAveragePriceCustomer(detail.getAverageRoomPriceCustomer());
        offer.setMinAveragePriceHotel(detail.getAverageRoomPriceHotel());
        offer.setTotalPriceCustomer(detail.getTotalPriceCustomer());
        offer.setTotalPriceHotel(detail.getTotalPriceHotel());
        offer.setBreakfastType(detail.getBreakfastType());
        offer.setAverageBreakfastPriceCustomer(detail.getAverageBreakfastPriceCustomer());
        offer.setAverageBreakfastPriceHotel(detail.getAverageBreakfastPriceHotel());
        offer.setIncludedRebateType(detail.getIncludedRebateType());
        offer.setIncludedRebatePercent(detail.getIncludedRebatePercent());
        offer.setFlexOffer(detail.getFlexOffer());
        offer.setBasicOffer(detail.getBasicOffer());
        offer.setHrsDeal(detail.getHrsDeal());
        offer.setPrepayRate(detail.getPrepayRate());
        offer.setCreditCardReservationOnly(detail.getCreditCardReservationOnly());
        offer.setCreditCardSecurityCodeRequired(detail.getCreditCardSecurityCodeRequired());
        offer.setRoomsLeft(detail.getRoomsLeft());
        offer.setCancellationDeadline(detail.getCancellationDeadline());
        offer.setTaxesAndFees(detail.getTaxesAndFees());
        offer.setSoapOfferId(detail.getSoapOfferId());
        return offer;
    }

    /** The customer currency the request's locale asks for, if the data set has its rate. */
    String currency(HRSRequest request) {
        String asked = request.getLocale() != null ? request.getLocale().getIsoCurrency() : null;
        return asked != null && data.exchangeRates.containsKey(asked) ? asked : data.hotelCurrency;
    }

    /** An amount given in the hotel currency, gross, in the given currency with its net part. */
    HRSPrice price(double hotelAmount, String currency) {
        double gross = Math.round(hotelAmount * data.exchangeRates.get(currency) * 100) / 100.0;
        HRSPrice price = new HRSPrice();
        price.setGrossAmount(gross);
        price.setNetAmount(Math.round(gross / (1 + data.vatPercent / 100) * 100) / 100.0);
        price.setIsoCurrency(currency);
        return price;
    }

    // ---- deals

    /** One entry a day from..to: the cheapest HRS deal of a single and a double room, or their availability. */
    HRSHotelDealsResponse deals(HRSHotelDealsRequest request, String currency) throws ServiceError {
        DataSet.Hotel hotel = hotelOrError(request.getHotelKey());
        LocalDate from;
        LocalDate to;
        try {
            from = LocalDate.parse(request.getFrom().substring(0, 10));
            to = LocalDate.parse(request.getTo().substring(0, 10));
        } catch (RuntimeException e) {
            throw new ServiceError(-4500, "3601: invalid dates");
        }
        HRSHotelDealsResponse response = new HRSHotelDealsResponse();
        for (LocalDate day = from; !day.isAfter(to) && day.isBefore(from.plusDays(366)); day = day.plusDays(1)) {
            HRSHotelDeal deal = new HRSHotelDeal();
            deal.setHotelDealDate(day + "T00:00:00.000+0000");
            if (!Boolean.FALSE.equals(request.getSingleRoom())) {
                deal.setSingleRoomDeal(dealRoom(hotel, "single", day, currency, request.getReturnPrices()));
            }
            if (!Boolean.FALSE.equals(request.getDoubleRoom())) {
                deal.setDoubleRoomDeal(dealRoom(hotel, "double", day, currency, request.getReturnPrices()));
            }
            response.getHotelDeals().add(deal);
        }
        return response;
    }

    HRSHotelDealRoom dealRoom(DataSet.Hotel hotel, String roomType, LocalDate day, String currency, Boolean withPrice) {
        HRSHotelDealRoom room = new HRSHotelDealRoom();
        DataSet.Room kind = hotel.room(roomType);
        boolean free = kind != null && kind.count > book.roomsBooked(hotel.hotelKey, roomType, day);
        DataSet.Rate cheapest = null;
        for (DataSet.Rate rate : hotel.rates) {
            if (rate.hrsDeal && (cheapest == null || rate.nightPrice(roomType) < cheapest.nightPrice(roomType))) {
                cheapest = rate;
            }
        }
        room.setRoomAvailabilityType(!free ? "notAvailable" : cheapest != null ? "hrsDeal" : "available");
        if (free && cheapest != null && !Boolean.FALSE.equals(withPrice)) {
            room.setRoomPriceCustomer(price(cheapest.nightPrice(roomType), currency));
        }
        return room;
    }

    // ---- media

    HRSHotelPicturesResponse pictures(HRSHotelPicturesRequest request) throws ServiceError {
        HRSHotelPicturesResponse response = new HRSHotelPicturesResponse();
        for (String hotelKey : Wire.list(request.getHotelKeys())) {
            DataSet.Hotel hotel = hotelOrError(hotelKey);
            HRSHotelPictures pictures = new HRSHotelPictures();
            pictures.setHotelKey(hotelKey);
            for (DataSet.Photo photo : hotel.photos) {
                pictures.getPictures().add(picture(hotel, photo, request.getPictureConfiguration()));
            }
            response.getHotelPictures().add(pictures);
        }
        return response;
    }

    /** A photo scaled as the configuration asks: fitted into its box, enlarged only where allowed. */
    HRSHotelPicture picture(DataSet.Hotel hotel, DataSet.Photo photo, HRSHotelPictureConfiguration configuration) {
        int width = photo.width;
        int height = photo.height;
        if (configuration != null && (configuration.getWidth() != null || configuration.getHeight() != null)) {
            double scaleX = configuration.getWidth() != null ? configuration.getWidth() / (double) width : Double.MAX_VALUE;
            double scaleY = configuration.getHeight() != null ? configuration.getHeight() / (double) height : Double.MAX_VALUE;
            double scale = Math.min(scaleX, scaleY);
            if (scale < 1 || Boolean.TRUE.equals(configuration.getScaleUpToRequestedSize())) {
                width = (int) Math.round(width * scale);
                height = (int) Math.round(height * scale);
            }
        }
        HRSHotelPicture picture = new HRSHotelPicture();
        picture.setPictureId(hotel.hotelKey + "-" + photo.id);
        picture.setLocation(photo.location);
        picture.setWidth(width);
        picture.setHeight(height);
        picture.setUrl(baseUrl + "media/" + hotel.hotelKey + "/" + photo.id + ".png?w=" + width + "&h=" + height);
        return picture;
    }

    HRSHotelVideosResponse videos(HRSHotelVideosRequest request) throws ServiceError {
        DataSet.Hotel hotel = hotelOrError(request.getHotelKey());
        HRSHotelVideosResponse response = new HRSHotelVideosResponse();
        for (int i = 0; i < hotel.videos.size(); i++) {
            DataSet.Video video = hotel.videos.get(i);
            HRSHotelVideo wire = new HRSHotelVideo();
            wire.setVideoType(video.videoType);
            wire.setDurationMillis(video.durationMillis);
            wire.setLowDefinitionURL(baseUrl + "media/" + hotel.hotelKey + "/video" + (i + 1) + "-low." + video.videoType);
            wire.setHighDefinitionURL(baseUrl + "media/" + hotel.hotelKey + "/video" + (i + 1) + "-high." + video.videoType);
            response.getVideos().add(wire);
        }
        return response;
    }

    // ---- ratings

    synchronized HRSHotelRatingsResponse ratings(HRSHotelRatingsRequest request) throws ServiceError {
        hotelOrError(request.getHotelKey());
        List<HRSHotelUserRating> all = ratings.get(request.getHotelKey());
        HRSHotelRatingsResponse response = new HRSHotelRatingsResponse();
        response.setUserRatingCount(all.size());
        int max = request.getMaxResults() != null && request.getMaxResults() > 0 ? request.getMaxResults() : all.size();
        // the newest first
        for (int i = all.size() - 1; i >= 0 && response.getUserRatings().size() < max; i--) {
            response.getUserRatings().add(all.get(i));
        }
        return response;
    }

    synchronized void saveRating(HRSMyHRSHotelRatingSaveRequest request) {
        HRSHotelUserRating rating = new HRSHotelUserRating();
        rating.setRatingPersonType(request.getRatingPersonType());
        rating.setRatingDate(LocalDate.now().toString());
        int sum = 0;
        int count = 0;
        for (HRSHotelRatingVote vote : Wire.list(request.getRatingVotes())) {
            rating.getRatingVotes().add(vote(vote.getRatingType(), vote.getRatingValue()));
            if (SCORED.contains(vote.getRatingType()) && vote.getRatingValue() != null) {
                sum += vote.getRatingValue();
                count++;
            }
        }
        if (count > 0 && score(rating, "average") == null) {
            rating.getRatingVotes().add(0, vote("average", Math.round(sum / (float) count)));
        }
        for (HRSHotelRatingText text : Wire.list(request.getRatingTexts())) {
            addText(rating, text.getRatingTextType(), text.getText(), null);
        }
        ratings.get(request.getHotelKey()).add(rating);
    }

    /**
     * The rating summaries of a hotel: for all guests ("average") and for each kind of guest, the
     * mean of each vote type, with the share of guests who recommend the hotel. The overall one comes first.
     */
    synchronized List<HRSHotelRating> summaries(String hotelKey) {
        List<HRSHotelUserRating> all = ratings.get(hotelKey);
        Map<String, List<HRSHotelUserRating>> groups = new LinkedHashMap<>();
        groups.put("average", all);
        for (HRSHotelUserRating rating : all) {
            if (!groups.containsKey(rating.getRatingPersonType())) {
                groups.put(rating.getRatingPersonType(), new ArrayList<HRSHotelUserRating>());
            }
            if (!"average".equals(rating.getRatingPersonType())) {
                groups.get(rating.getRatingPersonType()).add(rating);
            }
        }
        List<HRSHotelRating> summaries = new ArrayList<>();
        for (Map.Entry<String, List<HRSHotelUserRating>> group : groups.entrySet()) {
            if (group.getValue().isEmpty()) {
                continue;
            }
            int recommend = 0;
            int recommendVotes = 0;
            for (HRSHotelUserRating rating : group.getValue()) {
                Integer value = score(rating, "hotelRecommendation");
                if (value != null) {
                    recommendVotes++;
                    recommend += value;
                }
            }
            for (String type : SCORED) {
                double sum = 0;
                int count = 0;
                for (HRSHotelUserRating rating : group.getValue()) {
                    Integer value = score(rating, type);
                    if (value != null) {
                        sum += value;
                        count++;
                    }
                }
                if (count > 0) {
                    HRSHotelRating summary = new HRSHotelRating();
                    summary.setRatingType(type);
                    summary.setRatingPersonType(group.getKey());
                    summary.setAverageRating(Math.round(sum / count * 10) / 10.0);
                    summary.setRatingCount(count);
                    summary.setRecommendationRatePercent(recommendVotes > 0 ? Double.valueOf(Math.round(100.0 * recommend / recommendVotes)) : null);
                    summaries.add(summary);
                }
            }
        }
        return summaries;
    }

    double averageRating(String hotelKey) {
        List<HRSHotelRating> summaries = summaries(hotelKey);
        return summaries.isEmpty() ? 0 : summaries.get(0).getAverageRating();
    }

    static Integer score(HRSHotelUserRating rating, String type) {
        for (HRSHotelRatingVote vote : rating.getRatingVotes()) {
            if (type.equals(vote.getRatingType())) {
                return vote.getRatingValue();
            }
        }
        return null;
    }

    static HRSHotelRatingVote vote(String type, Integer value) {
        HRSHotelRatingVote vote = new HRSHotelRatingVote();
        vote.setRatingType(type);
        vote.setRatingValue(value);
        return vote;
    }

    static void addText(HRSHotelUserRating rating, String type, String text, String commentary) {
        if (text != null && !text.isEmpty()) {
            HRSHotelUserRatingText ratingText = new HRSHotelUserRatingText();
            ratingText.setRatingTextType(type);
            ratingText.setText(text);
            ratingText.setHotelierCommentary(commentary);
            rating.getRatingTexts().add(ratingText);
        }
    }

    // ---- helpers

    static boolean has(HRSRequest request, String criterion) {
        return has(Wire.list(request.getGenericCriteria()), criterion);
    }

    static boolean has(List<HRSGenericData> criteria, String criterion) {
        for (HRSGenericData data : criteria) {
            if (criterion.equals(data.getKey()) && "true".equalsIgnoreCase(data.getValue())) {
                return true;
            }
        }
        return false;
    }

    static boolean contains(String text, String part) {
        return text.toLowerCase(Locale.ROOT).contains(part.trim().toLowerCase(Locale.ROOT));
    }

    static HRSGeoPosition position(double latitude, double longitude) {
        HRSGeoPosition position = new HRSGeoPosition();
        position.setLatitude(latitude);
        position.setLongitude(longitude);
        return position;
    }

    /** Great-circle distance in metres. */
    static int distance(HRSGeoPosition from, DataSet.Hotel hotel) {
        double lat1 = Math.toRadians(from.getLatitude());
        double lat2 = Math.toRadians(hotel.latitude);
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(hotel.longitude - from.getLongitude());
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return (int) Math.round(6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }
}
