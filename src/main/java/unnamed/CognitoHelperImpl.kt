/*
 * Handles AWS Cognito sign-in through AWSMobileClient with hosted-UI options, and gives callers
 * the ID token as a JWT. getJwtToken waits on loginLatch and returns the CognitoTokenCache token
 * when there is one. Otherwise it reads the client's user state: a signed-in user's ID token is
 * fetched and cached, and invalid tokens start a new sign-in and throw. The flags loginCase,
 * loginInProgress and sessionExpired, and the latch, are shared by startSignIn,
 * handleAuthResponse, signOut and the session-expired dialog. registerListeners initializes the
 * client and attaches a CognitoUserStateListener that is given this helper.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.HostedUIOptions
import com.amazonaws.mobile.client.SignInUIOptions
import com.amazonaws.mobile.client.UserState
import com.amazonaws.mobile.client.results.Token
import com.garnolor.android.common.cognito.CognitoCancelLoginDialogFragment
import com.garnolor.android.common.components.dialogs.TransparentDialogActivity
import com.garnolor.android.common.soapcore.baseclasses.error.HRSException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.UnknownHostException
import java.util.concurrent.CountDownLatch

class CognitoHelperImpl(private val context: Context, private val cognitoAccessTokenCache: CognitoTokenCache): CognitoHelper {

    /**
     * Each startSignIn call sets this from its argument, and releaseLoginLatch clears it.
     */
    var loginCase: Boolean = false
    /**
     * Guards startSignIn: further calls do nothing until this is cleared by handleAuthResponse,
     * showSessionExpiredDialog, releaseLoginLatch or a network failure.
     */
    var loginInProgress : Boolean = false
    /**
     * Set only when startSignIn hits a non-network exception; the dialog below is shown only while
     * this is true.
     */
    var sessionExpired : Boolean = false
    /**
     * Null until the first startSignIn, so getJwtToken never blocks before a sign-in has been
     * started.
     */
    var loginLatch: CountDownLatch? = null
    private val awsMobileClient: AWSMobileClient = AWSMobileClient.getInstance()

    override fun showSessionExpiredDialog() {
        // Clearing loginInProgress lets a later startSignIn run again, and sessionExpired is reset
        // whether or not the dialog was shown.
        if (sessionExpired) {
            val builder = CognitoCancelLoginDialogFragment.Builder()
                    .setTitle("Session expired")
                    .setMessage("To continue with Stayfinder App, please login again in the SSO page or logout completely from Stayfinder App and from corporate configuration")
                    .setPositiveButtonText("Login")
                    .setNegativeButtonText("Logout completely")

            val intent = TransparentDialogActivity.createIntent(context, builder, CognitoCancelLoginDialogFragment.dialogTag(), false)
            HotelUtils.launchActivity(context, intent)
            loginInProgress = false
        }
        sessionExpired = false
    }

    /**
     * Always throws. It starts a fresh sign-in with loginCase false, wraps a network failure in an
     * HRSException, and otherwise throws the invalid-token HRSException once that call returns.
     */
    @Throws(HRSException::class)
    private fun failInvalidToken(): Nothing {
        try {
            startSignIn(false)
        } catch (e : UnknownHostException) {
            throw HRSException(10100, "No internet connection while getting JWT token", e)
        }
        throw HRSException(-99979, "JWT Token invalid")
    }
    /**
     * Wakes any getJwtToken caller waiting on the latch and resets all three flags. The latch
     * stays at count zero, so later waits pass until startSignIn makes a new one.
     */
    private fun releaseLoginLatch() {
        loginLatch?.countDown()
        loginCase = false
        sessionExpired = false
        loginInProgress = false
    }

    /**
     * Runs from showSignIn's background coroutine, where every exception, network errors included,
     * is only logged.
     */
    private fun signInSafely(loginCase: Boolean) {
        try {
            startSignIn(loginCase)

        } catch (e: Exception) {
            DebugLog.logErrorWithThrowable(LogTags.tagOf(this), "Error while sign-in to AWS Cognito", e)
        }

    }

    override fun registerListeners() {
        //Initiate the AWS Mobile client
        awsMobileClient.initialize(context, CognitoInitCallback())
        // Register the user state listener to test for changes in user state
        awsMobileClient.addUserStateListener(CognitoUserStateListener(this))
    }

    /**
     * Releases any getJwtToken caller blocked on the latch and drops the cached token, so the next
     * call must query the client's state again.
     */
    override fun signOut() {
        awsMobileClient.signOut()
        releaseLoginLatch()
        cognitoAccessTokenCache.clear()
    }

    /**
     * The latch is reused only while still pending (count 1). After a countDown its count is 0, so
     * a new latch of 1 is made and later getJwtToken calls block again. A network failure releases
     * the latch, clears the flags and rethrows. Any other exception only marks the session as
     * expired and leaves loginInProgress true.
     */
    @Throws(UnknownHostException::class)
    internal fun startSignIn(loginCase: Boolean) {
        this.loginCase = loginCase
        if (!loginInProgress) {
            if (loginLatch == null || loginLatch!!.count != 1L) {
                loginLatch = CountDownLatch(1)
            }
            val hostedUIOptions = HostedUIOptions.builder()
                    .scopes("email", "openid")
                    .identityProvider("test1")
                    .build()
            val signInUIOptions = SignInUIOptions.builder()
                    .hostedUIOptions(hostedUIOptions)
                    .canCancel(false)
                    .build()
            // Set before the call, so a startSignIn made while it is set skips this block.
            loginInProgress = true
            try {
                awsMobileClient.a(null, signInUIOptions)

            } catch (e : UnknownHostException) {
                DebugLog.logErrorWithThrowable(LogTags.tagOf(this), "No internet connection for AWS Cognito login", e)
                if (loginLatch != null) {
                    loginLatch!!.countDown()
                }
                loginInProgress = false
                sessionExpired = false
                throw e
            } catch (e: Exception) {
                sessionExpired = true
                DebugLog.logErrorWithThrowable(LogTags.tagOf(this), "Error while sign in to AWS Cognito", e)
            }
        }
    }

    @Throws(HRSException::class)
    override fun getJwtToken(): String? {
        // The latch is awaited while holding the lock, so other getJwtToken callers queue behind
        // one that is waiting for sign-in.
        synchronized(this) {
            // Until login has been executed, the latch will be locked
            loginLatch?.await()
            // A non-empty cached token skips the client entirely; an empty string counts as
            // missing.
            val cachedToken = cognitoAccessTokenCache.getToken()
            if (!cachedToken.isNullOrEmpty()) {
                return cachedToken
            }
            val userState = awsMobileClient.currentUserState()

            when (userState.getUserState()) {
                UserState.SIGNED_IN -> {
                    try {
                        // Only the ID token is cached and returned; if the client yields null,
                        // null is passed to the cache and returned.
                        val newTokens : Token? = awsMobileClient.getTokens()?.getIdToken()
                        cognitoAccessTokenCache.storeToken(newTokens)
                        return newTokens?.getTokenString()
                    } catch (e: Exception) {
                        DebugLog.logErrorWithThrowable(LogTags.tagOf(this), "Error while getting JWT Token", e)
                        // The message "No cached session.", compared ignoring case, is treated
                        // like invalid tokens and starts a new sign-in. Any other failure is
                        // wrapped in an HRSException.
                        if ("No cached session.".equals(e.message, ignoreCase = true)) {
                            failInvalidToken()
                        } else {
                            throw HRSException(-99999, "Error while getting JWT Token", e)
                        }
                    }
                }
                // Both invalid-token states start a sign-in and throw; any other state falls
                // through to the null return.
                UserState.SIGNED_OUT_USER_POOLS_TOKENS_INVALID, UserState.SIGNED_OUT_FEDERATED_TOKENS_INVALID -> failInvalidToken()

                else -> {
                    // no-op when not signed in
                }
            }
        }
        return null
    }

    /**
     * Clears both flags before passing the intent to the client; the latch is left as it is.
     */
    override fun handleAuthResponse(intent: Intent) {
        sessionExpired = false
        loginInProgress = false
        awsMobileClient.handleAuthResponse(intent)
        if (loginCase) {
        }
    }

    /**
     * Returns at once: sign-in runs in GlobalScope on the secondary scheduler, and failures are
     * only logged by signInSafely.
     */
    override fun showSignIn(loginCase: Boolean) {
        GlobalScope.launch {
            withContext(SchedulerHolder.getSecondaryScheduler()) {
                signInSafely(loginCase)
            }
        }
    }



}
