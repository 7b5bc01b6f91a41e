package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garnolor.android.reservationmask.JoloBookingMaskActivity;

/**
 * Waits for the end of a data sync while the booking mask is opened, then goes on with the booking
 * flow that was started (the index says which). The intent may be null when the sync ended while
 * the screen was paused.
 */
public class SyncFinishedReceiver extends BroadcastReceiver {
    public final JoloBookingMaskActivity activity;
    public final int index;

    public SyncFinishedReceiver(JoloBookingMaskActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.syncReceiver = null;
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
        JoloBookingMaskActivity.startBookingFlow(activity, index);
    }
}
