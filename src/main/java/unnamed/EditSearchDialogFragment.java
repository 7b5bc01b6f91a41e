/*
 * Lets the user change the arrival date and number of nights of the stored search in a dialog.
 * newInstance packs the title into the arguments. onCreateDialog reads the search from a store
 * made by createStore and fills a date picker and a nights picker from it. On OK it passes the
 * chosen values, with that same store, to onStayChanged, which writes and reports them.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;

import com.garnolor.android.R;
import com.garnolor.android.common.search.SearchParameter;

import java.util.Calendar;

/**
 * Changes the stay of the current search from the hotel list: the arrival date and the number of
 * nights. The new dates are saved with the search before the callback hears of them.
 */
public class EditSearchDialogFragment extends DialogFragment {
    public static final String TAG = EditSearchDialogFragment.class.getSimpleName();
    /**
     * Upper bound of the nights picker; a longer stored stay is shown as 30.
     */
    public static final int MAX_NIGHTS = 30;

    public Callback2 callback;

    public static EditSearchDialogFragment newInstance(Context context, boolean currentSearch) {
        EditSearchDialogFragment fragment = new EditSearchDialogFragment();
        Bundle args = new Bundle();
        args.putString("arg_title", context.getString(R.string.Hotel_Detail_Check_Availability_Title));
        args.putBoolean("arg_current_search", currentSearch);
        fragment.setArguments(args);
        return fragment;
    }

    public void setCallback(Callback2 callback) {
        this.callback = callback;
    }

    public final SearchParameterStore createStore() {
        // Each call builds a new store from the application context; onCreateDialog calls it once
        // and the OK handler reuses that store.
        return new SearchParameterStore.CurrentLocationFactory(requireContext().getApplicationContext(),
                new PreferencesHelper.PreferencesHelperFactory(requireContext().getApplicationContext())).create(false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        SearchParameterStore store = createStore();
        SearchParameter parameter = store.getSearchParameter();
        // A search without an arrival starts the picker on today.
        Calendar arrival = parameter.getArrivalDate() != null ? parameter.getArrivalDate() : Calendar.getInstance();
        // Nights come from CommonUtils.getNights but are at least 1, and 1 when there is no
        // departure; a zero or negative span shows as 1.
        int nights = parameter.getDepartureDate() != null
                ? Math.max(1, CommonUtils.getNights(arrival, parameter.getDepartureDate())) : 1;

        LinearLayout content = new LinearLayout(requireContext());
        content.setOrientation(LinearLayout.VERTICAL);
        DatePicker datePicker = new DatePicker(requireContext());
        datePicker.updateDate(arrival.get(Calendar.YEAR), arrival.get(Calendar.MONTH), arrival.get(Calendar.DAY_OF_MONTH));
        content.addView(datePicker);
        NumberPicker nightsPicker = new NumberPicker(requireContext());
        nightsPicker.setMinValue(1);
        nightsPicker.setMaxValue(MAX_NIGHTS);
        nightsPicker.setValue(Math.min(nights, MAX_NIGHTS));
        content.addView(nightsPicker);

        return new AlertDialog.Builder(requireContext())
                .setTitle(getArguments() != null ? getArguments().getString("arg_title") : null)
                .setView(content)
                .setPositiveButton(R.string.Dialog_okButton, (dialog, which) -> {
                    Calendar from = Calendar.getInstance();
                    // clear drops the current time, so the arrival is midnight of the chosen day
                    // rather than the current clock time.
                    from.clear();
                    // DatePicker months are 0-based like Calendar's, so they go in unchanged.
                    from.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                    onStayChanged(store, from, nightsPicker.getValue());
                })
                .setNegativeButton(R.string.Dialog_cancelButton, null)
                .create();
    }

    /**
     * Saves the new stay with the search and tells the callback.
     */
    public final void onStayChanged(SearchParameterStore store, Calendar arrival, int nights) {
        Calendar departure = (Calendar) arrival.clone();
        // Calendar rolls over month ends; for example, the 30th of a 31-day month plus 3 nights
        // departs on the 2nd of the next month.
        departure.add(Calendar.DAY_OF_MONTH, nights);
        SearchParameter parameter = store.getSearchParameter();
        parameter.setArrivalDate(arrival);
        parameter.setDepartureDate(departure);
        // The search is saved before the callback runs, so a callback that reads the store sees
        // the new dates; with no callback the change is only saved.
        store.saveSearchParameter(parameter);
        if (callback != null) {
            callback.onSearchEdited(new Result(arrival, departure));
        }
    }

    /**
     * The stay as the user changed it.
     */
    public static class Result {
        public final Calendar arrival;
        public final Calendar departure;

        public Result(Calendar arrival, Calendar departure) {
            this.arrival = arrival;
            this.departure = departure;
        }
    }

    public interface Callback2 {
        void onSearchEdited(Result result);

        /**
         * The search changed in another way, as the value tells; it runs again.
         */
        void onSearchChanged(String value);
    }
}
