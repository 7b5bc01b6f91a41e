/*
 * Click listener that opens the reservation history for one reservation item.
 */
package unnamed;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final ReservationNavigator presenter;
    public final BasicReservation item;

    @Override
    public final void onClick(View unused) {
        // A null navigator makes the click do nothing instead of throwing.
        if (this.presenter != null) {
            this.presenter.showReservationHistory(this.item);
        }

    }

    public ItemClickListener(ReservationNavigator presenter, BasicReservation resv) {
        this.presenter = presenter;
        this.item = resv;
    }
}
