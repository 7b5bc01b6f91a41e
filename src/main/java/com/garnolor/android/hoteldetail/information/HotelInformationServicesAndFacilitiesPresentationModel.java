/*
 * Backs a hotel detail card that lists top amenities as bulleted lines, each chosen from an
 * integer amenity code. The view binds the card's visibility to whether the code list has entries,
 * asks for a line count, then fetches each line by index. In normal mode at most 10 lines appear,
 * while show-all mode lists every code. setShowAllMode also hides the show-all button, and a tap
 * on that button is handed to the ShowAllListener. The list, breakfast-text and mode setters fire
 * no property change themselves.
 */
package com.garnolor.android.hoteldetail.information;

import android.text.Spannable;
import android.text.SpannableString;

import com.garnolor.android.R;
import com.garnolor.android.common.presentationmodel.PresentationModel;

import java.util.List;

import unnamed.BindingAnnotations;
import unnamed.CommonUtils;
import unnamed.BulletSpan;

public class HotelInformationServicesAndFacilitiesPresentationModel extends PresentationModel<HotelInformationServicesAndFacilitiesPresentationModel.ShowAllListener> {

	public String breakfastText;

	@BindingAnnotations.BooleanBinding(id = R.id.card, property = "cardVisible")
	public boolean isCardVisible() {
		// A null or empty code list hides the whole card.
		return !CommonUtils.isEmptyCollection(this.topAmenitiesList);
	}

	public final boolean isShowAllMode() {
		return showAllMode;
	}

	@BindingAnnotations.BooleanBinding(id = R.id.show_all, property = PROPERTY_SHOW_ALL_VISIBLE)
	public boolean isShowAllVisible() {
		return showAllVisible;
	}

	@BindingAnnotations.ItemCountBinding(id = R.id.top_amenities_recycler_view, property = "property_top_amenities_count")
	public int getTopAmenitiesCount() {
		// show 10 or all if already in show all mode
		if (isShowAllMode()) {
			return topAmenitiesList.size();
		} else {
			return (topAmenitiesList.size() <= 10) ? topAmenitiesList.size() : 10;
		}
	}

	@BindingAnnotations.PropertyBinding(id = 2131297851, property = TOP_AMENITY_LINE_PROPERTY)
	public CharSequence getTopAmenityText(final int index) {
		String s;
		// prevent IndexOutOfBounds Exception
		if (index > topAmenitiesList.size() - 1) {
			return "";
		}

		Spannable sDropText;

		// Codes 0 to 16 each map to one string resource; any other code yields an empty line with
		// no bullet.
		switch (topAmenitiesList.get(index)) {
		case 16:
			s = presenter.getString(R.string.Hotel_Detail_Information_Amenity_Non_Smoking_Room);
			break;
		case 15:
			s = presenter.getString(R.string.Filter_Room_Amenity_Safe);
			break;
		case 14:
			s = presenter.getString(R.string.Hotel_Detail_Information_Amenity_Wifi_Public_Area);
			break;
		case 13:
			s = presenter.getString(R.string.Hotel_Detail_Information_Amenity_Desk);
			break;
		case 12:
			s = presenter.getString(R.string.Hotel_Detail_Information_Amenity_Minibar);
			break;
		case 11:
			s = presenter.getString(R.string.Hotel_Detail_Information_Amenity_Laundry);
			break;
		case 10:
			s = presenter.getString(R.string.Hotel_Detail_Information_Amenity_Fitness);
			break;
		case 9:
			s = presenter.getString(R.string.Hotel_Detail_Information_Amenity_Sauna);
			break;
		case 8:
			s = presenter.getString(R.string.Hotel_Detail_Information_Amenity_Bar);
			break;
		case 7:
			s = presenter.getString(R.string.Hotel_Detail_Information_Amenity_Restaurant);
			break;
		case 6:
			s = presenter.getString(R.string.Hotel_Detail_Information_Amenity_Free_Newspaper);
			break;
		case 5:
			s = presenter.getString(R.string.Hotel_Detail_Information_Amenity_Aircondition);
			break;
		case 4:
			s = presenter.getString(R.string.Hotel_Detail_Information_Amenity_Room_Service);
			break;
		case 3:
			s = presenter.getString(R.string.Hotel_Detail_Information_Amenity_Parking);
			break;
		case 2:
			s = presenter.getString(R.string.Hotel_Detail_Information_Amenity_Wifi);
			break;
		case 1:
			s = presenter.getString(R.string.Hotel_Detail_Information_Amenity_Open_24);
			break;
		case 0:
			// Code 0 uses the text given through setBreakfastText and falls back to the generic
			// breakfast-included string only when that text is null.
			if (breakfastText != null) {
				s = breakfastText;
			} else {
				s = presenter.getString(R.string.Hotel_Detail_Information_Amenity_Breakfast_Incl);
			}
			break;
		default:
			return "";
		}
		sDropText = new SpannableString(s);
		// The bullet span covers the whole string, so each line is drawn as one bulleted item
		// spaced by bullet_gap.
		sDropText.setSpan(new BulletSpan(presenter.getDimensionPixelSize(R.dimen.bullet_gap)), 0, sDropText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		return sDropText;
	}

	public void setTopAmenitiesList(List<Integer> topAmenitiesList) {
		this.topAmenitiesList = topAmenitiesList;
	}

	public void setBreakfastText(String breakfastText) {
		this.breakfastText = breakfastText;
	}

	public void setShowAllMode(boolean showAllMode) {
		// Entering show-all mode hides the show-all button and leaving it shows the button again;
		// no property change is fired for the mode itself.
		this.showAllMode = showAllMode;
		setShowAllVisible(!showAllMode);
	}

	public final void setShowAllVisible(boolean showAllVisible) {
		this.showAllVisible = showAllVisible;
		firePropertyChange(PROPERTY_SHOW_ALL_VISIBLE);
	}

	@BindingAnnotations.ClickBinding(id = R.id.show_all, singleClickOnly = true)
	public void onShowAllClicked() {
		// Only forwards the tap; this model does not switch its own mode here.
		listener.onShowAll();
	}

	public boolean showAllMode;
	public boolean showAllVisible;
	public List<Integer> topAmenitiesList;

	private static final String PROPERTY_SHOW_ALL_VISIBLE = "showAllVisible", TOP_AMENITY_LINE_PROPERTY = "property_top_amenity_line";

	public interface ShowAllListener {

		public void onShowAll();

	}

}
