/*
 * Background task that asks CredentialManager for a saved credential and acts on the outcome.
 * retrieveIfNeeded starts it unless the smart-lock model already has a credential or a retrieve in
 * progress. doInBackground builds a result only while that model is connected. onPostExecute maps
 * the numeric result code to the callback, a resolution request or a log line. The model is always
 * reached through the target fragment, which is cast to GoogleSmartLockFragment.
 */
package unnamed;

import android.content.IntentSender;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.garnolor.android.myhrs.account.googlesmartlock.GoogleSmartLockModel;

import java.util.Locale;

public class CredentialRetrieveFragment extends ResultTask2<CredentialRetrieveFragment.CredentialCallback, CredentialRetrieveFragment.RetrieveResult, Object> {

    public void retrieveIfNeeded() {
        // Starts when there is no model, or when the model has neither a retrieved credential nor
        // a retrieve in progress; && binds tighter than ||.
        if(getModel() == null || !getModel().isCredentialRetrieved() && !getModel().isRetrieveInProgress()) {
            start();
        } else {
            DebugLog.logDebug("GoogleSmartLock", "Retrieve: Not necessary anymore.");
        }
    }

    public final GoogleSmartLockModel getModel() {
        GoogleSmartLockFragment target = (GoogleSmartLockFragment)this.getTargetFragment();
        if(target != null) {
            return target.getSmartLockModel();
        } else {
            DebugLog.logError("GoogleSmartLock", "Retrieve: Target Fragment is null.");
            return null;
        }
    }

    public final RetrieveResult buildResult() {
        // Codes set below: 0 success with credential, 1 other failure, 2 resolution required, 3
        // sign-in required, 4 no result from the manager. The initial -1 is always overwritten.
        RetrieveResult result = new RetrieveResult(-1, null, null);
        CredentialResult credentialResult = CredentialManager.getInstance().requestCredential(this.context);
        if(credentialResult != null) {
            com.google.android.gms.common.api.Status status = credentialResult.getStatus();
            result.status = status;
            if(credentialResult.getStatus().isSuccess()) {
                result.credential = credentialResult.getCredential();
                result.resultCode = 0;
            } else if(status.getStatusCode() == CommonStatusCodes.RESOLUTION_REQUIRED) {
                result.resultCode = 2;
            } else if(status.getStatusCode() == CommonStatusCodes.SIGN_IN_REQUIRED) {
                result.resultCode = 3;
            } else {
                result.resultCode = 1;
            }
        } else {
            result.resultCode = 4;
        }

        return result;
    }

    @Override
    public RetrieveResult doInBackground(Object... params) {
        // A null result, from a missing or disconnected model, makes onPostExecute do nothing.
        return getModel() != null && getModel().isConnected()?this.buildResult():null;
    }

    @Override
    public void onCancelled(RetrieveResult result, CredentialCallback callback) {}

    @Override
    public void onPreExecute(CredentialCallback callback) {}

    @Override
    public void onProgressUpdate(CredentialCallback callback, Void ... progress) {}

    @Override
    public void onPostExecute(RetrieveResult result, CredentialCallback callback) {
        if(result != null) {
            switch(result.resultCode) {
                case 0:
                    DebugLog.logDebug("GoogleSmartLock", "Retrieve: Ok.");
                    callback.onCredential(result.credential);
                    return;
                case 1:
                    DebugLog.logDebug("GoogleSmartLock", String.format(Locale.US, "Retrieve: Failed: %s (%d).", new Object[]{result.status.getStatusMessage(), Integer.valueOf(result.status.getStatusCode())}));
                    return;
                case 2:
                    // The model is marked as pending before the resolution screen is launched with
                    // request code 53, so the flag stays set even if launching throws.
                    GoogleSmartLockModel model = this.getModel();
                    if(model != null) {
                        model.setResolutionPending(true);
                    }

                    try {
                        DebugLog.logDebug("GoogleSmartLock", "Retrieve: Resolution required.");
                        result.status.startResolutionForResult(this.getActivity(), 53);
                        return;
                    } catch (IntentSender.SendIntentException e) {
                        DebugLog.logDebug("GoogleSmartLock", "Retrieve: Resolution failed.");
                        return;
                    }
                case 3:
                    DebugLog.logDebug("GoogleSmartLock", "Retrieve: Sign-in required.");
                    return;
                case 4:
                    DebugLog.logDebug("GoogleSmartLock", "Retrieve: Connection timeout.");
                    return;
            }
        }

    }

    public interface CredentialCallback {
        void onCredential(Credential credential);
    }

    /**
     * Carrier from doInBackground to onPostExecute. status stays null when the manager returned
     * nothing, and credential is set only on success.
     */
    public static class RetrieveResult {

        public int resultCode;
        public com.google.android.gms.common.api.Status status;
        public Credential credential;

        public RetrieveResult(int resultCode, Credential credential, com.google.android.gms.common.api.Status status) {
            this.resultCode = resultCode;
            this.credential = credential;
            this.status = status;
        }
    }
}
