/*
 * Holds the state behind the rate-cap exception part of a booking form: whether a price limit is
 * exceeded, which kind of reason the current AccessDecision asks for, the reason the user gave,
 * and whether an error is shown. A Deny state shows a free-text field, while
 * AllowExceptionWithPredefinedReason shows a spinner filled from that state's reasons. Either
 * input is visible only after checkPriceAgainstOffers or setPriceLimitExceeded has set the limit
 * flag. The setters fire property changes so bound views re-read the getters. validate reads
 * whichever input is visible, sets the shared error flag and can move focus to the error. Strings
 * come from the superclass context, so that context must be available before buildSpinnerReasons
 * or the error getters run.
 */
package com.garnolor.android.reservationmask.corporate.bookingoverratecap;

import com.garnolor.android.R;
import com.garnolor.android.common.presentationmodel.PresentationModel;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelOfferDetail;
import com.garnolor.android.common.soapcore.baseclasses.HRSIdType;
import com.garnolor.android.common.soapcore.baseclasses.HRSPrice;
import com.garnolor.android.common.soapcore.baseclasses.HRSReason;
import com.garnolor.android.common.soapcore.baseclasses.HRSReasons;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import unnamed.AccessDecision;
import unnamed.LogTags;
import unnamed.BindingAnnotations;
import unnamed.CollectionUtils;
import unnamed.DebugLog;
import unnamed.Lists;
import unnamed.Pair3;
import unnamed.PositionComparator;
import unnamed.PriceCalculator;
import unnamed.TextUtils2;

public final class BookingOverRateCapPresentationModel extends PresentationModel<Object> {

    /**
     * Read by both visibility getters; checkPriceAgainstOffers only ever sets it to true.
     */
    public boolean priceLimitExceeded;

    public String freeTextReason;

    public String freeTextError;

    public boolean isErrorFocused;

    public String spinnerError;

    /**
     * Index into spinnerReasons, where 0 is the placeholder entry and means no reason chosen.
     */
    public int currentSpinnerReasonValue;

    /**
     * Shared by the free-text and spinner error getters; any edit through the bound setters clears
     * it.
     */
    public boolean isErrorVisible;

    public transient PriceCalculator priceDisplay;

    /**
     * Starts as Unknown, which matches neither visibility check, so the whole layout stays hidden
     * until setReasonState is called.
     */
    public transient AccessDecision reasonState;

    public transient List<HRSReason> spinnerReasons;

    public BookingOverRateCapPresentationModel() {
        reasonState = AccessDecision.Unknown.INSTANCE;
        freeTextReason = "";
        spinnerReasons = Lists.emptyList();
    }

    public final void setPriceDisplay(PriceCalculator priceDisplay) {
        this.priceDisplay = priceDisplay;
    }

    /**
     * Rebuilds the spinner list as the placeholder followed by the state's reasons in comparator
     * order, keeping only those with non-empty text. For example, three reasons where one has
     * empty text give a list of three entries: the placeholder plus two reasons.
     */
    public final void buildSpinnerReasons() {
        ArrayList<HRSReason> local = new ArrayList<>();
        // Placeholder entry at index 0 stands for "no reason selected"
        HRSReason firstReason = new HRSReason(null, null, null, null, 15, null);
        firstReason.setText(new HRSIdType(super.context.getString(R.string.booking_mask_rate_cap_exception_placeholder_reason)));
        local.add(firstReason);
        HRSReasons reasons = null;
        AccessDecision state = reasonState;
        if (state instanceof AccessDecision.AllowExceptionWithPredefinedReason) {
            reasons = ((AccessDecision.AllowExceptionWithPredefinedReason) state).getReasons();
        }
        // For any state other than AllowExceptionWithPredefinedReason, reasons stays null and the
        // list holds only the placeholder.
        List reasonList = reasons != null ? reasons.getReason() : null;
        if (reasonList != null) {
            for (HRSReason reason : (Iterable<HRSReason>) CollectionUtils.sortedWith((Iterable) reasonList, (Comparator) new PositionComparator())) {
                HRSIdType text = reason.getText();
                CharSequence value = text != null ? text.getValue() : null;
                // Skipped reasons shift later entries down, so a spinner index matches the order
                // of the kept reasons and not their own position values.
                if (value != null && value.length() != 0) {
                    local.add(reason);
                } else {
                    DebugLog.logError(LogTags.tagOf(this), "Trying to add a booking over rate cap spinner reason with a null description and expected position as " + reason.getPosition());
                }
            }
        }
        // The finished list is assigned in one step, so getSpinnerReasons never returns a partly
        // built list.
        this.spinnerReasons = local;
    }

