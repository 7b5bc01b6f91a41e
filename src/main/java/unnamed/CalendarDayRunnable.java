/*
 * When run, passes the calendar day's value to its target's update method, so the update can be
 * queued and run later. Both parts are read at run time, not when the runnable is made.
 */
package unnamed;

import com.hrsgroup.android.toolkit.widget.traveldatecalendar.gui.CalendarView;

public class CalendarDayRunnable implements Runnable {
   public final CalendarView.CalendarDay calendarDay;

   public CalendarDayRunnable(CalendarView.CalendarDay calendarDay) {
      super();
      this.calendarDay = calendarDay;
   }

   @Override
   public void run() {
      CalendarView.CalendarDay.getTarget(this.calendarDay).update(CalendarView.CalendarDay.getValue(this.calendarDay));
   }
}
