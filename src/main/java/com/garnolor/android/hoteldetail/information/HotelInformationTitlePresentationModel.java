/*
 * Backs the hotel title block: name, star count and a top-quality seal. Each is exposed through a
 * bound getter and refreshed by firing its property from the matching setter. The seal shows only
 * when the hotel is top quality and the seal feature is enabled, and a tap on it is passed to the
 * TopQualityListener.
 */
package com.garnolor.android.hoteldetail.information;

import com.garnolor.android.R;
import com.garnolor.android.common.presentationmodel.PresentationModel;

import unnamed.BindingAnnotations;

public class HotelInformationTitlePresentationModel extends PresentationModel<HotelInformationTitlePresentationModel.TopQualityListener> {

	public void setHotelName(String hotelName) {
		this.hotelName = hotelName;
		firePropertyChange("hotelName");
	}

	@BindingAnnotations.PropertyBinding(id = R.id.hotel_name, property = "hotelName")
	public String getHotelName() {
		return this.hotelName;
	}

	public void setHotelStars(int hotelStars) {

		this.hotelStars = hotelStars;
		firePropertyChange("hotelStars");

	}

	@BindingAnnotations.IntBinding(id = R.id.hotel_stars, property = "hotelStars")
	public int getHotelStars() {
		return hotelStars;
	}

	public void setTopQualityVisible(boolean isTopQuality) {
		this.isTopQuality = isTopQuality;

		firePropertyChange(PROPERTY_HOTEL_TOP_QUALITY_VISIBILITY);
	}

	@BindingAnnotations.BooleanBinding(id = R.id.top_quality_seal, property = PROPERTY_HOTEL_TOP_QUALITY_VISIBILITY)
	public boolean isTopQualityVisible() {
		// setEnableTopQualitySeal fires no change, so it must be called before
		// setTopQualityVisible for the next visibility event to reflect both flags.
		return isTopQuality && enableTopQualitySeal;
	}

	@BindingAnnotations.ClickBinding(id = R.id.top_quality_seal)
	public void onClickOnTopQuality() {
		listener.onTopQualityClicked();
	}
	
	public void setEnableTopQualitySeal(boolean enableTopQualitySeal) {
		this.enableTopQualitySeal = enableTopQualitySeal;
	}

	public boolean isTopQuality;
	public String hotelName;
	public int hotelStars;
	public boolean enableTopQualitySeal;
	private static final String PROPERTY_HOTEL_TOP_QUALITY_VISIBILITY = "hotel_top_quality_visibility";

	public interface TopQualityListener {
		public void onTopQualityClicked();
	}
}
