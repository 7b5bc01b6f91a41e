/*
 * Backs a special-features card whose visibility follows whether a text has been set. Setting the
 * text fires only the card-visibility property, not the text property, and the text getter simply
 * returns what was stored.
 */
package com.garnolor.android.hoteldetail.information;

import com.garnolor.android.R;
import com.garnolor.android.common.presentationmodel.PresentationModel;

import unnamed.BindingAnnotations;

public class HotelInformationSpecialFeaturesPresentationModel extends PresentationModel<Object> {

	public void setSpecialFeaturesText(String specialFeaturesText) {
		this.specialFeaturesText = specialFeaturesText;
		firePropertyChange("property_special_features_card_visibility");
	}

	@BindingAnnotations.PropertyBinding(id = R.id.text_view, property = "property_special_features_text")
	public String getSpecialFeaturesText() {
		return specialFeaturesText;
	}

	@BindingAnnotations.BooleanBinding(id = R.id.card, property = "property_special_features_card_visibility")
	public boolean isCardVisible() {
		// An empty string still counts as present and keeps the card visible.
		return specialFeaturesText != null;
	}

	public String specialFeaturesText;

	public static final long serialVersionUID = -6035388948050494145L;
}
