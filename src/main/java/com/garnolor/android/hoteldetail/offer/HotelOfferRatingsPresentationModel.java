/*
 * Holds the ratings list and hotel data that setRatings sets, and derives every bound text from
 * the overall summary, which getOverallRating picks again on each call. setRatings fires all five
 * properties so each bound view rereads its getter; the label array, subtitle provider and layout
 * flags are set separately and fire nothing.
 */
package com.garnolor.android.hoteldetail.offer;

import com.garnolor.android.R;
import com.garnolor.android.common.model.ratings.RatingsSummary;
import com.garnolor.android.common.presentationmodel.PresentationModel;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import unnamed.BindingAnnotations;
import unnamed.RatingsTitleModel;

/**
 * The ratings card of the offer page: the hotel's overall rating with its label (good, very good,
 * excellent), how many guests rated, and a line on the rating; a tap opens the ratings.
 */
public class HotelOfferRatingsPresentationModel extends PresentationModel<HotelOfferRatingsPresentationModel.RatingsClickListener> {

    public static final long serialVersionUID = -3152101476211183412L;

    /** Lowest averages of the labels "very good" and "excellent". */
    public static final double VERY_GOOD = 7.5;
    public static final double EXCELLENT = 8.5;

    /**
     * Transient, so a deserialized model has no ratings, categories or provider: the card hides
     * and the subtitle is empty until they are set again.
     */
    public transient List<RatingsSummary> ratings;
    public transient List<String> categories;
    public transient RatingsSubtitleProvider subtitleProvider;
    public String hotelName;
    public int ratingCount;
    /**
     * Indexed from the lowest label: index 0 below 7.5, index 1 from 7.5, index 2 from 8.5; a
     * replacement array needs at least three entries.
     */
    public String[] ratingLabels = new String[3];
    public boolean landscape;
    public boolean tabletLayout;

    public void setRatingLabels(String[] ratingLabels) {
        this.ratingLabels = ratingLabels;
    }

    public void setSubtitleProvider(RatingsSubtitleProvider subtitleProvider) {
        this.subtitleProvider = subtitleProvider;
    }

    public void setRatingsClickListener(RatingsClickListener listener) {
        setListener(listener);
    }

    public void setLandscape(boolean landscape) {
        this.landscape = landscape;
    }

    public void setTabletLayout(boolean tabletLayout) {
        this.tabletLayout = tabletLayout;
    }

    public void setRatings(List<RatingsSummary> ratings, String hotelName, List<String> categories, int ratingCount) {
        this.ratings = ratings;
        this.hotelName = hotelName;
        this.categories = categories;
        this.ratingCount = ratingCount;
        firePropertyChange("ratings_card_visible");
        firePropertyChange("ratings_average");
        firePropertyChange("ratings_label");
        firePropertyChange("ratings_count");
        firePropertyChange("ratings_subtitle");
    }

    /**
     * The "average" summary over all guests (the one without a category, else the one most guests
     * gave); null without one.
     */
    public final RatingsSummary getOverallRating() {
        RatingsSummary overall = null;
        if (ratings != null) {
            for (RatingsSummary summary : ratings) {
                // A summary without a category always takes over; a categorized one replaces only
                // another categorized one with fewer guests. E.g. average summaries family 40,
                // business 60 and uncategorized 10 give family, then business, then the
                // uncategorized one.
                if ("average".equals(summary.getRatingType()) && (overall == null || summary.getRatingCategory() == null
                        || overall.getRatingCategory() != null && summary.getRatingCount() > overall.getRatingCount())) {
                    overall = summary;
                }
            }
        }
        return overall;
    }

    @BindingAnnotations.BooleanBinding(id = R.id.hotel_offer_ratings_card, property = "ratings_card_visible")
    public boolean isCardVisible() {
        // Shown only with a positive count and an average summary; lacking either one hides the
        // card.
        return ratingCount > 0 && getOverallRating() != null;
    }

    @BindingAnnotations.PropertyBinding(id = R.id.hotel_offer_ratings_average, property = "ratings_average")
    public String getAverageText() {
        final RatingsSummary overall = getOverallRating();
        // One decimal in the default locale, so 7.46 shows as 7.5, or as 7,5 where the comma is
        // the decimal mark.
        return overall == null ? "" : String.format(Locale.getDefault(), "%1.1f", overall.getAverageRating());
    }

    @BindingAnnotations.PropertyBinding(id = R.id.hotel_offer_ratings_label, property = "ratings_label")
    public String getRatingLabel() {
        final RatingsSummary overall = getOverallRating();
        if (overall == null) {
            return "";
        }
        // A rating of 8.5 counts as excellent; 8.4 is very good, and 7.4 falls to the first label.
        if (overall.getAverageRating() >= EXCELLENT) {
            return ratingLabels[2];
        }
        return overall.getAverageRating() >= VERY_GOOD ? ratingLabels[1] : ratingLabels[0];
    }

    @BindingAnnotations.PropertyBinding(id = R.id.hotel_offer_ratings_count, property = "ratings_count")
    public String getRatingCountText() {
        // 42 guests give "(42)"; the count text is built even while the card is hidden.
        return "(" + ratingCount + ")";
    }

    /**
     * The line on the overall rating: the day it stands on, the hotel and the guests it covers.
     */
    @BindingAnnotations.PropertyBinding(id = R.id.hotel_offer_ratings_subtitle, property = "ratings_subtitle")
    public String getSubtitle() {
        final RatingsSummary overall = getOverallRating();
        if (overall == null || subtitleProvider == null) {
            return "";
        }
        // A summary without a category is passed to the provider as "average".
        final String category = overall.getRatingCategory() != null ? overall.getRatingCategory()
                : "average";
        // The date is taken anew on each call, so the subtitle follows the current day.
        return subtitleProvider.getRatingsSubtitle(new RatingsTitleModel(Calendar.getInstance(), hotelName, category));
    }

    @BindingAnnotations.ClickBinding(id = R.id.hotel_offer_ratings_card)
    public void onRatingsCardClicked() {
        // Without a listener a tap does nothing.
        if (listener != null) {
            listener.onRatingsClicked();
        }
    }

    public interface RatingsClickListener {
        void onRatingsClicked();
    }

    public interface RatingsSubtitleProvider {
        String getRatingsSubtitle(RatingsTitleModel title);
    }
}
