/*
 * Maps an answer of the hotel service into the app's hotel model. convert turns a whole answer
 * into a model. applyHotelDetail is the shared step: it copies the single fields, then hands the
 * lists to the final helpers for distances, media, ratings, free services and top amenities. The
 * helpers write straight into the model and overwrite what it held. Only the recommendation,
 * position, header picture, and rating with its count keep their old values when the answer lacks
 * them.
 */
package unnamed;

import com.garnolor.android.common.model.Distance;
import com.garnolor.android.common.model.GeoPosition;
import com.garnolor.android.common.model.hoteldetail.Equipment;
import com.garnolor.android.common.model.hoteldetail.HotelDetailsModel;
import com.garnolor.android.common.model.hoteldetail.HotelEquipmentModel;
import com.garnolor.android.common.model.hoteldetail.HotelMedia;
import com.garnolor.android.common.model.ratings.RatingsSummary;
import com.garnolor.android.common.soapcore.baseclasses.HRSCreditCardOrganisationType;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelDetail;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelDistance;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelEquipment;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelMedia;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelRating;
import com.garnolor.android.common.soapcore.baseclasses.response.base.HRSResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Turns an answer of the hotel service into the app's model. The hotel's own data (address,
 * position, pictures, ratings, distances, reception times, free services) is copied the same way
 * for every kind of answer that carries a hotel detail.
 */
public abstract class BaseResponseConverter {

    /** Codes of the top amenities the detail answer tells (see getTopAmenities). */
    public static final int TOP_AMENITY_PARKING = 3;
    public static final int TOP_AMENITY_RESTAURANT = 7;
    public static final int TOP_AMENITY_NON_SMOKING_ROOM = 16;

    public abstract Object convert(HRSResponse response);

    /**
     * Copies the hotel detail into the model; a null detail leaves the model as it is.
     */
    public void applyHotelDetail(HotelDetailsModel model, HRSHotelDetail detail) {
        if (detail == null) {
            return;
        }
        model.setHotelName(detail.getHotelName());
        model.setHotelChain(detail.getHotelChain());
        model.setHotelChainKey(detail.getHotelChainKey());
        // A missing category gives 0 stars.
        model.setStars(detail.getCategory() != null ? detail.getCategory() : 0);
        model.setStreet(detail.getStreet());
        model.setPostalCode(detail.getPostalCode());
        model.setCity(detail.getCity());
        model.setDistrict(detail.getDistrict());
        model.setRegion(detail.getRegion());
        model.setCountryFlag(detail.getIso3Country());
        model.setLocationId(detail.getLocationId());
        model.setPhone(detail.getPhone());
        model.setEmail(detail.getEmail());
        model.setConichiVenueId(detail.getConichiVenueId());
        // Boolean.TRUE.equals treats a missing seal as false instead of failing on unboxing.
        model.setTopQuality(Boolean.TRUE.equals(detail.getTopQualitySeal()));
        final List<String> cards = new ArrayList<>();
        // Cards whose value is null are dropped. The list is always set, and is empty when no card
        // has a value.
        for (HRSCreditCardOrganisationType card : detail.getAcceptedCreditCards()) {
            if (card.getValue() != null) {
                cards.add(card.getValue());
            }
        }
        model.setAcceptedCreditCards(cards);
        // Set only when present, so a missing index keeps whatever the model had.
        if (detail.getRecommendationIndex() != null) {
            model.setRecommendationLikelihood(detail.getRecommendationIndex());
        }
        // The position needs both coordinates; with one missing, the model's position stays as it
        // was. Both values are narrowed to float.
        if (detail.getGeoPosition() != null && detail.getGeoPosition().getLatitude() != null
                && detail.getGeoPosition().getLongitude() != null) {
            model.setPosition(new GeoPosition(detail.getGeoPosition().getLatitude().floatValue(),
                    detail.getGeoPosition().getLongitude().floatValue()));
        }
        model.setCheckInTime(detail.getCheckInEarliest());
        model.setCheckOutTime(detail.getCheckOutLatest());
        // The plain reception pairs go to the reception times, and the weekend pairs go to
        // setServiceTimes.
        model.setReceptionTimes(detail.getReception1From(), detail.getReception1To(), detail.getReception2From(), detail.getReception2To());
        model.setServiceTimes(detail.getReceptionWeekend1From(), detail.getReceptionWeekend1To(),
                detail.getReceptionWeekend2From(), detail.getReceptionWeekend2To());
        model.setDistances(toDistances(detail.getDistances()));
        applyMedia(model, detail.getMedia());
        applyRatings(model, detail.getRatings());
        // The mapper below is handed the whole model, so it sees the group set here.
        model.setEquipment(toEquipment(detail.getFreeServices()));
        // The equipment groups become the amenity sections the detail pages list.
        HotelAmenityMapper.getInstance().mapEquipment(model);
        model.setTopAmenities(toTopAmenities(detail));
    }

