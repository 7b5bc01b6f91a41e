/*
 * Runs the use case's convert call on Dispatchers.IO and suspends the caller until it finishes.
 * The ResultPair it produces is returned unchanged, so a caller on the main thread does not do the
 * work itself.
 */
package unnamed

import com.garnolor.android.common.soapcore.baseclasses.error.HRSException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public class ChangePasswordJob(private val changeMyHrsPasswordUseCase: AccountUpdateUseCase) :
    ResultTask<PasswordChangeRequest, Unit, HRSException> {
    @Override
    public override suspend fun execute(params: PasswordChangeRequest): ResultPair<Unit, HRSException> {
        return withContext(context = Dispatchers.IO) {
            this@ChangePasswordJob.changeMyHrsPasswordUseCase.convert(params)
        }
    }
}
