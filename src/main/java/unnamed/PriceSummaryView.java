/*
 * Builds the price and cancel parts of a reservation screen in code and fills them from a
 * reservation item. The constructor adds a price view and then a cancel button to the layout of
 * the section found by id. showReservation stores the deal flag, updates the price, then sets the
 * button's visibility. The flag is kept in a field because updatePrice can also be called alone
 * and passes it to the price view.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import com.garnolor.android.R;
import com.garnolor.android.common.model.myhrs.ReservationInformation;
import com.garnolor.android.common.model.myhrs.ReservationItem;
import com.garnolor.android.common.model.myhrs.RoomDetailModel;
import com.garnolor.android.reservationinfo.widget.ReservationPriceView;

/**
 * The total price of a reservation with its taxes, and the button that cancels it. The button
 * shows only while the reservation is not cancelled and one of its rooms can be cancelled.
 */
public class PriceSummaryView {

    public final ReservationSection section;
    public final ReservationPriceView priceView;
    public final Button cancelButton;
    public boolean hrsDeal;

    public PriceSummaryView(View root) {
        section = new ReservationSection(root, R.id.room_information_container_linearlayout);
        priceView = new ReservationPriceView(root.getContext());
        section.layout.addView(priceView);
        cancelButton = new Button(root.getContext());
        cancelButton.setText(R.string.Reservation_Cancel_Cancellation);
        section.layout.addView(cancelButton);
    }

    public void setCancelListener(CancelButtonListener.Listener listener) {
        // The listener is wrapped in CancelButtonListener and then in ClickListeners.debounce
        // before the button gets it.
        cancelButton.setOnClickListener(ClickListeners.debounce(new CancelButtonListener(listener)));
    }

    /**
     * Deal rates show their prices with the promo code taxes left out.
     */
    public void showReservation(ReservationItem reservationItem, boolean hrsDeal) {
        // Stored before updatePrice, which reads it.
        this.hrsDeal = hrsDeal;
        updatePrice(reservationItem);
        cancelButton.setVisibility(isCancellable(reservationItem) ? View.VISIBLE : View.GONE);
    }

    public void updatePrice(ReservationItem reservationItem) {
        ReservationInformation information = reservationItem.getReservationInformation();
        // Without reservation information the price view keeps whatever it showed before.
        if (information != null) {
            priceView.setPricing(information.getPricing(), hrsDeal);
        }
    }

    public static boolean isCancellable(ReservationItem reservationItem) {
        // Calling equals on the literal keeps a null status from throwing. An empty room list also
        // ends in false.
        if (reservationItem.getProcess() == null || "canceled".equals(reservationItem.getProcess().getStatus())
                || reservationItem.getReservationInformation() == null) {
            return false;
        }
        for (RoomDetailModel room : reservationItem.getReservationInformation().getRooms()) {
            if (room.isCancellable()) {
                return true;
            }
        }
        return false;
    }
}
