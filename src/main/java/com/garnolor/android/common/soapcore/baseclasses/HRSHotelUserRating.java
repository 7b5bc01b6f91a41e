/*
 * Holds one rating: who rated, when, the individual votes and the written texts, mapped to XML by
 * field with every element optional.
 */
package com.garnolor.android.common.soapcore.baseclasses;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.ElementList;

/**
 * The hotel user rating element of the SOAP wire model.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSHotelUserRating implements Serializable {

    private String ratingPersonType;

    /**
     * Kept as the raw wire string; no date parsing happens here.
     */
    private String ratingDate;

    /**
     * Each vote is its own ratingVotes sibling element with no wrapper; the list starts empty.
     */
    @ElementList(entry = "ratingVotes", inline = true, required = false)
    private List<HRSHotelRatingVote> ratingVotes = new ArrayList<>();

    /**
     * Uses the same inline scheme with entries named ratingTexts; the getters return these lists
     * directly, so edits made through them change this object.
     */
    @ElementList(entry = "ratingTexts", inline = true, required = false)
    private List<HRSHotelUserRatingText> ratingTexts = new ArrayList<>();

    public HRSHotelUserRating() {
    }

    public String getRatingPersonType() {
        return ratingPersonType;
    }

    public void setRatingPersonType(String ratingPersonType) {
        this.ratingPersonType = ratingPersonType;
    }

    public String getRatingDate() {
        return ratingDate;
    }

    public void setRatingDate(String ratingDate) {
        this.ratingDate = ratingDate;
    }

    public List<HRSHotelRatingVote> getRatingVotes() {
        return ratingVotes;
    }

    public void setRatingVotes(List<HRSHotelRatingVote> ratingVotes) {
        this.ratingVotes = ratingVotes;
    }

    public List<HRSHotelUserRatingText> getRatingTexts() {
        return ratingTexts;
    }

    public void setRatingTexts(List<HRSHotelUserRatingText> ratingTexts) {
        this.ratingTexts = ratingTexts;
    }
}
