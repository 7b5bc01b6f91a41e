/*
 * Turns the outcome of a password change into one of four screen states. Each state is an object,
 * so states compare by identity and carry no data, not even the error.
 */
package unnamed

import com.garnolor.android.common.soapcore.baseclasses.error.HRSException

/**
 * The state of a password change as the screen shows it.
 */
sealed class PasswordChangeState {

    object Loading : PasswordChangeState()

    object Success : PasswordChangeState()

    /**
     * The service refused the current password.
     */
    object Mismatch : PasswordChangeState()

    object Error : PasswordChangeState()

    /**
     * JvmStatic lets Java call fromResult on the class itself; any failure code other than -7000
     * becomes Error.
     */
    companion object {
        /**
         * No outcome yet means loading; error code -7000 (wrong password) means a mismatch.
         */
        @JvmStatic
        fun fromResult(outcome: Outcome<Unit, HRSException>): PasswordChangeState = when (outcome) {
            is Outcome.SuccessOutcome -> Success
            is Outcome.FailureOutcome -> if (outcome.error.code == -7000) Mismatch else Error
            else -> Loading
        }
    }
}
