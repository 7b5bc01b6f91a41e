/*
 * Turns the rating entries of a service answer into serializable per-guest ratings and derives
 * values from them. Companion.fromResponse builds one HotelUserRating per entry and passes null as
 * reviewer info. Each instance then parses its date string on demand with getDate and reduces its
 * votes to one number with getRating. language is the only field the constructor doesn't set, and
 * it stays null until assigned.
 */
package com.garnolor.android.common.model.ratings;

import com.garnolor.android.common.soapcore.baseclasses.HRSHotelRatingVote;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelUserRating;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelUserRatingText;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * One guest's rating of a hotel: the category of guest who gave it (business or private
 * traveller, ...), the votes per aspect, the guest's comments with the hotelier's replies, and
 * when it was given.
 */
public class HotelUserRating implements Serializable {

    public static final long serialVersionUID = 6370716627131004958L;

    public final String ratingPersonType;
    public final String ratingDate;
    public final String reviewerInfo;
    /**
     * Not final and not set by the constructor, so it stays null until a caller assigns it.
     */
    public String language;
    public final ArrayList<HRSHotelRatingVote> ratingVotes;
    public final ArrayList<HRSHotelUserRatingText> ratingTexts;

    public HotelUserRating(final String ratingPersonType, final String ratingDate, final String reviewerInfo,
                           final List<HRSHotelRatingVote> ratingVotes, final List<HRSHotelUserRatingText> ratingTexts) {
        this.ratingPersonType = ratingPersonType;
        this.ratingDate = ratingDate;
        this.reviewerInfo = reviewerInfo;
        // A given list is copied and a null list becomes an empty one, so getRating and the list
        // getters never see null.
        this.ratingVotes = ratingVotes != null ? new ArrayList<>(ratingVotes) : new ArrayList<>();
        this.ratingTexts = ratingTexts != null ? new ArrayList<>(ratingTexts) : new ArrayList<>();
    }

    public String getRatingPersonType() {
        return ratingPersonType;
    }

    /**
     * The category of guest the rating is listed under.
     */
    public String getRatingType() {
        // getRatingPersonType, getRatingType and getRatingGroup all return ratingPersonType.
        return ratingPersonType;
    }

    public String getRatingGroup() {
        return ratingPersonType;
    }

    /**
     * The day of the rating as the answer gives it (ISO date), or null.
     */
    public String getRatingDate() {
        return ratingDate;
    }

    /**
     * The day of the rating, or null when the answer gives none or an unreadable one.
     */
    public Calendar getDate() {
        if (ratingDate == null) {
            return null;
        }
        // Creates a new Calendar and formatter on each call, because SimpleDateFormat keeps
        // mutable state and a shared instance would need synchronizing.
        final Calendar calendar = Calendar.getInstance();
        try {
            // Locale.US keeps the pattern's digits readable whatever the device locale. parse
            // reads only a leading date, so trailing text such as a time is ignored, and default
            // lenient parsing rolls month 13 into the next year instead of failing.
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(ratingDate));
        } catch (ParseException e) {
            return null;
        }
        // The time of day is midnight, in the device's default time zone.
        return calendar;
    }

    public String getReviewerInfo() {
        return reviewerInfo;
    }

    /**
     * The language the guest wrote in (ISO 639 code), null when unknown.
     */
    public String getLanguage() {
        return language;
    }

    public List<HRSHotelRatingVote> getRatingVotes() {
        return ratingVotes;
    }

    public List<HRSHotelUserRatingText> getRatingTexts() {
        return ratingTexts;
    }

    /**
     * The overall vote: that of the "average" type, else the mean of the votes; null without votes.
     */
    public Double getRating() {
        int sum = 0;
        int count = 0;
        for (final HRSHotelRatingVote vote : ratingVotes) {
            // Votes without a value are skipped, even one of the "average" type, in which case the
            // method falls back to the mean.
            if (vote.getRatingValue() == null) {
                continue;
            }
            if ("average".equals(vote.getRatingType())) {
                // The first valued "average" vote is returned at once, and any sum gathered so far
                // is dropped.
                return vote.getRatingValue().doubleValue();
            }
            sum += vote.getRatingValue();
            count++;
        }
        // The cast comes before the division so the mean keeps its fraction: votes 3 and 4 give 7
        // / 2 = 3.5, not 3. With no valued votes the result is null, not 0.
        return count > 0 ? (double) sum / count : null;
    }

    public static final class Companion {

        /**
         * Holds only static factories, so it can't be instantiated.
         */
        private Companion() {
        }

        /**
         * The ratings of an answer, in a list the caller may change.
         */
        public static List<HotelUserRating> fromResponse(final List<HRSHotelUserRating> userRatings) {
            final List<HotelUserRating> ratings = new ArrayList<>();
            if (userRatings != null) {
                for (final HRSHotelUserRating userRating : userRatings) {
                    // Reviewer info is always null for ratings built here, and the constructor
                    // copies the vote and text lists.
                    ratings.add(new HotelUserRating(userRating.getRatingPersonType(), userRating.getRatingDate(), null,
                            userRating.getRatingVotes(), userRating.getRatingTexts()));
                }
            }
            return ratings;
        }

        public static List<HotelUserRating> fromUserRatings(final List<HRSHotelUserRating> userRatings) {
            // Gives the same result as fromResponse.
            return fromResponse(userRatings);
        }
    }
}
