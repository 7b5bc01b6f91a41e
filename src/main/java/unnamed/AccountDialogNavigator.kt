/*
 * Turns account-screen actions into router calls: most methods navigate to an AccountFragment
 * launcher, while the logout warning is shown as a dialog.
 */
package unnamed

import android.content.Context
import com.garnolor.android.corporatesetup.CorporateConfigurationProcessManager
import com.garnolor.android.myhrs.account.AccountFragment

class AccountDialogNavigator(private val context: Context) : RouterHolder() {
	fun showPersonalDetails() = router.navigate(AccountFragment.PersonalDetailsLauncher())

	fun showLoginDetails() = router.navigate(AccountFragment.LoginDetailsLauncher())

	fun showLogoutWarning(message: String) {
		val logoutWarning = AccountFragment.LogoutWarningDialog(context, message)
		// The target fragment factory is registered under this tag before show is called, so it is
		// in place when the dialog is displayed.
		router.setTargetFragmentFactory("logout_warning_dialog_target_fragment_tag") { CorporateConfigurationProcessManager.LogoutDialog() }
		router.show(logoutWarning)
	}

	fun showLoyaltyPrograms() = router.navigate(AccountFragment.LoyaltyProgramsLauncher())

	fun showMyProfiles() = router.navigate(AccountFragment.MyProfilesLauncher())

	fun showSmarthotelInformation() = router.navigate(AccountFragment.SmarthotelInformationLauncher())
}
