/*
 * newInstance puts the start date in the arguments, and onCreateDialog reads it back to seed the
 * dialog. The dialog's callback forwards the picked date to a listener, which is looked up at the
 * moment the date is set.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.Calendar;

/**
 * A date picker dialog; the chosen date goes to the target fragment, or else the activity, when it
 * is a DatePickerDialog.OnDateSetListener.
 */
public class DatePickerFragment extends DialogFragmentRef {

    public static final String TAG = "DatePickerFragment";

    public static DatePickerFragment newInstance(Calendar date) {
        DatePickerFragment fragment = new DatePickerFragment();
        Bundle arguments = new Bundle();
        // Kept in the arguments so the date is there again when the fragment is recreated.
        arguments.putSerializable("date", date);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar date = (Calendar) getArguments().getSerializable("date");
        if (date == null) {
            // With no date, the dialog opens at the current day.
            date = Calendar.getInstance();
        }
        // Calendar.MONTH and the dialog both count months from 0, so the value passes unchanged.
        return new DatePickerDialog(requireContext(), this::onDateSet,
                date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
    }

    private void onDateSet(android.widget.DatePicker view, int year, int month, int dayOfMonth) {
        Fragment target = getTargetFragment();
        Object listener = target != null ? target : getActivity();
        // If neither the target nor the activity is such a listener, the picked date is dropped.
        if (listener instanceof DatePickerDialog.OnDateSetListener) {
            ((DatePickerDialog.OnDateSetListener) listener).onDateSet(view, year, month, dayOfMonth);
        }
    }
}
