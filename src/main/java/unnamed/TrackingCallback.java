/*
 * On each result, runs the tracker's action unless Job2 reports tracking disabled. The result
 * string is never used.
 */
package unnamed;

import com.ad4screen.sdk.A4S;
import com.ad4screen.sdk.Log;

public class TrackingCallback implements A4S.Callback<String>
{
    public final Job2 tracker;

    public TrackingCallback(Job2 tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onResult(String result)
    {
        // Checked on every result, so a change made after construction still takes effect.
        if (Job2.isTrackingDisabled(this.tracker))
        {
            Log.info("Tracker|Tracking refused");
            return;
        }

        Job2.getAction(tracker).run();
    }

    @Override
    public void onError(int errorCode, String errorMessage)
    {
    }
}
