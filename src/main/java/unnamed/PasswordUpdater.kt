/*
 * Sets a new password while keeping the manager's current user name; an HRSException from the
 * update is returned as a failure instead of thrown.
 */
package unnamed

import com.garnolor.android.common.soapcore.baseclasses.error.HRSException

class PasswordUpdater(
    private val myHrsAccountManager: MyHrsAccountManager
) : Converter<String, ResultPairHandler<Unit, HRSException>> {
    override fun convert(param: String): ResultPairHandler<Unit, HRSException> {
        return SafeCall.invokeOrCatch(myHrsAccountManager, HRSException::class.java) {
            myHrsAccountManager.updateCredentials(myHrsAccountManager.userName, param)
        }
    }
}
