/*
 * Logs the outcome of AWS Cognito initialization: the user state on success, or the exception on
 * failure. Both paths first check their argument is non-null.
 */
package unnamed;

import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.UserStateDetails;

public final class CognitoInitCallback implements Callback<UserStateDetails> {
    @Override
    public void onResult(UserStateDetails userStateDetails) {
        Preconditions2.checkNotNull(userStateDetails, "result");
        DebugLog.logInfo(LogTags.tagOf(this), "AWS Cognito initialized with state " + userStateDetails.getUserState());
    }

    @Override
    public void onError(Exception exc) {
        Preconditions2.checkNotNull(exc, "e");
        DebugLog.logErrorWithThrowable(LogTags.tagOf(this), "Error on AWS Cognito initialization", exc);
    }
}
