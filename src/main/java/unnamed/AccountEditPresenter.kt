/*
 * Runs the account edit screen. A save click dismisses the keyboard and then asks the view model
 * to save, while navigation and tracking go to the injected handlers. setLoading writes
 * isRequestInProgress, whose delegate lambda notifies both names in boundProps, so the loading
 * indicator and the save button are refreshed together.
 */
package unnamed

import com.garnolor.android.R

class AccountEditPresenter(viewModel: PersonalDetailsViewModel,
                                                     private val navigationHandler: NavigationController,
                                                     private val trackingHandler: TrackingHandler)
    : PropertyBinder<PersonalDetailsViewModel>(viewModel) {

    private val boundProps = arrayOf(
            "PROPERTY_LOADING",
            "PROPERTY_SAVE_BUTTON_ENABLED")

    /**
     * Both names are notified on every write, so each annotated getter below is refreshed
     * whichever property name it is bound to.
     */
    private var isRequestInProgress: Boolean by PropertyDelegate{ boundProps.forEach { notifyPropertyChanged(it) } }

    /* Tracking */
    fun trackSaveClick()
    {
        trackingHandler.trackSave()
    }

    /* Navigation */
    fun navigateBack() {
        navigationHandler.showPage(null)
    }

    fun navigateToFirstStep() {
        navigationHandler.showPage(7)
    }

    fun navigateToAccountOverview() {
        navigationHandler.showSearchPage()
    }

    fun navigateToHelp() {
        navigationHandler.showSecondaryPage()
    }

    /* View control */
    fun showSaveFailure() {
        Presenter
            .showMessage(context, R.string.MyHRS_Account_Edit_Save_Failure)
    }

    /**
     * Tracking and the message run before navigateBack, which calls showPage with null.
     */
    fun showSaveSuccess() {
        /* Tracking */
        trackingHandler.trackSaveSuccess()
        Presenter
            .showMessage(context, R.string.MyHRS_Account_Edit_Save_Success)
        navigateBack()
    }

    fun submitForm() {
        viewModel.triggerDataChanged()
    }

    /* Form actions */
    fun saveAccount() {
        view.dismissKeyboard()
        viewModel.save()
    }

    @BindingAnnotations.OnClick(id = R.id.button_save)
    fun onSaveButtonClick() = saveAccount()

    fun setLoading(isLoading: Boolean) {
        this.isRequestInProgress = isLoading
    }

    /* Properties */
    @BindingAnnotations.Visible(id = R.id.loading, property = "PROPERTY_SAVE_BUTTON_ENABLED")
    fun isLoadingShown(): Boolean = isRequestInProgress

    /**
     * The button is enabled exactly when the loading indicator is hidden, because both getters
     * read the same flag.
     */
    @BindingAnnotations.Enabled(id = R.id.button_save, property = "PROPERTY_LOADING")
    fun isSaveButtonEnabled(): Boolean = !isRequestInProgress
}
