/*
 * Hosts the account personal-details screen. The base class supplies the view model and
 * viewBinder, and this activity supplies the layout, the dependency provider and the bindings.
 * bindViewModel wires each view-model value to a binder call scoped to the given lifecycle owner.
 * onCreate adds the toolbar and title after the base setup has run. As a SimpleDialogFragment
 * listener, a positive click dismisses the dialog and then navigates back, while a negative click
 * only dismisses it.
 */
package com.garnolor.android.myhrs.account.personaldetails

import android.os.Bundle
import com.garnolor.android.R
import com.garnolor.android.common.components.dialogs.SimpleDialogFragment
import com.garnolor.android.common.viewmodel.BasicActivityWithViewModelAndBinder
import com.garnolor.android.common.widget.NestedScrollViewWithResizableOffset
import unnamed.AccountEditPresenter
import unnamed.HrsDependencyRoot
import androidx.lifecycle.LifecycleOwner
import unnamed.PersonalDetailsViewModel
import unnamed.ScrollToTopRunnable
import unnamed.bindToFunction
import unnamed.bindToProperty

class PersonalDetailsActivity :
        BasicActivityWithViewModelAndBinder<PersonalDetailsViewModel, AccountEditPresenter>(),
        SimpleDialogFragment.ButtonClickListener {

    override fun getLayoutResId() = R.layout.personal_details_activity

    override fun getActivityConfig(): HrsDependencyRoot.Provider =
            HrsDependencyRoot.Provider.getInstance()

    /**
     * Every binding passes lifecycleOwner, so observation is tied to that owner's lifecycle.
     * scrollToTop runs last, once each time the view model is bound.
     */
    override fun bindViewModel(viewModel: PersonalDetailsViewModel, lifecycleOwner: LifecycleOwner) = with(viewModel) {
        bindToFunction(submitEnabled, lifecycleOwner, viewBinder::navigateBack)
        bindToFunction(reloginRequired, lifecycleOwner, viewBinder::navigateToFirstStep)
        bindToFunction(reloginFailed, lifecycleOwner, viewBinder::saveAccount)
        bindToFunction(unsavedChanges, lifecycleOwner, viewBinder::navigateToAccountOverview)
        // Unlike the function bindings, this hands each emitted value straight into setLoading.
        bindToProperty(saveInProgress, lifecycleOwner) { viewBinder.setLoading(it) }
        bindToFunction(saveSucceeded, lifecycleOwner, viewBinder::navigateToHelp)
        bindToFunction(saveFailed, lifecycleOwner, viewBinder::showSaveSuccess)
        bindToFunction(validationErrors, lifecycleOwner, viewBinder::showSaveFailure)
        scrollToTop()
    }

    override fun onResume() {
        super.onResume()
        viewBinder.trackSaveClick()
    }

    override fun onBackPressed() {
        viewBinder.submitForm()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        setTitleRes(R.string.MyHRS_Account_Edit_Personal_Details)
    }

    override fun onPositiveButtonClick(fragment: SimpleDialogFragment) {
        // The dialog is dismissed before navigation leaves the screen.
        fragment.dismiss()
        viewBinder.navigateBack()
    }

    override fun onNegativeButtonClick(fragment: SimpleDialogFragment) {
        fragment.dismiss()
    }

    /**
     * The non-null assertion throws if the layout has no scroll_container view. Posting the
     * runnable defers the scroll to a later pass of the UI thread instead of running it
     * immediately.
     */
    fun scrollToTop() {
        with(findViewById<NestedScrollViewWithResizableOffset>(R.id.scroll_container)!!) {
            post(ScrollToTopRunnable(this@PersonalDetailsActivity, this))
        }
    }

}
