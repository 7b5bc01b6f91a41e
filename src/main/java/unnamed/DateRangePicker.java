/*
 * Shows a check-in and check-out range on a search screen and opens a DateRangeSelector dialog
 * when the calendar button is tapped. The constructor binds the views and reuses any dialog the
 * FragmentManager already holds under the class-name tag. setDates corrects invalid incoming dates
 * before showing them, and it notifies the OnDateRangeSetListener only when it had to replace a
 * date.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentManager;

import com.garnolor.android.R;

import java.util.Calendar;

public class DateRangePicker
        implements View.OnClickListener {
    public final Context context;
    public final FragmentManager      fragmentManager;

    public       DateRangeSelector datePickerDialog;
    public       TextView          dateTextView;
    public       Calendar          checkIn;
    public       Calendar          checkOut;
    /**
     * It is built during field initialization, so it already exists when the constructor's
     * bindViews call registers it with the dialog.
     */
    public final DateRangeSelector.DateRangeListener dialogListener = new DateRangeAdapter(this);
    public OnDateRangeSetListener listener;

    public DateRangePicker(Context context,
                           FragmentManager fragmentManager,
                           View view) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        bindViews(view);
    }

    public static void applyDates(DateRangePicker picker,
                                  Calendar checkIn,
                                  Calendar checkOut) {
        picker.updateDateText(checkIn, checkOut);
    }

    public static OnDateRangeSetListener getListener(DateRangePicker picker) {
        return picker.listener;
    }

    public final void bindViews(View view) {
        // Looking the dialog up by the same tag that show uses lets a dialog the FragmentManager
        // already holds be reused, instead of creating a second one.
        datePickerDialog = (DateRangeSelector) fragmentManager
                .findFragmentByTag(DateRangeSelector.class.getSimpleName());
        if (datePickerDialog == null) {
            datePickerDialog = DateRangeSelector.newInstance(context);
        }
        datePickerDialog.addListener(dialogListener);
        View dateButton = view.findViewById(R.id.searchCalendarButton);
        dateTextView = (TextView) view.findViewById(R.id.chosenDate);
        dateButton.setOnClickListener(ClickListeners.create(this));
    }

    /**
     * Stores the dates exactly as given, without the checks in setDates, and displays them through
     * the date pattern string.
     */
    public final void updateDateText(Calendar checkIn,
                                     Calendar checkOut) {
        this.checkIn = checkIn;
        this.checkOut = checkOut;
        String start = HotelUtils.formatCalendarWithWeekday(context, this.checkIn);
        String end = HotelUtils.formatCalendarWithWeekday(context, this.checkOut);
        dateTextView.setText(context.getString(R.string.Hotel_Search_Date_Pattern, start, end));
    }

    public final void showDatePicker(Calendar checkIn,
                                     Calendar checkOut) {
        // Skips the call when the dialog is already attached, so it is never shown twice.
        if (!datePickerDialog.isAdded()) {
            datePickerDialog.setDates(checkIn, checkOut);
            datePickerDialog.show(fragmentManager, DateRangeSelector.class.getSimpleName());
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.searchCalendarButton) {
            // Running pending transactions first makes isAdded reflect a show that was committed
            // but not yet executed.
            fragmentManager.executePendingTransactions();
            showDatePicker(checkIn, checkOut);
        }
    }

    public void setListener(OnDateRangeSetListener listener) {
        this.listener = listener;
    }

    /**
     * A null or past check-in becomes the current time. A null check-out, or one on or before
     * check-in, becomes check-in plus one day. For example, yesterday and today become now and
     * tomorrow, and the listener is told.
     */
    public void setDates(Calendar checkIn,
                         Calendar checkOut) {
        this.checkIn = checkIn;
        this.checkOut = checkOut;
        boolean newDates = false;
        if (this.checkIn == null || HotelUtils.isBeforeToday(this.checkIn)) {
            this.checkIn = Calendar.getInstance();
            newDates = true;
        }
        if (this.checkOut == null ||
            (HotelUtils.isSameDay(this.checkOut, this.checkIn) || HotelUtils
                    .isBefore(this.checkOut, this.checkIn))) {
            // The clone keeps the add from changing the check-in instance.
            this.checkOut = (Calendar) this.checkIn.clone();
            this.checkOut.add(Calendar.DATE, 1);
            newDates = true;
        }
        String start = HotelUtils.formatCalendarWithWeekday(context, this.checkIn);
        String end = HotelUtils.formatCalendarWithWeekday(context, this.checkOut);
        dateTextView.setText(context.getString(R.string.Hotel_Search_Date_Pattern, start, end));
        // Dates accepted unchanged do not trigger the listener, so only corrections are reported.
        if (newDates && listener != null) {
            listener.onDatesChanged(this.checkIn, this.checkOut);
        }
    }

    public interface OnDateRangeSetListener {
        void onDatesChanged(Calendar start,
                            Calendar end);
    }
}
