/*
 * Backs the hotel services card. setAmenities stores the service entries and shows the card only
 * when the list has at least one entry. The bound text getter renders their names as a bulleted
 * list. Setting the list fires only the card-visibility property, and the text is rebuilt each
 * time it is read.
 */
package com.garnolor.android.hoteldetail.information.allinformation;

import com.garnolor.android.R;
import com.garnolor.android.common.model.hoteldetail.amenity.HotelAmenity;
import com.garnolor.android.common.presentationmodel.PresentationModel;

import java.util.List;

import unnamed.BindingAnnotations;
import unnamed.CommonUtils;
import unnamed.BulletSpan;
import unnamed.SpannableListBuilder;

public class HotelInformationHotelServicesPresentationModel extends PresentationModel {

    public boolean cardVisible;
    public transient List<HotelAmenity> amenities;

    public HotelInformationHotelServicesPresentationModel() {
    }

    public void setAmenities(final List<HotelAmenity> amenities) {
        this.amenities = amenities;
        // A null list and an empty list both hide the card.
        setCardVisible(amenities != null && amenities.size() > 0);

    }

    @BindingAnnotations.PropertyBinding(id = R.id.text_view, property = GETTER_PROPERTY)
    public CharSequence getHotelServicesText() {
        if (CommonUtils.isEmptyCollection(amenities)) {
            return "";
        }
        // Builds the list anew on every call from each entry's name, spaced by empty_line_size,
        // with a supplier that creates a new BulletSpan each time it is called.
        return SpannableListBuilder.build(amenities, HotelAmenity::getName, presenter.getDimensionPixelSize(R.dimen.empty_line_size),
                () -> new BulletSpan(presenter.getDimensionPixelSize(R.dimen.bullet_gap)));
    }

    @BindingAnnotations.BooleanBinding(id = R.id.card, property = "property_card_visible")
    public boolean isCardVisible() {
        return cardVisible;
    }

    public final void setCardVisible(boolean cardVisible) {
        this.cardVisible = cardVisible;
        firePropertyChange("property_card_visible");
    }

    private final static String GETTER_PROPERTY = "property_top_amenities";

    public static final long serialVersionUID = 7213221473739874578L;

}