    @BindingAnnotations.SpinnerValueBinding(id = 2131296475, property = "PROPERTY_SPINNER_REASON_VALUE")
    public final int currentSpinnerReasonIndex() {
        return this.currentSpinnerReasonValue;
    }

    @BindingAnnotations.SpinnerValueBinding(id = 2131296475, property = "PROPERTY_SPINNER_REASON_VALUE")
    public final void setCurrentSpinnerReasonValue(Pair3<Integer, String> value) {
        Object first = value.first;
        this.currentSpinnerReasonValue = ((Number) first).intValue();
        setErrorVisible(false);
    }

    public final HRSReason getSelectedSpinnerReason() {
        // Returns null while the spinner is hidden or the placeholder at index 0 is selected;
        // otherwise returns the reason at the selected index.
        return (this.isSpinnerReasonVisible() && this.currentSpinnerReasonValue != 0) ? this.spinnerReasons.get(this.currentSpinnerReasonValue) : null;
    }

    @BindingAnnotations.BooleanBinding(id = 2131296474, property = "PROPERTY_LAYOUT_VISIBILITY")
    public final boolean isLayoutVisible() {
        return this.isFreeTextReasonVisible() || this.isSpinnerReasonVisible();
    }

    @BindingAnnotations.AdapterBinding(id = 2131296475, property = "booking_mask_rate_cap_spinner_reason_adapter")
    public final List<HRSReason> getSpinnerReasons() {
        return this.spinnerReasons;
    }

    /**
     * All three visibility properties depend on this flag, so each is fired for the views to
     * refresh.
     */
    public final void setPriceLimitExceeded(boolean priceLimitExceeded) {
        this.priceLimitExceeded = priceLimitExceeded;
        firePropertyChange("PROPERTY_LAYOUT_VISIBILITY");
        firePropertyChange("PROPERTY_FREE_TEXT_REASON_VISIBILITY");
        firePropertyChange("PROPERTY_SPINNER_REASON_VISIBILITY");
    }

    @BindingAnnotations.FocusBinding(id = 2131296820, property = "PROPERTY_FREE_TEXT_ERROR_VIEW_FOCUS")
    public final boolean isErrorFocused() {
        return this.isErrorFocused;
    }

    public final void setErrorFocused(boolean isErrorFocused) {
        this.isErrorFocused = isErrorFocused;
        firePropertyChange("PROPERTY_FREE_TEXT_ERROR_VIEW_FOCUS");
    }

    @BindingAnnotations.BooleanBinding(id = 2131296473, property = "PROPERTY_FREE_TEXT_REASON_VISIBILITY")
    public final boolean isFreeTextReasonVisible() {
        return this.priceLimitExceeded && this.reasonState instanceof AccessDecision.Deny;
    }

    @BindingAnnotations.PropertyBinding(id = 2131296472, property = "PROPERTY_BOOKING_MASK_RATE_CAP_FREE_TEXT_REASON")
    public final String getFreeTextReason() {
        return this.freeTextReason;
    }

    @BindingAnnotations.PropertyBinding(id = 2131296472, property = "PROPERTY_BOOKING_MASK_RATE_CAP_FREE_TEXT_REASON")
    public final void setFreeTextReason(String value) {
        this.freeTextReason = value;
        setErrorVisible(false);
    }

    @BindingAnnotations.ErrorBinding(id = 2131296473, property = "PROPERTY_FREE_TEXT_ERROR_MESSAGE")
    public final String getFreeTextError() {
        // Both error getters use the same message and show it only for the input that is currently
        // visible.
        return (this.isErrorVisible && this.isFreeTextReasonVisible()) ? super.context.getString(R.string.booking_mask_rate_cap_exception_error_message) : null;
    }

