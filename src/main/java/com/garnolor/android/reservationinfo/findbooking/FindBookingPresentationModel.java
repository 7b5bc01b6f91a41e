/*
 * Holds the state of a form that looks up a booking by reservation key and password, and exposes
 * it to the view through binding annotations keyed by property names. The two input setters clear
 * the matching error. The error and focus setters each call notifyPropertyChanged with their own
 * property name so the bound view can refresh. findBooking runs validateInput, which marks the
 * empty fields, and only on success clears focus and passes key and password to
 * findBookingActions. searchBooking then sends a lookup result to a not-found action or a
 * show-reservation action, and prefillAndFind drives the same path once from deep-link values.
 */
package com.garnolor.android.reservationinfo.findbooking;

import com.garnolor.android.R;
import com.garnolor.android.common.model.myhrs.ReservationItem;
import com.garnolor.android.common.presentationmodel.PresentationModel;

import unnamed.BindingAnnotations;
import unnamed.CommonUtils;
import unnamed.FindBookingActions;

public class FindBookingPresentationModel extends PresentationModel<FindBookingActions> {

    public String processKey;

    public String processPassword;

    public String processKeyError;

    public String processPasswordError;

    public boolean processKeyFocus;

    public boolean processPasswordFocus;

    /**
     * Set by the first deep-link call to prefillAndFind so that later calls do nothing; reset does
     * not clear it.
     */
    public boolean hasFindBookingBeenHandled = false;

    /**
     * Clears errors and focus before passing the reset on to the actions; the typed key and
     * password are kept.
     */
    public void reset() {
        clearErrors();
        clearProcessFocus();
        findBookingActions.onReset();
    }

    public final void clearProcessFocus() {
        setProcessKeyFocus(false);
        setProcessPasswordFocus(false);
    }

    public final void clearErrors() {
        setProcessKeyError(null);
        setProcessPasswordError(null);
    }

    /**
     * Checks both fields with CommonUtils.isEmptyText; every empty field gets an error, but focus
     * goes only to the first empty one. Example: key "abc" with an empty password gives only the
     * password error, focuses the password field and returns false.
     */
    public final boolean validateInput() {
        boolean validInput = true;
        if (CommonUtils.isEmptyText((CharSequence) processKey)) {
            setProcessKeyError(context.getString(R.string.Dialog_Error_ReservationKeyInvalid));
            setProcessKeyFocus(true);
            validInput = false;
        }
        if (CommonUtils.isEmptyText((CharSequence) processPassword)) {
            setProcessPasswordError(context.getString(R.string.Dialog_Error_ReservationPasswordInvalid));
            // Only move focus to the password field if the key field did not already take it
            if (validInput) {
                setProcessPasswordFocus(true);
                validInput = false;
            }
        }
        return validInput;
    }

    /**
     * Focus is cleared only after a passing check, so a failed check leaves focus on the field
     * that needs input.
     */
    public final void findBooking() {
        if (validateInput()) {
            clearProcessFocus();
            findBookingActions.findBooking(processKey, processPassword);
        }
    }

    /**
     * Any edit to the key removes a shown key error, so an error lasts only until the next change.
     */
    @BindingAnnotations.PropertyBinding(property = "PROPERTY_PROCESS_KEY", id = R.id.reservation_key)
    public void setPropertyProcessKey(String propertyProcessKey) {
        this.processKey = propertyProcessKey;
        setProcessKeyError(null);
    }

    @BindingAnnotations.PropertyBinding(property = "PROPERTY_PROCESS_KEY", id = R.id.reservation_key)
    public String getPropertyProcessKey() {
        return processKey;
    }

    public final void setProcessKeyError(String processKeyError) {
        this.processKeyError = processKeyError;
        notifyPropertyChanged("PROPERTY_PROCESS_KEY_ERROR");
    }

    @BindingAnnotations.ErrorBinding(property = "PROPERTY_PROCESS_KEY_ERROR", id = R.id.reservation_key_layout)
    public String getPropertyProcessKeyError() {
        return processKeyError;
    }

    @BindingAnnotations.PropertyBinding(property = "PROPERTY_PROCESS_PASSWORD", id = R.id.reservation_password)
    public String getPropertyProcessPassword() {
        return processPassword;
    }

    @BindingAnnotations.PropertyBinding(property = "PROPERTY_PROCESS_PASSWORD", id = R.id.reservation_password)
    public void setPropertyProcessPassword(String propertyProcessPassword) {
        this.processPassword = propertyProcessPassword;
        setProcessPasswordError(null);
    }

    public final void setProcessPasswordError(String processPasswordError) {
        this.processPasswordError = processPasswordError;
        notifyPropertyChanged("PROPERTY_PROCESS_PASSWORD_ERROR");
    }

    @BindingAnnotations.ErrorBinding(property = "PROPERTY_PROCESS_PASSWORD_ERROR", id = R.id.reservation_password_layout)
    public String getPropertyProcessPasswordError() {
        return processPasswordError;
    }

    public void setProcessKeyFocus(boolean processKeyFocus) {
        this.processKeyFocus = processKeyFocus;
        notifyPropertyChanged("PROPERTY_PROCESS_KEY_FOCUS");
    }

    @BindingAnnotations.FocusBinding(property = "PROPERTY_PROCESS_KEY_FOCUS", id = R.id.reservation_key)
    public boolean isProcessKeyFocused() {
        return processKeyFocus;
    }

    public void setProcessPasswordFocus(boolean processPasswordFocus) {
        this.processPasswordFocus = processPasswordFocus;
        notifyPropertyChanged("PROPERTY_PROCESS_PASSWORD_FOCUS");
    }

    @BindingAnnotations.FocusBinding(property = "PROPERTY_PROCESS_PASSWORD_FOCUS", id = R.id.reservation_password)
    public boolean isProcessPasswordFocused() {
        return processPasswordFocus;
    }

    @BindingAnnotations.ClickBinding(id = R.id.find_bookings_button, singleClickOnly = true)
    public void onFindBookingsButtonClick() {
        findBooking();
    }

    /**
     * A null item and an item without reservation information are both treated as not found; the
     * not-found action receives the key and password as currently entered.
     */
    public void searchBooking(ReservationItem reservationItem) {
        if (reservationItem == null || reservationItem.getReservationInformation() == null) {
            findBookingActions.onReservationNotFound(processKey, processPassword);
        } else {
            findBookingActions.showReservation(reservationItem);
        }
    }

    public void prefillAndFind(boolean isDeepLink, String reservationId, String password) {
        // The flag is set before the search runs, so empty deep-link values still use up the
        // single prefill and show the validation errors instead of searching.
        if (isDeepLink && !hasFindBookingBeenHandled) {
            hasFindBookingBeenHandled = true;

            // Going through the bound setters clears stale errors before findBooking validates the
            // new values.
            setPropertyProcessKey(reservationId);
            setPropertyProcessPassword(password);
            findBooking();
        }
    }
}
