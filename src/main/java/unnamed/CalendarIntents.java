/*
 * Builds an ACTION_EDIT intent that opens a calendar event editor prefilled with a title, a
 * location and begin and end times. The start date is pinned to hour 18 and the end date to hour
 * 10, with both hours shifted by an offset taken from TimeZoneHelper.
 */
package unnamed;

import android.content.Intent;
import android.provider.CalendarContract;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class CalendarIntents {

  public static Intent createCalendarEventIntent(
    final String hotelName,
    final Date startDate,
    final Date endDate,
    final String locationNameOrAddress,
    final int offset) {

        // Shift the start and end hours by the time zone offset in hours.
        final int hourOfDay10 = 10, hourOfDay18 = 18;
        // The helper's result is divided by 60. For example, a result of 120 gives 2, so the start
        // hour becomes 16 and the end hour becomes 8.
        final int timeZoneOffsetMinutes = TimeZoneHelper.getOffset(null, offset) / 60;

        Date startDateFixed = withHourOfDay(startDate, hourOfDay18 - timeZoneOffsetMinutes);
        Date endDateFixed = withHourOfDay(endDate, hourOfDay10 - timeZoneOffsetMinutes);

        Intent intent = new Intent(Intent.ACTION_EDIT);
        intent.setType("vnd.android.cursor.item/event");
        intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startDateFixed.getTime());
        intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endDateFixed.getTime());
        intent.putExtra(CalendarContract.Events.TITLE, hotelName);
        intent.putExtra(CalendarContract.Events.EVENT_LOCATION, locationNameOrAddress);

        return intent;
    }

    public static Date withHourOfDay(Date date, int hourOfDay) {
        if (date == null) {
            return null;
        }
        // Negative hours leave the time unchanged. Calendar is lenient by default, so an hour such
        // as 25 rolls over to 01:00 on the next day.
        if (hourOfDay > -1) {
            Calendar calendar = Calendar.getInstance(Locale.getDefault());
            calendar.setTime(date);
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            date = calendar.getTime();
        }

        return date;
    }

}
