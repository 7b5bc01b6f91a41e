/*
 * Prepares the service times card of a hotel: regular and weekend reception times, the earliest
 * check-in time and the latest check-out time. Each section has a header flag and a text flag,
 * which one setter assigns and fires together. The card is shown when any section is visible. The
 * TimeFormatter produces the texts, so setFormatter must be called before any text setter.
 * setReceptionTimesText should run before setReceptionTimesWeekendText, because the weekend text
 * is hidden when it equals the stored regular text.
 */
package com.garnolor.android.hoteldetail.information;

import com.garnolor.android.R;
import com.garnolor.android.common.presentationmodel.PresentationModel;

import unnamed.BindingAnnotations.BooleanBinding;
import unnamed.BindingAnnotations.PropertyBinding;
import unnamed.CommonUtils;

public class HotelInformationServiceTimesPresentationModel extends PresentationModel {
    public static final long serialVersionUID = -7600160585932625168L;
    public boolean checkinEarliestHeaderVisible;
    public String checkinEarliestTimeText;
    public boolean checkinEarliestTextVisible;
    public boolean checkoutLatestHeaderVisible;
    public String checkoutLatestTimeText;
    public boolean checkoutLatestTextVisible;
    public boolean receptionTimesHeaderVisible;
    public String receptionTimesText;
    public boolean receptionTimesTextVisible;
    /**
     * Transient, so it is left out when the model is serialized and has to be set again before any
     * text setter runs.
     */
    public transient TimeFormatter formatter;
    public boolean receptionTimesWeekendHeaderVisible;
    public String receptionTimesWeekendText;
    public boolean receptionTimesWeekendTextVisible;

    public void setFormatter(final TimeFormatter formatter) {
        this.formatter = formatter;
    }

    @BooleanBinding(id = R.id.receptionTimesHeaderVisible, property = "receptionTimesHeaderVisible")
    public boolean isReceptionTimesHeaderVisible() {
        return receptionTimesHeaderVisible;
    }

    @BooleanBinding(id = R.id.receptionTimesText, property = "receptionTimesTextVisible")
    public boolean isReceptionTimesTextVisible() {
        return receptionTimesTextVisible;
    }

    public final void setReceptionTimesVisible(final boolean visible) {
        // Header and text visibility share one value, so the reception section is either fully
        // shown or fully hidden.
        this.receptionTimesHeaderVisible = this.receptionTimesTextVisible = visible;

        firePropertyChange("receptionTimesHeaderVisible");
        firePropertyChange("receptionTimesTextVisible");
    }

    public void setReceptionTimesText(final String localDay1, final String localTime1, final String localDay2, final String localTime2) {
        // The formatter receives two day and time pairs and decides how they read as one text.
        this.receptionTimesText = formatter.formatReceptionTimes(localDay1, localTime1, localDay2, localTime2);

        // A null or whitespace-only result hides the section, but the text itself is still stored
        // and fired.
        if (receptionTimesText != null && receptionTimesText.trim().length() > 0) {
            setReceptionTimesVisible(true);
        } else {
            setReceptionTimesVisible(false);
        }

        firePropertyChange("receptionTimesText");
    }

    @PropertyBinding(id = R.id.receptionTimesText, property = "receptionTimesText")
    public String getReceptionTimesText() {
        return receptionTimesText;
    }

    public void setCheckinEarliestTime(final String checkInEarliest) {
        // For a non-empty time, the formatted time is the single argument of the shared check-in
        // and check-out string resource.
        if (!CommonUtils.isEmptyText(checkInEarliest)) {
            setCheckinEarliestTimeText(resourceProvider.getFormattedString(R.string.Hotel_Detail_Information_Service_Check_In_Out, new Object[]{formatter.formatCheckTime(checkInEarliest)}));
            setCheckinEarliestVisible(true);
        } else {
            // An empty time hides the section but leaves any earlier text in place.
            setCheckinEarliestVisible(false);
        }
    }

    @BooleanBinding(id = R.id.checkinEarliestHeaderVisible, property = "checkinEarliestHeaderVisible")
    public boolean isCheckinEarliestHeaderVisible() {
        return checkinEarliestHeaderVisible;
    }

    @BooleanBinding(id = R.id.checkinEarliestText, property = "checkinEarliestTextVisible")
    public boolean isCheckinEarliestTextVisible() {
        return checkinEarliestTextVisible;
    }

    public final void setCheckinEarliestVisible(final boolean visible) {
        this.checkinEarliestHeaderVisible = this.checkinEarliestTextVisible = visible;

        firePropertyChange("checkinEarliestHeaderVisible");
        firePropertyChange("checkinEarliestTextVisible");
    }

    public final void setCheckinEarliestTimeText(final String time) {
        this.checkinEarliestTimeText = time;

        // Fires checkinEarliestText, the property name the getter below is bound to, rather than
        // the field name.
        firePropertyChange("checkinEarliestText");
    }

    @PropertyBinding(id = R.id.checkinEarliestText, property = "checkinEarliestText")
    public String getCheckinEarliestTimeText() {
        return checkinEarliestTimeText;
    }

