/*
 * Checks a profile against the password held by MyHrsAccountManager, not a password taken from the
 * profile. The call goes through SafeCall.invokeOrCatch with HRSException's class, and that call's
 * ResultPair is returned.
 */
package unnamed

import com.garnolor.android.common.model.MyHrsProfile
import com.garnolor.android.common.soapcore.baseclasses.error.HRSException

public class ProfilePasswordCheckUseCase(private val myHrsAccountManager: MyHrsAccountManager) :
    Converter<MyHrsProfile, ResultPair<Boolean, HRSException>> {
    @Override
    public override fun convert(param: MyHrsProfile): ResultPair<Boolean, HRSException> {
        return SafeCall.invokeOrCatch(myHrsAccountManager, HRSException::class.java) {
            myHrsAccountManager.checkPassword(
                param,
                myHrsAccountManager.password
            )
        }
    }
}
