/*
 * Joins up to four service-time sections of a booked hotel into one text. build formats the times
 * of each section through ServiceTimesFormatter and hands the title and times to append, which
 * drops empty sections and puts a blank line between the ones it keeps. The order is fixed:
 * weekday reception, weekend reception, earliest check-in, latest check-out.
 */
package unnamed;

import android.content.Context;

import com.garnolor.android.R;

/**
 * The service times of a booked hotel as one text: reception times on weekdays and at weekends,
 * earliest check-in and latest check-out, each under its title. Sections without a time are left
 * out, so a hotel without any times gives "".
 */
public final class ServiceTimesTextBuilder {

    private ServiceTimesTextBuilder() {
    }

    public static String build(Context context, HotelReservation booking) {
        final StringBuilder text = new StringBuilder();
        // Weekday reception times come from extraValue1 to extraValue4; the weekend section below
        // reads extraValue5 to extraValue8.
        append(text, context.getString(R.string.hotel_information_reception_times),
                ServiceTimesFormatter.formatReceptionTimes("", "", context, booking.extraValue1, booking.extraValue2,
                        booking.extraValue3, booking.extraValue4));
        append(text, context.getString(R.string.hotel_information_reception_times_weekend),
                ServiceTimesFormatter.formatReceptionTimes("", "", context, booking.extraValue5, booking.extraValue6,
                        booking.extraValue7, booking.extraValue8));
        append(text, context.getString(R.string.hotel_information_checkin_earliest),
                ServiceTimesFormatter.formatCheckTime(booking.checkInEarliest, context));
        append(text, context.getString(R.string.hotel_information_checkout_latest),
                ServiceTimesFormatter.formatCheckTime(booking.checkOutLatest, context));
        return text.toString();
    }

    private static void append(StringBuilder text, String title, String times) {
        // A null, empty or whitespace-only time drops the whole section, its title included.
        if (times == null || times.trim().isEmpty()) {
            return;
        }
        // The separator goes only between sections, so the text never starts with blank lines; two
        // kept sections give "A\nt1\n\nB\nt2".
        if (text.length() > 0) {
            text.append("\n\n");
        }
        text.append(title).append('\n').append(times);
    }
}
