/*
 * A ReservationDetailIntentBuilder whose only addition is start, another name for launch.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Opens the details of a stored reservation.
 */
public class ReservationInfoLauncher extends ReservationDetailIntentBuilder {

    public ReservationInfoLauncher(Context context, String processKey, String processPassword, String viewMode) {
        super(context, processKey, processPassword, viewMode);
    }

    /**
     * Same arguments as launch; requestCode counts only when forResult is true.
     */
    public void start(Activity activity, boolean forResult, int requestCode) {
        launch(activity, forResult, requestCode);
    }
}
