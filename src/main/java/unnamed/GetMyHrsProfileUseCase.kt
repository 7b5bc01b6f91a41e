/*
 * Use case that returns the result of copy() on the account manager's current profile, or null
 * when the manager holds no profile.
 */
package unnamed

import com.garnolor.android.common.model.MyHrsProfile

/**
 * A copy of the profile of the logged-in account, or null when nobody is logged in.
 */
class GetMyHrsProfileUseCase(private val myHrsAccountManager: MyHrsAccountManager) : ParameterlessUseCase<MyHrsProfile?> {

    override suspend fun execute(params: Unit): MyHrsProfile? = myHrsAccountManager.profile?.copy()
}
