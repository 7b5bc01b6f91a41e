/*
 * Backs the hotel amenities card. setAmenities stores the list and shows the card only when it has
 * at least one entry. The bound text getter turns the amenity names into a bulleted list. Only the
 * card-visibility property is fired on update, and the text is rebuilt on every read.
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

public class HotelInformationHotelAmenitiesPresentationModel extends PresentationModel {

    public boolean cardVisible;
    public transient List<HotelAmenity> amenities;

    public HotelInformationHotelAmenitiesPresentationModel() {
    }

    public void setAmenities(final List<HotelAmenity> amenities) {
        this.amenities = amenities;
        // Null and empty lists both hide the card.
        setCardVisible(amenities != null && amenities.size() > 0);

    }

    @BindingAnnotations.PropertyBinding(id = R.id.text_view, property = GETTER_PROPERTY)
    public CharSequence getHotelAmenitiesText() {
        if (CommonUtils.isEmptyCollection(amenities)) {
            return "";
        }
        // Each call builds a new span list from the names, using the empty_line_size spacing and a
        // supplier that makes a new BulletSpan whenever it is called.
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

    private final static String GETTER_PROPERTY = "property_hotel_amenities";

    public static final long serialVersionUID = 7213221473739874578L;

}
