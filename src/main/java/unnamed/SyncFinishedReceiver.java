/*
 * One receiver with two modes, chosen by the constructor. With a teaser it refreshes the teaser on
 * every broadcast. Otherwise it is one-shot for the booking mask: it clears the activity's
 * reference to itself, unregisters from the local broadcast manager and then starts the booking
 * flow with the stored index. That order means the flow starts at most once per registration.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.garnolor.android.reservationmask.JoloBookingMaskActivity;

/**
 * Waits for the end of a data sync while the booking mask is opened, then goes on with the booking
 * flow that was started (the index says which). The intent may be null when the sync ended while
 * the screen was paused.
 *
 * The deals teaser uses it too: there it only refreshes the teaser once a sync has ended.
 */
public class SyncFinishedReceiver extends BroadcastReceiver {
    public final JoloBookingMaskActivity activity;
    public final int index;

    public final DealsTeaserFragment teaser;

    public SyncFinishedReceiver(JoloBookingMaskActivity activity, int index) {
        this.activity = activity;
        this.index = index;
        this.teaser = null;
    }

    public SyncFinishedReceiver(DealsTeaserFragment teaser) {
        this.activity = null;
        this.index = 0;
        this.teaser = teaser;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Teaser mode stays registered and never touches activity, which is null in that mode.
        if (teaser != null) {
            teaser.updateTeaser();
            return;
        }
        activity.syncReceiver = null;
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
        JoloBookingMaskActivity.startBookingFlow(activity, index);
    }
}
