/*
 * The dates live in startDate and endDate while no view exists, and in the calendar while one
 * does. setDates writes both, onCreateView hands the stored range to the new calendar, and confirm
 * reads the calendar and stores the result back. Listeners are kept in a list without duplicates
 * and are called only on confirm; cancel calls nobody.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import com.garnolor.android.R;
import com.hrsgroup.android.toolkit.widget.traveldatecalendar.gui.CalendarLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Dialog with the travel-date calendar: the user picks arrival and departure, and the listeners
 * get the range when the dialog is confirmed.
 */
public class DateRangeSelector extends DialogFragment {

    public final List<DateRangeListener> listeners = new ArrayList<>();
    public Calendar startDate;
    public Calendar endDate;
    public CalendarLayout calendar;
    public Button okButton;

    public static DateRangeSelector newInstance(Context context) {
        // The context isn't used; a plain new dialog is returned.
        return new DateRangeSelector();
    }

    public void addListener(DateRangeListener listener) {
        // Adding the same listener twice still means it is called once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Replaces all listeners with this one.
     */
    public void setListener(DateRangeListener listener) {
        listeners.clear();
        addListener(listener);
    }

    /**
     * Drops the listeners, so that a screen that goes away is no longer called.
     */
    public void release() {
        listeners.clear();
    }

    /**
     * The range the calendar starts with.
     */
    public void setDates(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        // Before the view exists only the fields change; onCreateView applies them later.
        if (calendar != null) {
            calendar.setDates(startDate, endDate);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        calendar = new CalendarLayout(context);
        // Height 0 with weight 1 lets the calendar take all the space the buttons leave.
        root.addView(calendar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button cancelButton = new Button(context);
        cancelButton.setText(R.string.Dialog_cancelButton);
        cancelButton.setOnClickListener(v -> dismiss());
        okButton = new Button(context);
        okButton.setText(R.string.Dialog_okButton);
        okButton.setOnClickListener(v -> confirm());
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(okButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // OK is possible only with both dates picked.
        calendar.setOnDateChangedListener((start, end) -> okButton.setEnabled(start != null && end != null));
        // Applies what setDates stored, so dates given before the dialog is shown appear in it.
        calendar.setDates(startDate, endDate);
        return root;
    }

    /**
     * Hands the picked range to the listeners and closes the dialog.
     */
    public void confirm() {
        Calendar start = calendar.getStartDate();
        Calendar end = calendar.getEndDate();
        // Also guards direct calls while a date is missing; then nothing happens and the dialog
        // stays open.
        if (start == null || end == null) {
            return;
        }
        // Kept so that a recreated view shows the confirmed range.
        startDate = start;
        endDate = end;
        // Iterates a copy, so a listener may add, remove or release listeners during the call
        // without a ConcurrentModificationException.
        for (DateRangeListener listener : new ArrayList<>(listeners)) {
            listener.onDateRangeSelected(start, end);
        }
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the dialog holds no destroyed views; setDates then only stores the dates.
        calendar = null;
        okButton = null;
    }

    public interface DateRangeListener {
        void onDateRangeSelected(Calendar startDate, Calendar endDate);
    }
}
