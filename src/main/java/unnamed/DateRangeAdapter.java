/*
 * Forwards a chosen date range to a DateRangePicker. The dates are applied to the picker first,
 * then its listener is told, and the listener step is skipped when no listener is set.
 */
package unnamed;

import java.util.Calendar;

public class DateRangeAdapter implements DateRangeSelector.DateRangeListener {
   public final DateRangePicker picker;

   public DateRangeAdapter(DateRangePicker picker) {
      super();
      this.picker = picker;
   }

   @Override
   public void onDateRangeSelected(Calendar startDate, Calendar endDate) {
      DateRangePicker.applyDates(this.picker, startDate, endDate);

      if (DateRangePicker.getListener(this.picker) != null)
         DateRangePicker.getListener(this.picker).onDatesChanged(startDate, endDate);
   }
}
