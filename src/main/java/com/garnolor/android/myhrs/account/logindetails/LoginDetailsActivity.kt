/*
 * Lets the user edit login data. bindViewModel maps the password view model's fields, error flags,
 * loading flag and result states onto a PasswordEditBinder. The system back button and the toolbar
 * home button both go through viewBinder.onCancelClick. Clicks from a SimpleDialogFragment come
 * back here: the positive button leaves the screen and the negative one only closes the dialog.
 * onCreate sets up the toolbar and defers a BottomOffsetUpdater on the scroll container.
 */
package com.garnolor.android.myhrs.account.logindetails

import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.LifecycleOwner
import com.garnolor.android.R
import com.garnolor.android.common.components.dialogs.SimpleDialogFragment
import com.garnolor.android.common.viewmodel.BasicActivityWithViewModelAndBinder
import com.garnolor.android.common.widget.NestedScrollViewWithResizableOffset
import unnamed.BottomOffsetUpdater
import unnamed.HrsDependencyRoot
import unnamed.PasswordEditBinder
import unnamed.ProfilePasswordChangeViewModel
import unnamed.bindToDataFunction
import unnamed.bindToFunction
import unnamed.bindToProperty

/**
 * Implementing ButtonClickListener lets the activity receive the exit dialog's positive and
 * negative clicks.
 */
class LoginDetailsActivity : BasicActivityWithViewModelAndBinder<ProfilePasswordChangeViewModel, PasswordEditBinder>(),
    SimpleDialogFragment.ButtonClickListener {

    /**
     * Back never leaves directly; it asks the view model whether anything was entered. Leaving
     * happens through the binder's navigateBack or in onPositiveButtonClick.
     */
    override fun onBackPressed() {
        viewBinder.onCancelClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        setToolbarTitle(R.string.MyHRS_Account_Edit_Access_Data)

        // The !! throws if the layout lacks a view with the scroll_container id.
        val containerView = findViewById<NestedScrollViewWithResizableOffset>(R.id.scroll_container)!!
        // post queues the updater on the view's message queue, so it runs after onCreate returns
        // rather than during it.
        containerView.post(BottomOffsetUpdater(this, containerView))
    }

    override fun onNegativeButtonClick(fragment: SimpleDialogFragment) {
        // Dismissing keeps the user on this screen with their input intact.
        fragment.dismiss()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up arrow is routed through the overridden onBackPressed, so it gets the
            // same cancel check. Returning true marks the item as handled.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPositiveButtonClick(fragment: SimpleDialogFragment) {
        // This calls the superclass version directly. Calling onBackPressed() here would go back
        // into onCancelClick instead of leaving.
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // trackSave runs on every resume, including returns from other screens, not only the first
        // start.
        viewBinder.trackSave()
    }

    // Supplies the dependency provider used by the base activity.
    override fun getActivityConfig(): HrsDependencyRoot.Provider {
        return HrsDependencyRoot.Provider.getInstance()
    }

    override fun bindViewModel(viewModel: ProfilePasswordChangeViewModel, lifecycleOwner: LifecycleOwner) = with(viewModel) {
        oldPassword.bindToDataFunction(lifecycleOwner, viewBinder.oldPasswordProperty())
        newPassword.bindToDataFunction(lifecycleOwner, viewBinder.newPasswordProperty())
        userName.bindToProperty(lifecycleOwner) { viewBinder.username = it }
        // The mismatch flag feeds oldPasswordError, while the two error streams drive the focus
        // properties.
        passwordMismatch.bindToProperty(lifecycleOwner) { viewBinder.oldPasswordError = it }
        oldPasswordError.bindToProperty(lifecycleOwner) { viewBinder.oldPasswordFocus = it }
        newPasswordError.bindToProperty(lifecycleOwner) { viewBinder.newPasswordFocus = it }
        submitted.bindToProperty(lifecycleOwner) { viewBinder.verifyPasswordWithHints = it }
        // These three state streams trigger binder actions: showing the exit dialog, navigating
        // back and hiding the keyboard.
        stateOldPassword.bindToFunction(lifecycleOwner, viewBinder::displayExitDialog)
        stateNewPassword.bindToFunction(lifecycleOwner, viewBinder::navigateBack)
        stateConfirm.bindToFunction(lifecycleOwner, viewBinder::hideKeyboard)
        isLoading.bindToProperty(lifecycleOwner) { viewBinder.isProgressBarVisible = it }
        errorState.bindToFunction(lifecycleOwner, viewBinder::showSaveFailure)
        successState.bindToFunction(lifecycleOwner, viewBinder::showSaveSuccess)
    }

    override
    fun getLayoutResId() = R.layout.login_details_activity
}
