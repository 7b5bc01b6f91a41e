package com.garnolor.android.hoteldetail.information;

import android.text.TextUtils;

import com.garnolor.android.R;
import com.garnolor.android.common.presentationmodel.PresentationModel;

import unnamed.BindingAnnotations.BooleanBinding;
import unnamed.BindingAnnotations.PropertyBinding;

/**
 * Shows the hotel information text. The card is hidden while that text is null or empty.
 */
public class HotelInformationDescriptionPresentationModel extends PresentationModel {
    public String hotelInformationText;

    public void setHotelInformationText(String hotelInformationText) {
        this.hotelInformationText = hotelInformationText;
        firePropertyChange("hotelInformationText");
    }

    @PropertyBinding(id = R.id.hotelInformationText, property = "hotelInformationText")
    public String getHotelInformationText() {
        return hotelInformationText;
    }

    /**
     * Derived from the text. The setter fires only "hotelInformationText", not this property.
     */
    @BooleanBinding(id = R.id.visibility, property = "visibility")
    public boolean isVisible() {
        return !TextUtils.isEmpty(hotelInformationText);
    }
}
