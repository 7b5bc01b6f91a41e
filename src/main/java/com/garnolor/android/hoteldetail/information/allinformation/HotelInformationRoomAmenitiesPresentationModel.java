/*
 * Backs the room amenities card. setAmenities keeps the list and shows the card only when it holds
 * at least one entry. The bound text getter renders the amenity names as a bulleted list. Only the
 * card-visibility property is fired when the list changes, and the text is built again on each
 * read.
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

public class HotelInformationRoomAmenitiesPresentationModel extends PresentationModel {

    public boolean cardVisible;

    public transient List<HotelAmenity> amenities;

    public HotelInformationRoomAmenitiesPresentationModel() {
    }

    public void setAmenities(final List<HotelAmenity> amenities) {
        this.amenities = amenities;
        // Hides the card for a null list as well as for an empty one.
        setCardVisible(amenities != null && amenities.size() > 0);

    }

    @BindingAnnotations.PropertyBinding(id = R.id.text_view, property = GETTER_PROPERTY)
    public CharSequence getRoomAmenitiesText() {
        if (CommonUtils.isEmptyCollection(amenities)) {
            return "";
        }
        // Builds the list anew on each call from the amenity names, spaced by empty_line_size,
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

    private final static String GETTER_PROPERTY = "property_room_amenities";

    public static final long serialVersionUID = 7213221473739874578L;

}
