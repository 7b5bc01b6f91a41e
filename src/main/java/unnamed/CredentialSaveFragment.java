/*
 * Runs the save off the main thread through ResultTask2. saveCredentials starts the task,
 * doInBackground builds the credential from the target fragment's account manager and passes it to
 * CredentialManager, and onPostExecute acts on the returned Status. A null status means no save
 * was attempted.
 */
package unnamed;

import android.content.IntentSender;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.Locale;

/**
 * Worker of the Smart Lock fragment (its target): saves the logged-in account's user name and
 * password as a Smart Lock credential. When the user has to confirm the save, the confirmation
 * comes back to the activity under request code 51.
 */
public class CredentialSaveFragment extends ResultTask2<Object, Status, Object> {

    public void saveCredentials() {
        start();
    }

    public final GoogleSmartLockFragment getSmartLockFragment() {
        // The target fragment must be set before the task runs; without it the task only logs an
        // error and saves nothing.
        GoogleSmartLockFragment target = (GoogleSmartLockFragment) this.getTargetFragment();
        if (target == null) {
            DebugLog.logError("GoogleSmartLock", "Save: Target Fragment is null.");
        }
        return target;
    }

    @Override
    public Status doInBackground(Object... params) {
        GoogleSmartLockFragment target = getSmartLockFragment();
        // Skips the save when Smart Lock is not connected or no one is logged in, and returns null
        // so that onPostExecute does nothing.
        if (target == null || !target.getSmartLockModel().isConnected() || !target.accountManager.isLoggedIn()) {
            return null;
        }
        // Only the user name and password positions are filled; every other constructor argument
        // is null.
        Credential credential = new Credential(target.accountManager.getUserName(), null, null, null,
                target.accountManager.getPassword(), null, null, null);
        return CredentialManager.getInstance().saveCredential(this.context, credential);
    }

    @Override
    public void onCancelled(Status result, Object callback) {}

    @Override
    public void onPreExecute(Object callback) {}

    @Override
    public void onProgressUpdate(Object callback, Void... progress) {}

    @Override
    public void onPostExecute(Status status, Object callback) {
        // A null status means the background step skipped the save, so there is nothing to report.
        if (status == null) {
            return;
        }
        if (status.isSuccess()) {
            DebugLog.logDebug("GoogleSmartLock", "Save: Ok.");
        } else if (status.getStatusCode() == CommonStatusCodes.RESOLUTION_REQUIRED) {
            try {
                DebugLog.logDebug("GoogleSmartLock", "Save: Resolution required.");
                // Needs an attached activity to start the confirmation; if sending the intent
                // fails, only a debug line is written and the save is dropped.
                status.startResolutionForResult(this.getActivity(), 51);
            } catch (IntentSender.SendIntentException e) {
                DebugLog.logDebug("GoogleSmartLock", "Save: Resolution failed.");
            }
        } else {
            // Locale.US keeps the number format of the log line the same on every device.
            DebugLog.logDebug("GoogleSmartLock", String.format(Locale.US, "Save: Failed: %s (%d).",
                    status.getStatusMessage(), status.getStatusCode()));
        }
    }
}
