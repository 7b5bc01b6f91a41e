/*
 * Wraps ProfilePasswordCheckUseCase.convert as a suspending ResultTask. execute switches to
 * Dispatchers.IO, suspends until convert finishes, and returns its value to the caller.
 */
package unnamed

import com.garnolor.android.common.model.MyHrsProfile
import com.garnolor.android.common.soapcore.baseclasses.error.HRSException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveMyHrsAccountWithCoroutinesUseCase(private val saveMyHrsAccountUseCase: ProfilePasswordCheckUseCase) : ResultTask<MyHrsProfile, Boolean, HRSException> {

    override suspend fun execute(params: MyHrsProfile) = withContext(Dispatchers.IO) {
        saveMyHrsAccountUseCase.convert(params)
    }

}
