/*
 * Turns a broadcast into opening the availability dialog of the fragment given at construction;
 * the intent and context are not read, so any broadcast this receiver is registered for opens it.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Opens the hotel details' availability dialog when a page of the details asks to change the
 * stay's dates.
 */
public class ChangeDatesReceiver extends BroadcastReceiver {

    public final HotelDetailsFragment fragment;

    public ChangeDatesReceiver(HotelDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        HotelDetailsFragment.showAvailabilityDialogFor(fragment, false);
    }
}
