/*
 * Shows an account screen. bindViewModel connects values from the view model to the binder. Nested
 * ResultScreen subclasses each build an explicit Intent for one account sub-screen, and all five
 * use the same number, 105. LogoutWarningDialog wraps a two-button confirmation dialog as a
 * DialogRequest, which builds it on demand from resource strings and a message supplied by the
 * caller.
 */
package com.garnolor.android.myhrs.account

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import com.garnolor.android.R
import com.garnolor.android.common.components.dialogs.SimpleDialogFragment
import com.garnolor.android.myhrs.account.logindetails.LoginDetailsActivity
import com.garnolor.android.myhrs.account.loyaltyprograms.LoyaltyProgramsActivity
import com.garnolor.android.myhrs.account.personaldetails.PersonalDetailsActivity
import com.garnolor.android.myhrs.myprofiles.MyProfilesActivity
import com.garnolor.android.smarthotel.SmarthotelInformationActivity
import unnamed.BaseViewModelFragment
import unnamed.CorporateConfigViewModel
import unnamed.DialogRequest
import unnamed.ProfileCardsBinder
import unnamed.ResultScreen
import unnamed.bindToFunction
import unnamed.bindToProperty

class AccountFragment : BaseViewModelFragment<CorporateConfigViewModel, ProfileCardsBinder>() {

    override fun getLayoutId() = R.layout.new_account_fragment

    /**
     * Inside with(viewModel), the bare names below are members of the view model, and binding is
     * the fragment's binder.
     */
    override fun bindViewModel(viewModel: CorporateConfigViewModel, lifecycleOwner: LifecycleOwner) = with(viewModel) {
        // The loyaltyVisible stream is hooked to showLogoutSuccessMessage, and logoutMessageEvent
        // is hooked to showMessage, as written.
        loyaltyVisible.bindToFunction(lifecycleOwner, binding::showLogoutSuccessMessage)
        logoutMessageEvent.bindToFunction(lifecycleOwner, binding::showMessage)
        // Each loyaltyEnabled value is copied straight into the binder's
        // isLoyaltyProgramsCardShown property.
        loyaltyEnabled.bindToProperty(lifecycleOwner) { binding.isLoyaltyProgramsCardShown = it }
        // updateBindings is assigned only after all three bindings above are registered.
        binding.updateBindings = Unit
    }

    /**
     * All five launchers pass the same 105 to ResultScreen, so that value alone does not tell them
     * apart.
     */
    class PersonalDetailsLauncher : ResultScreen(105) {
        override fun createIntent(context: Context) = Intent(context, PersonalDetailsActivity::class.java)
    }

    class LoginDetailsLauncher : ResultScreen(105) {
        override fun createIntent(context: Context) = Intent(context, LoginDetailsActivity::class.java)
    }

    class MyProfilesLauncher : ResultScreen(105) {
        override fun createIntent(context: Context) = Intent(context, MyProfilesActivity::class.java)
    }

    class SmarthotelInformationLauncher : ResultScreen(105) {
        override fun createIntent(context: Context) = Intent(context, SmarthotelInformationActivity::class.java)
    }

    class LoyaltyProgramsLauncher : ResultScreen(105) {
        override fun createIntent(context: Context) = Intent(context, LoyaltyProgramsActivity::class.java)
    }

    /**
     * tag defaults to a fixed string, and the caller supplies the message. The third argument
     * passed to DialogRequest is always the same fixed target-fragment tag.
     */
    class LogoutWarningDialog(context: Context, message: String, tag: String = "logout_warning_dialog_tag") :
            DialogRequest(
                tag,
                {
                    /**
                     * The lambda captures context and message and builds a new
                     * SimpleDialogFragment each time it runs. The title and both button labels
                     * come from string resources, and the title may wrap over several lines.
                     */
                    SimpleDialogFragment.Builder()
                        .setTitle(context.getString(R.string.corp_closed_shop_logout_warning_dialog_title))
                        .setMessage(message)
                        .setPositiveButtonText(context.getString(R.string.corp_closed_shop_logout_warning_dialog_button_logout))
                        .setNegativeButtonText(context.getString(R.string.corp_closed_shop_logout_warning_dialog_button_cancel))
                        .setMultilineTitle(true)
                        .build()
                },
                "logout_warning_dialog_target_fragment_tag"
            )
}
