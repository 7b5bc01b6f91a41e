/*
 * Fills a reservation section with the guest's wishes and one line per customer notification. It
 * hides the section when the reservation or its information is missing, or when nothing beyond the
 * title was added. Each bind starts from a cleared section, so rebinding a recycled view never
 * stacks lines from an earlier reservation. Labels come from string resources through the layout's
 * context.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.garnolor.android.R;
import com.garnolor.android.common.model.myhrs.ReservationInformation;
import com.garnolor.android.common.model.myhrs.ReservationItem;

/**
 * What else belongs to a reservation: the guest's special requests and where the confirmations
 * went, by e-mail or text message. Hidden when there is neither.
 */
public class ExtraInfoView {

    public final ReservationSection section;

    public ExtraInfoView(View root) {
        this.section = new ReservationSection(root, R.id.room_information_container_linearlayout);
    }

    public void bindReservation(ReservationItem reservationItem) {
        // Clearing first makes bindReservation safe to call repeatedly on the same view.
        section.clear();
        ReservationInformation information = reservationItem != null ? reservationItem.getReservationInformation() : null;
        if (information == null) {
            section.setVisible(false);
            return;
        }
        Context context = section.layout.getContext();
        section.addTitle(context.getString(R.string.edit_profile_wishes));
        // The wishes line is added without a label, since the title above already names it.
        section.addLine(null, information.getWishes());
        if (information.getCustomerNotifications() != null) {
            for (ReservationInformation.CustomerNotification notification : information.getCustomerNotifications()) {
                // "sms" in any letter case gets the text-message label; every other type,
                // including null, falls back to the e-mail label.
                String label = context.getString("sms".equalsIgnoreCase(notification.getType())
                        ? R.string.confirmation_by_sms : R.string.confirmation_by_email);
                section.addLine(label, notification.getAddress());
            }
        }
        // Only the title means there is nothing to show.
        section.setVisible(section.layout.getChildCount() > 1);
    }
}
