/*
 * Exposes loyalty and logout state to a view, driven by a refresh trigger. Each refresh() fires
 * the trigger, and its switchMap launches the logout task and observes its boolean result.
 * loyaltyVisible wraps every result as a one-time action, while logoutMessageEvent turns only
 * false results into a one-time message id.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.garnolor.android.R
import com.garnolor.android.corporatesetup.CorporateConfigurationProcessManager
import androidx.lifecycle.MutableLiveData

class CorporateConfigViewModel(
    private val corporateConfigurationProcessManager: CorporateConfigurationProcessManager,
    loyaltyProgramsManager: LoyaltyProgramProvider,
    private val logOutUseCase: CorporateConfigController
) : CoroutineViewModel() {

    private val refreshTrigger = InitialStateSetter()

    val loyaltyEnabled: LiveData<Boolean> = MutableLiveData<Boolean>()
        .withInitialValue(loyaltyProgramsManager.isEnabled)

    private val logoutCheck = refreshTrigger.switchMap {
        launchAndObserve(logOutUseCase.toOneTimeTask())
    }

    val loyaltyVisible: LiveData<RunOnceFlag> = logoutCheck
        .mapToOneTimeAction {
            it
        }

    val logoutMessageEvent = logoutCheck
        .filter { requiresLogout -> !requiresLogout }
        .map { logoutMessageId }
        .mapToOneTimeEvent()

    fun refresh() {
        refreshTrigger.fire()
    }

    /**
     * Read on each false result, so the message reflects whether a corporate config is active at
     * that moment.
     */
    private val logoutMessageId: Int
        get() {
            return if (corporateConfigurationProcessManager.hasActiveCorporateConfig()) {
                R.string.corp_closed_shop_logout_warning_dialog_config_cancel_message
            } else {
                R.string.corp_closed_shop_logout_warning_dialog_company_config_delete_message
            }
        }
}
