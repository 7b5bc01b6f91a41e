/*
 * Reacts to a spinner selection by checking the cursor row, marking the profile as applied
 * automatically, and passing the adapter to the form's static notifySelectedProfileId.
 */
package unnamed;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SimpleCursorAdapter;

/**
 * Applies the booking profile that the user picks in the orderer's profile spinner: the id of the
 * picked row goes to the form's selection callback, which loads the profile.
 */
public class ProfileSelectionListener extends BookingOrdererForm.ItemSelectionListener {
    public final BookingOrdererForm form;
    public final SimpleCursorAdapter adapter;

    public ProfileSelectionListener(BookingOrdererForm form, SimpleCursorAdapter adapter) {
        // As an inner class of BookingOrdererForm, the superclass constructor needs the outer form
        // instance.
        form.super();
        this.form = form;
        this.adapter = adapter;
    }

    @Override
    public void onSelectionChanged(AdapterView<?> adapterView, View view, int position, long id) {
        Cursor cursor = adapter.getCursor();
        // moveToPosition is false for a position outside the cursor's rows, and then nothing
        // happens.
        if (cursor != null && cursor.moveToPosition(position)) {
            // Set before notifying, so the flag is already true while that call runs.
            form.profileAutoApplied = true;
            BookingOrdererForm.notifySelectedProfileId(form, adapter);
        }
    }
}
