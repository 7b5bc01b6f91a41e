/*
 * Collects launch settings in fields, and build reads them at each call into an intent for
 * JoloReservationInformationActivity; launch builds it and starts it through HotelUtils.
 * ReservationDetailLauncher and ReservationInfoLauncher extend it without changing the intent.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.garnolor.android.common.model.myhrs.ReservationItem;
import com.garnolor.android.reservationinfo.JoloReservationInformationActivity;

/**
 * Builds the intent that opens a reservation's details: its process key and password, the view
 * mode ("extra_view_mode_history", "extra_view_mode_manual", ...) and, when known, the reservation
 * itself, so that the screen shows it without loading it first. A reservation opened from the
 * stored bookings is not saved to them again.
 */
public class ReservationDetailIntentBuilder {

    public final Context context;
    public final String processKey;
    public final String processPassword;
    public final String viewMode;
    public ReservationItem reservationItem;
    public boolean fromHistory;
    public int flags;

    public ReservationDetailIntentBuilder(Context context, String processKey, String processPassword, String viewMode) {
        this.context = context;
        this.processKey = processKey;
        this.processPassword = processPassword;
        this.viewMode = viewMode;
    }

    /**
     * The intent flags the screen is started with; 0 for none.
     */
    public void setMode(int flags) {
        this.flags = flags;
    }

    public void setReservationItem(ReservationItem reservationItem) {
        this.reservationItem = reservationItem;
    }

    public void setFromHistory(boolean fromHistory) {
        this.fromHistory = fromHistory;
    }

    public Intent build() {
        Intent intent = new Intent(context, JoloReservationInformationActivity.class);
        // setFlags replaces all flags on the new intent; with the default 0 none are set.
        intent.setFlags(flags);
        intent.putExtra("extra_process_key", processKey);
        intent.putExtra("extra_process_pw", processPassword);
        intent.putExtra("extra_view_mode", viewMode);
        // Inverted: fromHistory false, the default, sends true, so a reservation is saved unless
        // setFromHistory(true) was called.
        intent.putExtra("extra_save_in_history", !fromHistory);
        // With no reservation the extra is omitted and the intent carries just key, password, mode
        // and save flag.
        if (reservationItem != null) {
            BundleUtils.putObjectExtra(intent, reservationItem, "extra_reservation_item");
        }
        return intent;
    }

    /**
     * Starts the screen from the activity, for a result under the request code when forResult is
     * set.
     */
    public void launch(Activity activity, boolean forResult, int requestCode) {
        // requestCode is used only when forResult is true; otherwise it is ignored.
        if (forResult) {
            HotelUtils.startActivityForResult(activity, build(), requestCode);
        } else {
            // A new intent is built on each launch, so current field values apply.
            HotelUtils.startActivity(activity, build());
        }
    }
}
