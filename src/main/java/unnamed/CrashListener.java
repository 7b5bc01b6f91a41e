/*
 * Both callbacks depend on the tracker's current field, which is read at the moment the callback
 * runs. The first callback decides whether a dialog is shown; the second only writes a log line
 * for each report.
 */
package unnamed;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.garnolor.android.R;
import com.garnolor.android.common.appcenter.AppCenterSendCrashesDialog;
import com.microsoft.appcenter.crashes.Crashes;

/**
 * The app's App Center crash listener, as the content provider registers it: sending waits for the
 * user's answer, which the send crashes dialog asks for on the activity at the top, and each
 * report is noted in the log before it goes out.
 * (CrashListenerAdapter hands reports on to the registered listener, so it is not one itself.)
 */
public class CrashListener implements Crashes.a {
    public static final String TAG = "CrashListener";

    public final ActivityLifecycleTracker activities;

    public CrashListener(ActivityLifecycleTracker activities) {
        this.activities = activities;
    }

    @Override
    public boolean a() {
        // Returns false and shows nothing when the activity on top is not a FragmentActivity,
        // because the dialog needs its support fragment manager.
        if (!(activities.current instanceof FragmentActivity)) {
            return false;
        }
        FragmentActivity activity = (FragmentActivity) activities.current;
        new AppCenterSendCrashesDialog.Builder()
                .setTitle(activity.getString(R.string.Dialog_SendCrashes_Title))
                .setMessage(activity.getString(R.string.Dialog_SendCrashes_Message))
                .setPositiveButtonText(activity.getString(R.string.Dialog_SendCrashes_SendButton))
                .setNegativeButtonText(activity.getString(R.string.Dialog_SendCrashes_DontSendButton))
                .build().show(activity.getSupportFragmentManager(), TAG);
        // True is returned only after the dialog has been shown.
        return true;
    }

    @Override
    public void a(CrashReport report) {
        // Only writes a log line; the report's toString decides what the line contains.
        Log.d(TAG, "Crash report about to be sent: " + report);
    }
}
