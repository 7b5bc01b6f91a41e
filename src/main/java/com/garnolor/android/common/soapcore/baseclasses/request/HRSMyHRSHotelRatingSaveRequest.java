/*
 * Submits a rating of one hotel: the hotel and reservation keys, the public name and rater
 * categories, a flag for external ratings, and two lists holding the individual votes and the
 * texts. All fields are optional for the field-level Simple XML default. The two lists start empty
 * and are written inline, one element per entry.
 */
package com.garnolor.android.common.soapcore.baseclasses.request;

import com.garnolor.android.common.soapcore.baseclasses.HRSHotelRatingText;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelRatingVote;
import com.garnolor.android.common.soapcore.baseclasses.request.base.HRSRequest;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.ElementList;

/**
 * The my hrshotel rating save request sent to the SOAP service; the base class adds credentials,
 * locale, session and generic criteria.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSMyHRSHotelRatingSaveRequest extends HRSRequest {

    private String hotelKey;

    private String reservationKey;

    /**
     * Held as given; this class declares no removePersonalData override, so nothing here clears
     * it.
     */
    private String publicUserName;

    /**
     * ratingPersonType and ratingPersonAgeType are plain strings, and no allowed values are
     * checked here.
     */
    private String ratingPersonType;

    private String ratingPersonAgeType;

    /**
     * Boxed, so null stays distinct from false and means the flag is unset.
     */
    private Boolean externalRating;

    /**
     * Each vote becomes a ratingVotes element and each text a ratingTexts element, with no
     * wrapping element around either list.
     */
    @ElementList(entry = "ratingVotes", inline = true, required = false)
    private List<HRSHotelRatingVote> ratingVotes = new ArrayList<>();

    @ElementList(entry = "ratingTexts", inline = true, required = false)
    private List<HRSHotelRatingText> ratingTexts = new ArrayList<>();

    public HRSMyHRSHotelRatingSaveRequest() {
    }

    public String getHotelKey() {
        return hotelKey;
    }

    public void setHotelKey(String hotelKey) {
        this.hotelKey = hotelKey;
    }

    public String getReservationKey() {
        return reservationKey;
    }

    public void setReservationKey(String reservationKey) {
        this.reservationKey = reservationKey;
    }

    public String getPublicUserName() {
        return publicUserName;
    }

    public void setPublicUserName(String publicUserName) {
        this.publicUserName = publicUserName;
    }

    public String getRatingPersonType() {
        return ratingPersonType;
    }

    public void setRatingPersonType(String ratingPersonType) {
        this.ratingPersonType = ratingPersonType;
    }

    public String getRatingPersonAgeType() {
        return ratingPersonAgeType;
    }

    public void setRatingPersonAgeType(String ratingPersonAgeType) {
        this.ratingPersonAgeType = ratingPersonAgeType;
    }

    public Boolean getExternalRating() {
        return externalRating;
    }

    public void setExternalRating(Boolean externalRating) {
        this.externalRating = externalRating;
    }

    public List<HRSHotelRatingVote> getRatingVotes() {
        return ratingVotes;
    }

    /**
     * Both list setters keep the caller's list by reference and accept null, after which the
     * matching getter returns null.
     */
    public void setRatingVotes(List<HRSHotelRatingVote> ratingVotes) {
        this.ratingVotes = ratingVotes;
    }

    public List<HRSHotelRatingText> getRatingTexts() {
        return ratingTexts;
    }

    public void setRatingTexts(List<HRSHotelRatingText> ratingTexts) {
        this.ratingTexts = ratingTexts;
    }
}