    /**
     * A null list gives an empty one. A missing target key gives a null type, and the third value
     * is always null.
     */
    public final List<Distance> toDistances(List<HRSHotelDistance> distances) {
        final List<Distance> result = new ArrayList<>();
        if (distances != null) {
            for (HRSHotelDistance distance : distances) {
                final String type = distance.getTargetKey() != null ? distance.getTargetKey().getValue() : null;
                result.add(new Distance(type, distance.getDistance(), null));
            }
        }
        return result;
    }

    /**
     * The pictures of the answer; its main picture becomes the header picture.
     */
    public final void applyMedia(HotelDetailsModel model, List<HRSHotelMedia> media) {
        final List<HotelMedia> pictures = new ArrayList<>();
        if (media != null) {
            for (HRSHotelMedia item : media) {
                final String type = item.getType() != null ? item.getType().getValue() : null;
                // Entries without a URL are dropped, as are those whose type contains "video" in
                // any case, for example "VIDEO_360". A null type counts as a picture.
                if (item.getMediaURL() == null || type != null && type.toLowerCase().contains("video")) {
                    continue;
                }
                pictures.add(new HotelMedia.Builder()
                        .setPictureId(item.getMediaId())
                        .setType(HotelMedia.TYPE_PICTURE)
                        .setUrl(item.getMediaURL())
                        .setLocation(item.getLocation())
                        .build());
                // With several main pictures the last one becomes the header; with none, the
                // header picture is left as it was.
                if (Boolean.TRUE.equals(item.getMainMedia())) {
                    model.setHeaderPictureUrl(item.getMediaURL());
                }
            }
        }
        model.setMedia(pictures);
    }

    /**
     * The summaries of the answer. The hotel's rating and number of ratings are those of the
     * "average" summary over all guests (the one without a category, else the largest).
     */
    public final void applyRatings(HotelDetailsModel model, List<HRSHotelRating> ratings) {
        final ArrayList<RatingsSummary> summaries = RatingsSummary.fromResponse(ratings);
        model.setRatings(summaries);
        RatingsSummary overall = null;
        for (RatingsSummary summary : summaries) {
            if (!"average".equals(summary.getRatingType())) {
                continue;
            }
            // && binds tighter than ||. A summary wins when it is the first average, when it has
            // no category (the last such one wins), or when it has more ratings and the current
            // pick has a category. Example: averages A(business, 10), B(no category, 5) and
            // C(family, 50) pick A, then B, and keep B, because C cannot replace an uncategorised
            // pick. On a tie the earlier summary stays.
            if (overall == null || summary.getRatingCategory() == null || summary.getRatingCount() > overall.getRatingCount()
                    && overall.getRatingCategory() != null) {
                overall = summary;
            }
        }
        // With no average summary, the model's rating and count stay as they were.
        if (overall != null) {
            model.setRating(overall.getAverageRating());
            model.setRatingCount(overall.getRatingCount());
        }
    }

    /**
     * The hotel's free services, as an equipment group of type "service".
     */
    public final List<HotelEquipmentModel> toEquipment(List<HRSHotelEquipment> freeServices) {
        // Both returned lists are immutable, so callers must not add to the result.
        if (freeServices == null || freeServices.isEmpty()) {
            return Collections.emptyList();
        }
        final HotelEquipmentModel services = new HotelEquipmentModel("service");
        // Services without an amenity key are skipped. If all of them lack one, the list still
        // holds one empty group.
        for (HRSHotelEquipment equipment : freeServices) {
            if (equipment.getAmenityKey() != null) {
                services.add(new Equipment(equipment.getAmenityKey(), equipment.getDescription()));
            }
        }
        return Collections.singletonList(services);
    }

    /**
     * The flags are checked in a fixed order, so the codes come out ascending, and a null flag
     * counts as false. Example: parking true, restaurant null and non-smoking true give [3, 16].
     */
    public final List<Integer> toTopAmenities(HRSHotelDetail detail) {
        final List<Integer> topAmenities = new ArrayList<>();
        if (Boolean.TRUE.equals(detail.getParking())) {
            topAmenities.add(TOP_AMENITY_PARKING);
        }
        if (Boolean.TRUE.equals(detail.getRestaurant())) {
            topAmenities.add(TOP_AMENITY_RESTAURANT);
        }
        if (Boolean.TRUE.equals(detail.getNoSmokingRoom())) {
            topAmenities.add(TOP_AMENITY_NON_SMOKING_ROOM);
        }
        return topAmenities;
    }
}
