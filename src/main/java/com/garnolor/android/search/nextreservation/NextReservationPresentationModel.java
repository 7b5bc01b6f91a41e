/*
 * Presentation model for the next-reservation block. It holds a visibility flag bound with
 * animation to the reservation container. A single-click binding on the show-all button forwards
 * to the registered listener.
 */
package com.garnolor.android.search.nextreservation;

import com.garnolor.android.R;
import com.garnolor.android.common.presentationmodel.PresentationModel;

import unnamed.BindingAnnotations;

public final class NextReservationPresentationModel extends PresentationModel<NextReservationPresentationModel.ShowAllBookingsListener> {

    public interface ShowAllBookingsListener {
        void onShowAllBookingsClicked();
    }

    public boolean nextReservationVisibility;

    public final void setNextReservationVisibility(boolean nextReservationVisibility) {
        this.nextReservationVisibility = nextReservationVisibility;
        // The property name must match the one in the binding annotation, or the view is not
        // refreshed.
        notifyPropertyChanged("nextReservationVisibility");
    }

    @BindingAnnotations.BooleanBinding(id = R.id.next_reservation_container, property = "nextReservationVisibility", withAnimation = true)
    public final boolean getNextReservationVisibility() {
        return this.nextReservationVisibility;
    }

    @BindingAnnotations.Click(id = R.id.my_account_button_next, singleClickOnly = true)
    public final void clickOnShowAllBookings() {
        // Reading the listener once into a local means the null check and the call use the same
        // reference.
        final ShowAllBookingsListener listener = this.listener;
        if (listener != null) {
            listener.onShowAllBookingsClicked();
        }
    }
}
