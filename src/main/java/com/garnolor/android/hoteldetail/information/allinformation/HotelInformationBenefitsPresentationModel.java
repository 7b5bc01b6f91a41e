/*
 * Backs the benefits card, which lists free services as lines marked with a check icon.
 * updateFreeServices decides the source. Without a deal it keeps the given list; with a deal it
 * parses the deal's free-extras text instead. Either way, the card shows only when the result has
 * at least one entry. The title switches between free-services and deal-included-extras wording on
 * the same deal check.
 */
package com.garnolor.android.hoteldetail.information.allinformation;

import com.garnolor.android.R;
import com.garnolor.android.common.model.Deal;
import com.garnolor.android.common.model.hoteldetail.FreeService;
import com.garnolor.android.common.presentationmodel.PresentationModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.BindingAnnotations;
import unnamed.CommonUtils;
import unnamed.IconBulletSpan;
import unnamed.SpannableListBuilder;

public class HotelInformationBenefitsPresentationModel extends PresentationModel {

	public HotelInformationBenefitsPresentationModel() {
	}

	/**
	 * @param deal
	 *            must null if hotelInfo object doesn't include deal object
	 */
	public void updateFreeServices(List<FreeService> freeServices, Deal deal) {
		this.deal = deal;
		if (deal == null) {
			this.freeServices = freeServices;
		} else {
			// The freeServices argument is ignored here; a null extras text gives a null list,
			// which hides the card.
			this.freeServices = parseFreeServices(deal.getFreeExtrasText());
		}
		setCardVisible(this.freeServices != null && this.freeServices.size() > 0);
	}

	public final List<FreeService> parseFreeServices(final String text) {
		if (text == null) {
			return null;
		}
		// Example: a text whose three lines are "Wifi", a blank line and " Parking " becomes two
		// services named "Wifi" and "Parking", each typed as a deal free extra.
		final List<String> lines = Arrays.asList(text.split("\\n"));
		final List<FreeService> freeServices = new ArrayList<>(lines.size());

		FreeService freeService;

		for (String line : lines) {
			line = line.trim();
			if (CommonUtils.isEmptyText(line.replaceAll("\\s", ""))) {
				continue;
			}
			freeService = new FreeService();
			freeService.setName(line);
			freeService.setType(PROPERTY_DEAL_FREE_EXTRA);
			freeServices.add(freeService);
		}

		return freeServices;
	}

	@BindingAnnotations.PropertyBinding(id = R.id.text_view, property = GETTER_PROPERTY)
	public CharSequence getBenefitsText() {
		// A null or empty list gives empty text, so no span list is built.
		if (CommonUtils.isEmptyCollection(freeServices)) {
			return "";
		}
		return SpannableListBuilder.build(freeServices, FreeService::getName, super.presenter.getDimensionPixelSize(R.dimen.empty_line_size),
				() -> new IconBulletSpan(super.presenter.getDimensionPixelSize(R.dimen.icon_check_gap), super.presenter.getDrawable(R.drawable.icon_check)));
	}

	@BindingAnnotations.BooleanBinding(id = R.id.card, property = "propertyCardVisible")
	public boolean isCardVisible() {
		return cardVisible;
	}

	@BindingAnnotations.PropertyBinding(id = R.id.title, property = PROPERTY_TITLE_TEXT)
	public String getTitleText() {
		if (deal == null) {
			return super.presenter.getString(R.string.Hotel_Detail_Rating_FreeServices);
		} else {
			return super.presenter.getString(R.string.hotel_detail_deals_included_extras_title);
		}
	}

	public final void setCardVisible(boolean cardVisible) {
		this.cardVisible = cardVisible;
		firePropertyChange("propertyCardVisible");
	}

	/**
	 * Marked transient, so the deal and the services are left out when the model is serialized and
	 * must be set again through updateFreeServices.
	 */
	public transient Deal deal;
	public boolean cardVisible;

	public transient List<FreeService> freeServices;

	private final static String PROPERTY_TITLE_TEXT = "propertyBenefitsTitleText", GETTER_PROPERTY = "propertyBenefits";
	private final static String PROPERTY_DEAL_FREE_EXTRA = "dealFreeExtra";
	public static final long serialVersionUID = 7213221473739874578L;
}
