/*
 * Presentation model for an offer card that lists free services, with getters annotated for
 * binding. The getters turn the freeServices list into bulleted text of at most three lines and
 * supply visibility flags for the text, the card, the loading indicator and the show-all button. A
 * click on that button is passed to the view's ShowAllInfoListener. Every getter reads the state
 * given through setPreliminary and setFreeServices.
 */
package com.garnolor.android.hoteldetail.offer;

import android.text.Spannable;
import android.text.SpannableStringBuilder;

import com.garnolor.android.R;
import com.garnolor.android.common.model.hoteldetail.FreeService;
import com.garnolor.android.common.presentationmodel.PresentationModel;

import java.util.List;

import unnamed.BindingAnnotations;
import unnamed.CommonUtils;
import unnamed.IconBulletSpan;

public class HotelOfferBenefitsPresentationModel extends PresentationModel<HotelOfferBenefitsPresentationModel.ShowAllInfoListener> {

    public static final long serialVersionUID = 7213221473739874578L;

    public boolean isPreliminary;
    /**
     * Transient, unlike isPreliminary, so Java serialization leaves it out and setFreeServices
     * must supply it again after the model is restored.
     */
    public transient List<FreeService> freeServices;

    public void setPreliminary(boolean isPreliminary) {
        this.isPreliminary = isPreliminary;
    }

    public void setFreeServices(List<FreeService> freeServices) {
        this.freeServices = freeServices;
    }

    @BindingAnnotations.PropertyBinding(id = R.id.hotel_offer_benefits_amenity_list, property = "property_benefit_amenities")
    public CharSequence getBenefitAmenityText() {
        return buildBenefitsText(freeServices);
    }

    @BindingAnnotations.VisibilityBinding(id = R.id.hotel_offer_benefits_amenity_list, property = "property_benefit_amenities_visibility", withAnimation = true)
    public boolean isBenefitsTextVisible() {
        return !CommonUtils.isEmptyCollection(freeServices);
    }

    @BindingAnnotations.BooleanBinding(id = R.id.hotel_offer_card_parent, property = "property_card_visible")
    public boolean isCardVisible() {
        // True while preliminary even before any service arrives; at that point
        // isLoadingIndicatorVisible is true as well.
        return isPreliminary || !CommonUtils.isEmptyCollection(freeServices);
    }

    @BindingAnnotations.BooleanBinding(id = R.id.hotel_offer_preliminary_loading_indicator, property = "property_loading_indicator_visible")
    public boolean isLoadingIndicatorVisible() {
        return CommonUtils.isEmptyCollection(freeServices);
    }

    @BindingAnnotations.ClickBinding(id = R.id.hotel_offer_benefits_show_all_button, singleClickOnly = true)
    public void onShowAllInfoClicked() {
        view.onShowAllInfo();
    }

    @BindingAnnotations.BooleanBinding(id = R.id.hotel_offer_benefits_show_all_button, property = "property_all_info_button_visibility", withAnimation = true)
    public boolean showAllInfoButton() {
        // True only when entries are cut off, since buildBenefitsText lists at most three: 4
        // services give true, exactly 3 give false.
        return !CommonUtils.isEmptyCollection(freeServices) && freeServices.size() > 3;
    }

    public final CharSequence buildBenefitsText(List<FreeService> freeServices) {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        // at most 3 entries, fewer if there aren't that many
        int count = freeServices.size() > 3 ? 3 : freeServices.size();

        // An empty list yields three lines of a single space, each still carrying the check icon,
        // so the text keeps three bulleted lines while the loading indicator shows.
        if (count == 0) {
            // no free services: show 3 blank lines with check icons
            for (int i = 0; i < 3; ++i) {
                appendBenefitLine(builder, " ");
            }
        } else {
            for (int i = 0; i < count; ++i) {
                appendBenefitLine(builder, freeServices.get(i).getName());
            }
        }

        // remove last \n
        if (builder.length() > 0 && builder.charAt(builder.length() - 1) == '\n') {
            // Every appended line ends in a newline, so for services A and B the text "A\nB\n"
            // becomes "A\nB".
            builder.delete(builder.length() - 1, builder.length());
        }
        return builder;
    }

    public final void appendBenefitLine(SpannableStringBuilder builder, CharSequence freeServiceDisplayText) {
        int beg = builder.length();
        builder.append(freeServiceDisplayText);
        builder.append("\n");
        // The span runs from beg to beg plus the text length, so it never covers the trailing
        // newline; SPAN_EXCLUSIVE_EXCLUSIVE keeps it from growing when the next line is appended
        // right after it.
        builder.setSpan(
                new IconBulletSpan(resourceProvider.getDimensionPixelSize(R.dimen.icon_check_gap), resourceProvider.getDrawable(R.drawable.icon_check)),
                beg,
                beg + freeServiceDisplayText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public interface ShowAllInfoListener {

        void onShowAllInfo();
    }

}
