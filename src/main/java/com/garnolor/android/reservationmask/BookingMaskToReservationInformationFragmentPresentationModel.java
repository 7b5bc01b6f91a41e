/*
 * Holds visibility flags for a booking flow that shows a loading state and then a success state,
 * and reports each change to one StringCallback as a property-name string. The success view
 * appears once both the loading icon fly-in and the booking have finished, in either order.
 * onLoadingIconFlyInCompleted and onBookingSuccessful each set their own flag, then call
 * showSuccessView if the other flag is already set. resetForBooking puts every flag back to the
 * loading state before a new booking.
 */
package com.garnolor.android.reservationmask;

import java.io.Serializable;

import unnamed.StringCallback;

public class BookingMaskToReservationInformationFragmentPresentationModel implements Serializable {
    public static final long serialVersionUID = 14865839327L;

    public boolean fragmentContainerVisible;
    public boolean bookingSuccessful;
    public boolean loadingIconFlyInCompleted;
    public boolean loadingVisible;
    public boolean loadingTextVisible;
    public boolean successVisible;
    public boolean successTextVisible;
    public boolean successAnimationCompleted;
    /**
     * transient, so the listener is not serialized and is null after deserialization until
     * setListener is called again; notifications sent in the meantime are dropped.
     */
    public transient StringCallback listener;

    public void setListener(StringCallback listener) {
        this.listener = listener;
    }

    public boolean isFragmentContainerVisible() {
        return fragmentContainerVisible;
    }

    public boolean isLoadingVisible() {
        return loadingVisible;
    }

    public boolean isLoadingTextVisible() {
        return loadingTextVisible;
    }

    public boolean isSuccessVisible() {
        return successVisible;
    }

    public boolean isSuccessTextVisible() {
        return successTextVisible;
    }

    /**
     * The property is sent even when the flag was already true, so the listener hears it on every
     * call.
     */
    public void completeSuccessAnimation() {
        if (!isSuccessAnimationCompleted()) {
            setSuccessAnimationCompleted(true);

        }
        notifyPropertyChanged("property_success_animation_completed");

    }

    public void onLoadingIconFlyInCompleted() {
        loadingIconFlyInCompleted = true;

        // Example: the fly-in finishes first while bookingSuccessful is false, so nothing is
        // shown; the later onBookingSuccessful finds loadingIconFlyInCompleted true and shows
        // success.
        if (bookingSuccessful && !isSuccessAnimationCompleted()) {
            showSuccessView();

        }

    }

    public void clearFragmentFocus() {
        notifyPropertyChanged("property_hide_keyboard");
        notifyPropertyChanged("property_fragment_container_focus");
        notifyPropertyChanged("property_fragment_container");
    }

    public void onBookingSuccessful() {
        bookingSuccessful = true;

        if (loadingIconFlyInCompleted && !isSuccessAnimationCompleted()) {
            showSuccessView();

        }
    }

    public void hideFragmentContainer() {
        setFragmentContainerVisible(false);
    }

    public void resetForBooking() {
        setFragmentContainerVisible(true);

        // The two completion flags and setSuccessAnimationCompleted change state without any
        // notification; the four visibility setters each send their own property.
        bookingSuccessful = false;
        loadingIconFlyInCompleted = false;
        setLoadingVisible(true);
        setLoadingTextVisible(true);
        setSuccessVisible(false);
        setSuccessTextVisible(false);
        setSuccessAnimationCompleted(false);

    }

    public final void showSuccessView() {
        setLoadingVisible(false);
        setLoadingTextVisible(false);
        setSuccessVisible(true);
        setSuccessTextVisible(true);
        // No flag backs the background colour property; the listener only receives the event.
        notifyPropertyChanged("property_background_color_change");
    }

    public final boolean isSuccessAnimationCompleted() {
        return successAnimationCompleted;
    }

    public void setLoadingVisible(boolean loadingVisible) {
        this.loadingVisible = loadingVisible;
        notifyPropertyChanged("property_loading");
    }

    public void setSuccessVisible(boolean successVisible) {
        this.successVisible = successVisible;
        notifyPropertyChanged("property_success");
    }

    public void setFragmentContainerVisible(boolean fragmentContainerVisible) {
        this.fragmentContainerVisible = fragmentContainerVisible;
        // Showing the container sends the hide-keyboard and focus properties before the container
        // property; hiding it sends only the container property.
        if (fragmentContainerVisible) {
            notifyPropertyChanged("property_hide_keyboard");
            notifyPropertyChanged("property_fragment_container_focus");
        }
        notifyPropertyChanged("property_fragment_container");
    }

    public void setLoadingTextVisible(boolean loadingTextVisible) {
        this.loadingTextVisible = loadingTextVisible;
        notifyPropertyChanged("property_loading_text");
    }

    public void setSuccessTextVisible(boolean successTextVisible) {
        this.successTextVisible = successTextVisible;
        notifyPropertyChanged("property_success_text");
    }

    public final void setSuccessAnimationCompleted(boolean successAnimationCompleted) {
        this.successAnimationCompleted = successAnimationCompleted;
    }

    public final void notifyPropertyChanged(String property) {
        StringCallback listener = this.listener;
        if (listener != null) {
            listener.onMessage(property);
        }
    }

}
