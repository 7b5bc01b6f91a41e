/*
 * A parameterless use case. execute evaluates three checks in order and stops at the first that
 * holds. It logs out only when the result is true.
 */
package unnamed

import android.content.Context
import com.garnolor.android.corporatesetup.CorporateConfigurationProcessManager

/**
 * Checks whether the account can log out without ending a corporate configuration: false while a
 * corporate configuration is active or being set up, or while the account's profile carries a
 * company configuration. When it can, the account is logged out.
 */
class CorporateConfigController(
    private val processManager: CorporateConfigurationProcessManager,
    private val context: Context,
    private val accountManager: MyHrsAccountManager
) : ParameterlessUseCase<Boolean> {

    /**
     * For example, a null or empty corporateKey with no active or pending configuration gives true
     * and a logout. A non-empty key gives false and no logout.
     */
    override suspend fun execute(params: Unit): Boolean =
        (!(processManager.hasActiveCorporateConfig()
                || processManager.isClosedShopConfiguring(context)
                || !accountManager.corporateKey.isNullOrEmpty())).also { if (it) accountManager.logout() }
}
