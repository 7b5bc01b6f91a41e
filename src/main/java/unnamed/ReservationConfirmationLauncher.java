/*
 * Builder-style launcher: the constructor takes the values every confirmation needs, optional
 * setters fill the rest, buildExtras turns the fields into an intent for
 * JoloReservationInformationActivity, and launch starts that intent for a result. buildExtras
 * reads the fields at each call, so a setter called later affects only intents built afterwards.
 * Unset fields keep Java defaults, except the distance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.garnolor.android.common.model.myhrs.ReservationItem;
import com.garnolor.android.reservationinfo.JoloReservationInformationActivity;

/**
 * Opens the confirmation of a booking: the reservation screen in the given view mode, with the
 * booking's process key and password, the reservation and what the booking mask knew of it.
 */
public class ReservationConfirmationLauncher {
    public final Context context;
    public final String processKey;
    public final String processPassword;
    public final String viewMode;
    public String templateName;
    public ReservationItem reservationItem;
    public boolean dealsMode;
    public boolean bonusCardValid;
    /**
     * -1 when no distance was set; it goes into the intent as is.
     */
    public int maxHotelLocationDistance = -1;
    public int namedGuestCount;
    public boolean syncReservationEnabled;
    public boolean embedded;
    /**
     * Intent flags; 0, the default, means none, since setFlags replaces rather than adds.
     */
    public int flags;

    public ReservationConfirmationLauncher(Context context, String processKey, String processPassword, String viewMode) {
        this.context = context;
        this.processKey = processKey;
        this.processPassword = processPassword;
        this.viewMode = viewMode;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public void setReservationItem(ReservationItem reservationItem) {
        this.reservationItem = reservationItem;
    }

    public void setDealsMode(boolean dealsMode) {
        this.dealsMode = dealsMode;
    }

    public void setBonusCardValid(boolean bonusCardValid) {
        this.bonusCardValid = bonusCardValid;
    }

    public void setMaxHotelLocationDistance(int maxHotelLocationDistance) {
        this.maxHotelLocationDistance = maxHotelLocationDistance;
    }

    public void setNamedGuestCount(int namedGuestCount) {
        this.namedGuestCount = namedGuestCount;
    }

    public void setSyncReservationEnabled(boolean syncReservationEnabled) {
        this.syncReservationEnabled = syncReservationEnabled;
    }

    /** Embedded, the confirmation grows out of the booking mask's overlay (a shared transition). */
    public void setEmbedded(boolean embedded) {
        this.embedded = embedded;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public Intent buildExtras() {
        Intent intent = new Intent(context, JoloReservationInformationActivity.class);
        intent.setFlags(flags);
        // The view mode, key and password are put even when null.
        intent.putExtra("extra_view_mode", viewMode);
        intent.putExtra("extra_process_key", processKey);
        intent.putExtra("extra_process_pw", processPassword);
        // Without a reservation the extra is left out, not put as null.
        if (reservationItem != null) {
            BundleUtils.putObjectExtra(intent, reservationItem, "extra_reservation_item");
        }
        intent.putExtra("extra_meaningful_transition_enabled", embedded);
        intent.putExtra("extra_hrs_deal", dealsMode);
        intent.putExtra("extra_bonus_card_added", bonusCardValid);
        intent.putExtra("extra_is_concur_booking", syncReservationEnabled);
        // Only the outcome of the blank test is sent, not the template name; a name such as "Work"
        // gives true.
        intent.putExtra("extra_my_profile_used", !StringUtils.isBlank(templateName));
        intent.putExtra("extra_max_hotel_location_distance_for_tracking", maxHotelLocationDistance);
        intent.putExtra("extra_room_guest_email_notification_count_for_tracking", namedGuestCount);
        // Always true here, whereas ReservationDetailIntentBuilder derives it from fromHistory.
        intent.putExtra("extra_save_in_history", true);
        return intent;
    }

    /**
     * Starts the confirmation for a result; with a transition it slides in.
     */
    public void launch(Activity activity, boolean withTransition, int requestCode) {
        // Always for a result; when asked, the slide transition is set right after the start call.
        HotelUtils.startActivityForResult(activity, buildExtras(), requestCode);
        if (withTransition) {
            HotelUtils.overrideSlideTransition(activity);
        }
    }
}
