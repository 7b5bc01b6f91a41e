/*
 * Holds three visibility flags, set together by updateVisibility, which the binding annotations
 * read to show or hide the offer page's fragments.
 */
package com.garnolor.android.hoteldetail.offer;

import com.garnolor.android.R;
import com.garnolor.android.common.presentationmodel.PresentationModel;

import unnamed.BindingAnnotations;

/**
 * Which parts of the offer page show: the smart hotel part for a smart hotel with a venue for
 * mobile check-in, the benefits when the hotel has a description, the ratings when it is rated.
 */
public class HotelOfferPresentationModel extends PresentationModel<Object> {

    /**
     * Held fixed for the model's serialized form.
     */
    public static final long serialVersionUID = -1062618873367313373L;

    public boolean smartHotelVisible;
    public boolean benefitsVisible;
    public boolean ratingsVisible;

    public void updateVisibility(boolean isSmartHotel, boolean hasInfoText, boolean hasVenueId, boolean hasRating) {
        // The smart hotel part needs both flags: a smart hotel without a venue id stays hidden.
        this.smartHotelVisible = isSmartHotel && hasVenueId;
        this.benefitsVisible = hasInfoText;
        this.ratingsVisible = hasRating;
        // The events fire only after all three flags are set, and each name must match the
        // property of its binding, or that view keeps its old visibility.
        firePropertyChange("offer_smarthotel_visible");
        firePropertyChange("offer_benefits_visible");
        firePropertyChange("offer_ratings_visible");
    }

    @BindingAnnotations.BooleanBinding(id = R.id.hotel_offer_smarthotel_fragment, property = "offer_smarthotel_visible")
    public boolean isSmartHotelVisible() {
        return smartHotelVisible;
    }

    @BindingAnnotations.BooleanBinding(id = R.id.hotel_offer_benefits_fragment, property = "offer_benefits_visible")
    public boolean isBenefitsVisible() {
        return benefitsVisible;
    }

    @BindingAnnotations.BooleanBinding(id = R.id.hotel_offer_rating_fragment, property = "offer_ratings_visible")
    public boolean isRatingsVisible() {
        return ratingsVisible;
    }
}
