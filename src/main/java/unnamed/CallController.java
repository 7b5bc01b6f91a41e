/*
 * Starts a call through the dialog presenter and records it with the tracker only when the
 * presenter reports that it started; the hotline variant looks the number up first.
 */
package unnamed;

import android.app.Activity;

/**
 * Places a call: to the hotline or to a given number. The call is tracked only when it started.
 */
public class CallController {
    public final DialogPresenter dialogPresenter;
    public final CallTracker callTracker;
    public final CallHelper callHelper;

    public CallController(DialogPresenter dialogPresenter, CallTracker callTracker, CallHelper callHelper) {
        this.dialogPresenter = dialogPresenter;
        this.callTracker = callTracker;
        this.callHelper = callHelper;
    }

    public boolean callHotline(Activity activity) {
        return call(activity, callHelper.getHotlineNumber());
    }

    public boolean call(Activity activity, String number) {
        // This one flag decides both the tracking and the result, so a start that is refused or
        // fails is neither tracked nor reported as placed.
        boolean started = dialogPresenter.startCall(activity, number);
        if (started) {
            callTracker.trackCall(number);
        }
        return started;
    }
}
