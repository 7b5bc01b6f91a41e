/*
 * Turns a BasicReservation into navigation: each public method reads fields from the reservation
 * and starts a screen, a share intent or a dialog. It uses the activity and fragment manager given
 * at construction. No other state is kept, so the methods need no particular call order.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garnolor.android.common.model.hoteldetail.HotelDetailsModel;
import com.garnolor.android.common.tracking.gtm.HotelDetailsScreenOrigin;

public final class ReservationNavigator {

    public final Activity activity;
    public final FragmentManager fragmentManager;

    public ReservationNavigator(Activity activity,
                                FragmentManager fragmentManager) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
    }

    public final void openHotelDetails(BasicReservation reservation) {
        final HotelDetailsBuilder builder = new HotelDetailsBuilder();
        builder.setHotelKey(reservation.getHotelKey());
        builder.setHotelName(reservation.getHotelName());
        builder.setCity(reservation.getCity());
        builder.setAddress(reservation.getAddress());
        builder.setPostalCode(reservation.getPostalCode());
        builder.setCountry(reservation.getCountry());
        // Arrival and departure text is parsed by HotelUtils.parseDateTime, wrapped in a
        // CalendarWrapper and passed on as a Calendar.
        builder.setArrivalDate(CalendarWrapper.ofDate(HotelUtils.parseDateTime(reservation.getArrivalDate())).getCalendar());
        builder.setDepartureDate(CalendarWrapper.ofDate(HotelUtils.parseDateTime(reservation.getDepartureDate())).getCalendar());
        builder.setCategory(reservation.getCategory());
        builder.setPhone(reservation.getPhone());
        final HotelDetailsModel model = builder.build();
        // Request code 100 identifies this launch when a result comes back to the activity; the
        // origin marks the screen as opened from booking history.
        HotelDetailsNavigator.openHotelDetails(activity, 100, reservation.getHotelKey(), model, null, false, HotelDetailsScreenOrigin.BOOKING_HISTORY);
    }

    public final void openItinerary(BasicReservation reservation) {
        // The share intent carries only the hotel key, name and address; startActivitySafely
        // launches it from the same activity.
        Intent  intent = ShareIntents.createHotelShareIntent(activity, reservation.getHotelKey(), reservation.getHotelName(), reservation.getAddress());
        ShareIntents.startActivitySafely(activity, intent);
    }

    public final void showInfoDialog(BasicReservation reservation) {
        Fragment fragment = fragmentManager.findFragmentByTag(HotelDialogFragment.class.getSimpleName());
        // instanceof is also false when no fragment has the tag, so the dialog is created only
        // when none of that class is showing under its simple class name.
        if (!(fragment instanceof HotelDialogFragment)) {
            HotelDialogFragment dialog = HotelDialogFragment.newInstance(activity,
                    reservation.getHotelKey(),
                    reservation.getHotelName(),
                    reservation.getPhone());
            dialog.show(fragmentManager, HotelDialogFragment.class.getSimpleName());
        }
    }

    public final void showReservationHistory(BasicReservation reservation) {
        // Opens reservation info in history view mode, flagged as from history, with request code
        // 123 for the returned result.
        ReservationInfoLauncher reservationInfo = new ReservationInfoLauncher(activity,
                reservation.getReservationKey(), reservation.getReservationPin(), "extra_view_mode_history");
        reservationInfo.setFromHistory(true);
        reservationInfo.start(activity, true, 123);
    }
}
