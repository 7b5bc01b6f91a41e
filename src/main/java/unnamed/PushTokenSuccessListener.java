/*
 * Runs when a Firebase instance ID lookup succeeds. It keeps only the worker's application
 * context, captured at construction. On success it either logs that no token came, or logs and
 * asks the push SDK instance for that context to refresh its push token.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.ad4screen.sdk.A4S;
import com.garnolor.android.common.push.PushTokenRegistrationWorker;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.InstanceIdResult;

/**
 * Gets the push token that the registration worker asked for and has the push SDK register it
 * for this device. An empty token registers nothing.
 */
public final class PushTokenSuccessListener implements OnSuccessListener<InstanceIdResult> {
    public final Context context;

    public PushTokenSuccessListener(PushTokenRegistrationWorker worker) {
        this.context = worker.getApplicationContext();
    }

    @Override
    public void onSuccess(InstanceIdResult result) {
        // A null result is treated like an empty token, so both end with the log and no
        // registration.
        String token = result != null ? result.getToken() : null;
        if (TextUtils.isEmpty(token)) {
            DebugLog.logDebug(PushTokenWorkerTag.getTag(), "No push token received");
            return;
        }
        DebugLog.logDebug(PushTokenWorkerTag.getTag(), "Push token received, registering it");
        A4S.get(context).refreshPushToken();
    }
}
