package unnamed;

import android.util.Log;

import com.microsoft.appcenter.crashes.Crashes;

/**
 * The app's App Center crash listener, as the content provider registers it: reports are sent
 * without waiting for the user's answer, and each one is noted in the log before it goes out.
 * (CrashListenerAdapter hands reports on to the registered listener, so it is not one itself.)
 */
public class CrashListener implements Crashes.a {
    public static final String TAG = "CrashListener";

    @Override
    public boolean a() {
        return false;
    }

    @Override
    public void a(CrashReport report) {
        Log.d(TAG, "Crash report about to be sent: " + report);
    }
}
