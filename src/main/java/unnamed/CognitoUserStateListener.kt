/*
 * On each change of the user's state, sets the helper's sessionExpired flag from the new state and
 * then ends the login in progress.
 */
package unnamed

import com.amazonaws.mobile.client.UserState
import com.amazonaws.mobile.client.UserStateDetails
import com.amazonaws.mobile.client.UserStateListener

/**
 * Ends a sign-in attempt of the Cognito helper when the user's state changes: a signed-in user
 * releases the callers waiting for a token, invalid tokens mark the session expired.
 */
class CognitoUserStateListener(private val cognitoHelper: CognitoHelperImpl) : UserStateListener {

    override fun onUserStateChanged(details: UserStateDetails) {
        DebugLog.logInfo(LogTags.tagOf(this), "AWS Cognito user state changed to " + details.getUserState())
        when (details.getUserState()) {
            UserState.SIGNED_IN -> cognitoHelper.sessionExpired = false
            UserState.SIGNED_OUT_USER_POOLS_TOKENS_INVALID, UserState.SIGNED_OUT_FEDERATED_TOKENS_INVALID ->
                cognitoHelper.sessionExpired = true
            else -> {
            }
        }
        // Runs for every state, including those the when ignores, so any change ends the attempt
        // and wakes threads waiting on loginLatch; a null latch is skipped.
        cognitoHelper.loginInProgress = false
        cognitoHelper.loginLatch?.countDown()
    }
}
