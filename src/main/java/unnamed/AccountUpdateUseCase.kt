/*
 * Changes the account password with the request's current and new password, running the call
 * through SafeCall.invokeOrCatch with HRSException as the exception type and returning its
 * ResultBase.
 */
package unnamed

import com.garnolor.android.common.soapcore.baseclasses.error.HRSException

class AccountUpdateUseCase(private val myHrsAccountManager: UserAccountManager) :
    Converter<PasswordChangeRequest, ResultBase<Unit, HRSException>> {

    override fun convert(param: PasswordChangeRequest): ResultBase<Unit, HRSException> =
        SafeCall.invokeOrCatch(
            myHrsAccountManager,
            HRSException::class.java
        ) {
            myHrsAccountManager.changePassword(
                param.currentPassword,
                param.newPassword
            )
        }
}
