/*
 * Shows a hotel's data lines as bulleted text, capped at ten entries unless show-all mode is on,
 * and tells the ShowAllListener when the show-all control is clicked. setHotelData stores the
 * list, fires the text change and shows the card only for a non-empty list.
 */
package com.garnolor.android.hoteldetail.information;

import com.garnolor.android.R;
import com.garnolor.android.common.presentationmodel.PresentationModel;

import java.util.List;

import unnamed.BindingAnnotations.BooleanBinding;
import unnamed.BindingAnnotations.ClickBinding;
import unnamed.BindingAnnotations.PropertyBinding;
import unnamed.SpannableListBuilder;
import unnamed.BulletSpan;
import unnamed.CommonUtils;

public class HotelInformationHotelDataPresentationModel extends PresentationModel<HotelInformationHotelDataPresentationModel.ShowAllListener> {
    public static final long serialVersionUID = 7213221473739874578L;

    public boolean cardVisible;
    public boolean showAllVisible;
    public transient List<String> hotelDataList;
    public boolean showAllMode;

    public void setHotelData(final List<String> hotelDataList) {
        this.hotelDataList = hotelDataList;

        firePropertyChange("property_top_hotel_data");

        setCardVisible(hotelDataList != null && hotelDataList.size() > 0);
    }

    public void setShowAllMode(final boolean showAllMode) {
        this.showAllMode = showAllMode;

        // Entering show-all mode hides the show-all control. Only showAllVisible is fired here;
        // the text follows the new mode the next time property_top_hotel_data is read or fired.
        setShowAllVisible(!showAllMode);
    }

    @PropertyBinding(id = R.id.property_top_hotel_data, property = "property_top_hotel_data")
    public CharSequence getTopHotelDataText() {
        if (!CommonUtils.isEmptyCollection(hotelDataList)) {
            // Only the first 10 entries unless all entries are requested
            final int listSize = showAllMode ? hotelDataList.size() : Math.min(10, hotelDataList.size());

            // Example: 25 entries outside show-all mode give 10 bullet lines. Each line is its
            // string unchanged, lines are spaced by the empty_line_size dimension, and each bullet
            // uses the bullet_gap dimension.
            return SpannableListBuilder.build(hotelDataList.subList(0, listSize),
                    String::toString,
                    resourceProvider.getDimensionPixelSize(R.dimen.empty_line_size),
                    () -> new BulletSpan(resourceProvider.getDimensionPixelSize(R.dimen.bullet_gap)));
        }

        // A null or empty list yields empty text.
        return "";
    }

    @BooleanBinding(id = R.id.showAllVisible, property = "showAllVisible")
    public boolean isShowAllVisible() {
        return showAllVisible;
    }

    @BooleanBinding(id = R.id.property_card_visible, property = "property_card_visible")
    public boolean isCardVisible() {
        return cardVisible;
    }

    /**
     * Bound under the same showAllVisible property as the control, so one change notification
     * updates both. The spacer shows exactly when the control is hidden.
     */
    @BooleanBinding(id = R.id.bottomSpacer, property = "showAllVisible")
    public boolean isBottomSpacerVisible() {
        return !isShowAllVisible();
    }

    public final void setShowAllVisible(final boolean showAllVisible) {
        this.showAllVisible = showAllVisible;

        firePropertyChange("showAllVisible");
    }

    public final void setCardVisible(final boolean cardVisible) {
        this.cardVisible = cardVisible;

        firePropertyChange("property_card_visible");
    }

    @ClickBinding(id = R.id.showAllVisible)
    public void onShowAllClicked() {
        listener.onShowAll();
    }

    public interface ShowAllListener {
        void onShowAll();
    }
}
