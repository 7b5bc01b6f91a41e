/*
 * Fills one reservation section from a ReservationInformation: a title, then the dates when they
 * are present, then the orderer when present. The section is cleared on each bind, so binding
 * again replaces the lines instead of adding to them.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;

import com.garnolor.android.R;
import com.garnolor.android.common.model.myhrs.ReservationInformation;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The stay of a reservation: arrival and departure dates and the booker. Dates are written in the
 * user's language, German ones as "Mo., 01.07.2024".
 */
public class BookingInfoView {

    public final ReservationSection section;
    public final LanguageChecker languageChecker;

    public BookingInfoView(View root, PollData languageChecker) {
        this.section = new ReservationSection(root, R.id.reservation_status_view);
        this.languageChecker = languageChecker;
    }

    public void bindInformation(ReservationInformation information) {
        section.clear();
        if (information == null) {
            // No information hides the whole section, the title included.
            section.setVisible(false);
            return;
        }
        section.setVisible(true);
        Context context = section.layout.getContext();
        section.addTitle(context.getString(R.string.reservation_information_stay));
        ReservationInformation.DatesModel dates = information.getDatesModel();
        if (dates != null) {
            // Both lines are added whenever the dates model exists; a null date reaches addLine as
            // null.
            section.addLine(context.getString(R.string.reservation_information_arrival), formatDate(dates.getArrivalDate()));
            section.addLine(context.getString(R.string.reservation_information_departure), formatDate(dates.getDepartureDate()));
        }
        ReservationInformation.OrdererModel orderer = information.getOrdererModel();
        if (orderer != null) {
            section.addLine(context.getString(R.string.edit_profile_orderer),
                    ReservationSection.join(orderer.getFirstName(), orderer.getLastName()));
        }
    }

    public final String formatDate(Date date) {
        if (date == null) {
            return null;
        }
        // A null checker counts as not German, which falls through to the system format.
        if (languageChecker != null && languageChecker.isGerman()) {
            // A new formatter on each call, since SimpleDateFormat is not thread-safe and so none
            // is shared.
            return new SimpleDateFormat("EEE, dd.MM.yyyy", Locale.GERMANY).format(date);
        }
        // The system's medium date style for the context's locale.
        return DateFormat.getMediumDateFormat(section.layout.getContext()).format(date);
    }
}
