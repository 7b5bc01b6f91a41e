/*
 * Holds the state of a reservation sync switch and its error text. isConcurSyncAllowed gates both
 * the switch layout's visibility and the switch's effective state. The error text shows when the
 * account is missing or the orderer does not match, and the mismatch message takes priority when
 * both are set. Changing the switch clears both errors. Orderer, mismatch and sync-state reports
 * go to the listener only when a listener is set.
 */
package com.garnolor.android.reservationmask.triplink;

import com.garnolor.android.R;
import com.garnolor.android.common.presentationmodel.PresentationModel;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelPerson;

import unnamed.BindingAnnotations;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BookingMaskConcurPresentationModel extends PresentationModel<BookingMaskConcurPresentationModel.ConcurListener> {

    public interface ConcurListener {
        /**
         * Listener for the concur sync switch state
         */
        void onSyncReservationChanged(final boolean isEnabled);

        /**
         * Listener for the selected orderer
         */
        void onOrdererSelected(final HRSHotelPerson orderer);

        /**
         * Listener for orderer mismatch
         */
        void onOrdererMismatch();
    }

    public boolean isConcurSyncAllowed;
    /**
     * Starts true, but setConcurSyncAllowed overwrites it with the allowed value.
     */
    public boolean isSyncReservationEnabled = true;
    public boolean errorAccountInexistent;
    public boolean errorOrdererNotMatching;
    /**
     * A focus request that takes effect only while an error is visible.
     */
    public boolean isConcurErrorFocused;

    public final void setConcurSyncAllowed(final boolean allowed) {
        isConcurSyncAllowed = allowed;
        // Turns the switch on when sync is allowed and off when it is not; because
        // setSyncReservationEnabled acts only on a change, allowing sync while the switch is
        // already on (the default) keeps any current errors.
        setSyncReservationEnabled(isConcurSyncAllowed);
        firePropertyChange("concurVisibility");
    }

    public final void setErrorAccountInexistent(final boolean error) {
        // errorVisibility and errorMessage both read this flag, so both are fired.
        errorAccountInexistent = error;
        firePropertyChange("errorVisibility");
        firePropertyChange("errorMessage");
    }

    public final void setErrorOrdererNotMatching(final boolean error) {
        // Same pair of properties as for the missing-account flag, since both getters read both
        // flags.
        errorOrdererNotMatching = error;
        firePropertyChange("errorVisibility");
        firePropertyChange("errorMessage");
    }

    public final void setConcurErrorFocused(final boolean errorFocused) {
        isConcurErrorFocused = errorFocused;
        firePropertyChange("concurErrorFocus");
    }

    @BindingAnnotations.BooleanBinding(id = R.id.concar_switch_layout, property = "concurVisibility")
    public final boolean isConcurSyncAllowed() {
        return isConcurSyncAllowed;
    }

    @BindingAnnotations.FocusBinding(id = R.id.concar_error_icon, property = "concurErrorFocus")
    public final boolean isConcurErrorFocused() {
        // A pending focus request is ignored while no error text is shown.
        return isConcurErrorFocused && isErrorVisible();
    }

    @BindingAnnotations.BooleanBinding(id = R.id.concar_error_text, property = "errorVisibility")
    public final boolean isErrorVisible() {
        return errorAccountInexistent || errorOrdererNotMatching;
    }

    @BindingAnnotations.PropertyBinding(id = R.id.concar_error_text, property = "errorMessage")
    public final CharSequence errorMessage() {
        if (errorOrdererNotMatching) {
            // The mismatch check comes first, so with both flags set this message is shown.
            return resourceProvider.getString(R.string.SAP_Concur_ErrorDifferentPersonalData);
        } else {
            // With neither flag set the text is empty, and isErrorVisible() hides the view anyway.
            return errorAccountInexistent ? resourceProvider.getString(R.string.SAP_Concur_ErrorNoAccount) : "";
        }
    }

    @BindingAnnotations.SwitchBinding(id = R.id.concar_switch, property = "concurSwitchState")
    public final boolean isSyncReservationEnabled() {
        // The stored choice is kept while sync is disallowed but reads as off.
        return isConcurSyncAllowed && isSyncReservationEnabled;
    }

    @BindingAnnotations.SwitchBinding(id = R.id.concar_switch, property = "concurSwitchState")
    public final void setSyncReservationEnabled(boolean enable) {
        // Only a real change clears both errors, and each clearing setter fires the error
        // properties before the switch state is fired.
        if (isSyncReservationEnabled != enable) {
            isSyncReservationEnabled = enable;
            setErrorAccountInexistent(false);
            setErrorOrdererNotMatching(false);
            firePropertyChange("concurSwitchState");
            firePropertyChange("errorVisibility");
        }
    }

    /**
     * Passes the orderer to the listener, if one is set.
     *
     * @param orderer for sync reservations
     */
    public final void setOrderer(final HRSHotelPerson orderer) {
        if (listener != null) {
            // With no listener set, the orderer is dropped.
            listener.onOrdererSelected(orderer);
        }
    }

    /**
     * Stores newState as errorOrdererNotMatching, focuses the error if both flags are set
     * and notifies the listener if the orderer doesn't match.
     *
     * @param newState to reflect whether the orderer doesn't match the announcer
     */
    public final boolean updateErrorState(boolean newState, boolean accountInexistent) {
        // accountInexistent only decides focus and does not set errorAccountInexistent; for
        // example, newState true and accountInexistent false shows the mismatch text without
        // focus, notifies the listener and returns true.
        setErrorOrdererNotMatching(newState);
        setConcurErrorFocused(newState && accountInexistent);
        if (errorOrdererNotMatching && listener != null) {
            listener.onOrdererMismatch();
        }
        return newState;
    }

    /**
     * Notifies the listener about the current value of {@link #isSyncReservationEnabled} (see {@link #isSyncReservationEnabled()})
     * if the concur sync is allowed.
     */
    public final void notifyConcurSyncState() {
        if (isConcurSyncAllowed && listener != null) {
            // Guarded by isConcurSyncAllowed, so the value passed is simply the stored switch
            // choice.
            listener.onSyncReservationChanged(isSyncReservationEnabled());
        }
    }

    public static final Companion companion = new Companion(null);
    public static final long serialVersionUID = -7435047737045795081L;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