    public void setCheckoutLatest(final String checkOutLatest) {
        if (!CommonUtils.isEmptyText(checkOutLatest)) {
            // Same pattern as setCheckinEarliestTime: the formatted time goes into the shared
            // resource, and an empty input hides the section.
            setCheckoutLatestTimeText(resourceProvider.getFormattedString(R.string.Hotel_Detail_Information_Service_Check_In_Out,
                    new Object[]{formatter.formatCheckTime(checkOutLatest)}));
            setCheckoutLatestVisible(true);
        } else {
            setCheckoutLatestVisible(false);
        }
    }

    @BooleanBinding(id = R.id.checkoutLatestHeaderVisible, property = "checkoutLatestHeaderVisible")
    public boolean isCheckoutLatestHeaderVisible() {
        return checkoutLatestHeaderVisible;
    }

    @BooleanBinding(id = R.id.checkoutLatestText, property = "checkoutLatestTextVisible")
    public boolean isCheckoutLatestTextVisible() {
        return checkoutLatestTextVisible;
    }

    public final void setCheckoutLatestVisible(final boolean visible) {
        this.checkoutLatestHeaderVisible = this.checkoutLatestTextVisible = visible;

        firePropertyChange("checkoutLatestHeaderVisible");
        firePropertyChange("checkoutLatestTextVisible");
    }

    public final void setCheckoutLatestTimeText(final String time) {
        this.checkoutLatestTimeText = time;

        firePropertyChange("checkoutLatestText");
    }

    @PropertyBinding(id = R.id.checkoutLatestText, property = "checkoutLatestText")
    public String getCheckoutLatestTimeText() {
        return checkoutLatestTimeText;
    }

    @BooleanBinding(id = R.id.receptionTimesWeekendHeaderVisible, property = "receptionTimesWeekendHeaderVisible")
    public boolean isReceptionTimesWeekendHeaderVisible() {
        return receptionTimesWeekendHeaderVisible;
    }

    @BooleanBinding(id = R.id.receptionTimesWeekendText, property = "receptionTimesWeekendTextVisible")
    public boolean isReceptionTimesWeekendTextVisible() {
        return receptionTimesWeekendTextVisible;
    }

    public void setReceptionTimesWeekendText(final String localDay1, final String localTime1, final String localDay2, final String localTime2) {
        this.receptionTimesWeekendText = formatter.formatReceptionTimes(
                localDay1,
                localTime1,
                localDay2,
                localTime2);

        // Weekend times are only shown when they differ from the regular reception times
        if (receptionTimesWeekendText != null && receptionTimesWeekendText.trim().length() > 0 && !receptionTimesWeekendText.equals(receptionTimesText)) {
            // Example: if both texts format to the same range the strings are equal and the
            // weekend section stays hidden, while a different weekend range shows it. If the
            // regular text was never set, the comparison is against null, and any non-blank
            // weekend text is shown.
            setReceptionTimesWeekendVisible(true);
        } else {
            setReceptionTimesWeekendVisible(false);
        }

        firePropertyChange("receptionTimesWeekendText");
    }

    public final void setReceptionTimesWeekendVisible(final boolean visible) {
        this.receptionTimesWeekendHeaderVisible = this.receptionTimesWeekendTextVisible = visible;

        firePropertyChange("receptionTimesWeekendHeaderVisible");
        firePropertyChange("receptionTimesWeekendTextVisible");
    }

    @PropertyBinding(id = R.id.receptionTimesWeekendText, property = "receptionTimesWeekendText")
    public String getReceptionTimesWeekendText() {
        return this.receptionTimesWeekendText;
    }

    @BooleanBinding(id = R.id.serviceTimesCardVisible, property = "serviceTimesCardVisible")
    public boolean isServiceTimesCardVisible() {
        // Example: with only a check-out time set the card is visible; with all four sections
        // hidden the card is hidden too.
        return isReceptionSectionVisible() || isReceptionWeekendSectionVisible() || isCheckinEarliestSectionVisible() || isCheckoutLatestSectionVisible();
    }

    /**
     * Both flags of a section come from one setter, so either flag alone decides whether the
     * section shows.
     */
    public boolean isReceptionSectionVisible() {
        return isReceptionTimesHeaderVisible() || isReceptionTimesTextVisible();
    }

    public boolean isReceptionWeekendSectionVisible() {
        return isReceptionTimesWeekendHeaderVisible() || isReceptionTimesWeekendTextVisible();
    }

    public boolean isCheckoutLatestSectionVisible() {
        return isCheckoutLatestHeaderVisible() || isCheckoutLatestTextVisible();
    }

    public boolean isCheckinEarliestSectionVisible() {
        return isCheckinEarliestHeaderVisible() || isCheckinEarliestTextVisible();
    }

    /**
     * Supplied through setFormatter. formatReceptionTimes builds a reception text from two day and
     * time pairs, and formatCheckTime formats a single check-in or check-out time.
     */
    public interface TimeFormatter {
        String formatReceptionTimes(String localDay1, String localTime1, String localDay2, String localTime2);

        String formatCheckTime(String time);
    }
}