    @BindingAnnotations.ErrorBinding(id = 2131296476, property = "PROPERTY_SPINNER_ERROR_MESSAGE")
    public final String getSpinnerError() {
        return (this.isErrorVisible && this.isSpinnerReasonVisible()) ? super.context.getString(R.string.booking_mask_rate_cap_exception_error_message) : null;
    }

    @BindingAnnotations.BooleanBinding(id = 2131296477, property = "PROPERTY_SPINNER_REASON_VISIBILITY")
    public final boolean isSpinnerReasonVisible() {
        return this.priceLimitExceeded && this.reasonState instanceof AccessDecision.AllowExceptionWithPredefinedReason;
    }

    /**
     * The spinner list is rebuilt from the new state before the visibility changes are fired.
     */
    public final void setReasonState(AccessDecision value) {
        this.reasonState = value;
        this.buildSpinnerReasons();
        this.firePropertyChange("PROPERTY_LAYOUT_VISIBILITY");
        this.firePropertyChange("PROPERTY_FREE_TEXT_REASON_VISIBILITY");
        this.firePropertyChange("PROPERTY_SPINNER_REASON_VISIBILITY");
    }

    /**
     * Flags the limit as exceeded when any offer's average customer room price computes to more
     * than the given price. For example, a limit of 120 with offers of 100 and 130 sets the flag
     * at the second offer. Nothing happens if the price or offers are null or the price has
     * neither a gross nor a net amount.
     */
    public final void checkPriceAgainstOffers(HRSPrice price, List<HRSHotelOfferDetail> offers) {
        if (null != price && null != offers) {
            if (price.getGrossAmount() != null || price.getNetAmount() != null) {
                // Kotlin default-argument call (mask 6)
                double preLimit = PriceCalculator.hrsPriceAmount(this.priceDisplay, price, false, false, 6, null);
                Iterator<HRSHotelOfferDetail> iterator = offers.iterator();

                while (iterator.hasNext()) {
                    HRSHotelOfferDetail offer = iterator.next();
                    HRSPrice averagePrice = offer.getAverageRoomPriceCustomer();
                    // After the flag is set, the remaining offers are still iterated but no longer
                    // compared.
                    if (null != averagePrice && !this.priceLimitExceeded) {
                        if (PriceCalculator.hrsPriceAmount(this.priceDisplay, averagePrice, false, false, 6, null) > preLimit) {
                            setPriceLimitExceeded(true);
                        }
                    }
                }
            }
        }
    }

    public final void setErrorVisible(boolean isError) {
        isErrorVisible = isError;
        firePropertyChange("PROPERTY_FREE_TEXT_ERROR_MESSAGE");
        firePropertyChange("PROPERTY_SPINNER_ERROR_MESSAGE");
    }

    /**
     * Returns true when an error is showing. Free text is checked first; if neither input is
     * visible, the error flag from before is returned unchanged.
     */
    public final boolean validate(boolean requestFocus) {
        if (isFreeTextReasonVisible()) {
            String trimmedFreeTextReason = getTrimmedFreeTextReason();
            // Text made only of whitespace trims to empty, so "   " counts as invalid.
            boolean invalid = (trimmedFreeTextReason == null || trimmedFreeTextReason.length() == 0);
            // When the reason entry is invalid, the entry in FreeTextReason is cleared.
            if (invalid) {
                setFreeTextReason("");
                // setFreeTextReason fires only the error properties, so this extra change pushes
                // the cleared text back into the bound field.
                firePropertyChange("PROPERTY_BOOKING_MASK_RATE_CAP_FREE_TEXT_REASON");
            }
            setErrorVisible(invalid);
        } else if (isSpinnerReasonVisible()) {
            setErrorVisible(currentSpinnerReasonValue == 0);
        }
        if (isErrorVisible && requestFocus) {
            setErrorFocused(true);
        }
        return isErrorVisible;
    }

    /**
     * Returns null whenever the free-text input is hidden, including in spinner mode.
     */
    public final String getTrimmedFreeTextReason() {
        return isFreeTextReasonVisible() ? TextUtils2.trim(freeTextReason) : null;
    }
}
