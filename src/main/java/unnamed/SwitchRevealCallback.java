/*
 * A Runnable run after the update sheet is gone. It has the activity set up the tracking switch,
 * then makes the switch visible.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.garnolor.android.settings.gdpr.GdprDetailsActivity;

/**
 * Runs when the GDPR update sheet is gone: the tracking switch, hidden while the sheet was shown,
 * appears with the consent just chosen and takes further changes.
 */
public class SwitchRevealCallback implements Runnable {
    public final GdprDetailsActivity activity;
    public final SwitchCompat trackingSwitch;

    public SwitchRevealCallback(GdprDetailsActivity activity, SwitchCompat trackingSwitch) {
        this.activity = activity;
        this.trackingSwitch = trackingSwitch;
    }

    @Override
    public void run() {
        // Set up before it is shown, so the user never sees the switch before the activity has
        // prepared it.
        activity.setUpSwitch(trackingSwitch);
        trackingSwitch.setVisibility(View.VISIBLE);
    }
}
