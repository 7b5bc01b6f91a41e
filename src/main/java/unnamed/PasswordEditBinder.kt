/*
 * Connects the password-change screen's views to ProfilePasswordChangeViewModel through annotated
 * methods. Each annotation pairs a view id with a property name string. The no-argument methods
 * supply values to views, while the one-argument overloads take in the text typed into the old and
 * new password fields. The fields declared through propertyBinder use the same name strings as the
 * annotations, so a name has to change in both places together. The remaining methods pass work
 * on: cancel and save go to the view model, and navigation and tracking go to the injected
 * handlers.
 */
package unnamed

import com.garnolor.android.R
import javax.inject.Inject

class PasswordEditBinder @Inject constructor(
    viewModel: ProfilePasswordChangeViewModel,
    private val navigationHandler: MyHrsAccountEditorNavigator,
    private val trackingHandler: AccountEditTracker
) : PropertyBinder<ProfilePasswordChangeViewModel>(viewModel) {

    /**
     * The two passwords are kept in BindableProperty objects and returned by oldPasswordProperty()
     * and newPasswordProperty(), so callers get the property object itself rather than just its
     * value.
     */
    private val oldPasswordProperty = BindableProperty<String>(this, null, arrayOf("propertyOldPassword"))
    private var newPasswordProperty = BindableProperty<String>(this, null, arrayOf("propertyNewPassword"))
    var username by propertyBinder<String>("propertyUsername")
    var isProgressBarVisible by propertyBinder<Boolean>("propertyProgressBarVisibility")
    var oldPasswordError by propertyBinder<Boolean>("propertyOldPasswordError")
    var verifyPasswordWithHints by propertyBinder<Boolean>("propertyVerifyPasswordHintsView")

    var oldPasswordFocus by propertyBinder<Boolean>("propertyOldPasswordFieldFocus")
    var newPasswordFocus by propertyBinder<Boolean>("propertyNewPasswordFieldFocus")

    @BindingAnnotations.PropertyBinding(id = R.id.newPassword, property = "propertyNewPassword")
    fun bindNewPassword() = newPasswordProperty.value

    @BindingAnnotations.FocusBinding(id = 2131297262, property = "propertyNewPasswordFieldFocus")
    fun bindNewPasswordFocus() = newPasswordFocus

    @BindingAnnotations.PropertyBinding(id = R.id.oldPassword, property = "propertyOldPassword")
    fun bindOldPassword() = oldPasswordProperty.value

    @BindingAnnotations.PropertyBinding(id = 2131297895, property = "propertyUsername")
    fun bindUsername() = username

    /**
     * This overload receives the field's text and stores it, while the no-argument overload with
     * the same annotation reads it back.
     */
    @BindingAnnotations.PropertyBinding(id = R.id.oldPassword, property = "propertyOldPassword")
    fun bindOldPassword(value: String) {
        oldPasswordProperty.value = value
    }
    @BindingAnnotations.PropertyBinding(id = R.id.newPassword, property = "propertyNewPassword")
    fun bindNewPassword(value: String) {
        newPasswordProperty.value = value

    }

    @BindingAnnotations.CheckedBinding(id = 2131297262, property = "propertyVerifyPasswordHintsView")
    fun bindVerifyPasswordHintsView() = verifyPasswordWithHints

    @BindingAnnotations.VisibilityBinding(id = R.id.progress_bar, property = "propertyProgressBarVisibility")
    fun bindProgressBarVisibility() = isProgressBarVisible

    /**
     * Returns an empty string when oldPasswordError is false, and the "old password wrong"
     * resource text when it is true.
     */
    @BindingAnnotations.ErrorBinding(id = R.id.oldPassword, property = "propertyOldPasswordError")
    fun bindOldPasswordError(): String =
        if (oldPasswordError) application.getString(R.string.MyHRS_Account_Edit_Access_Data_Old_Password_Wrong) else ""

    @BindingAnnotations.FocusBinding(id = R.id.oldPassword, property = "propertyOldPasswordFieldFocus")
    fun bindOldPasswordFocus() = oldPasswordFocus

    fun oldPasswordProperty() = oldPasswordProperty
    fun newPasswordProperty() = newPasswordProperty

    /**
     * Only clears the view model's trigger; it does not navigate away.
     */
    fun onCancelClick() = viewModel.clearTrigger()
    fun navigateBack() = navigationHandler.navigateBack()

    @BindingAnnotations.ClickBinding(id = 2131297631)
    fun onSaveButtonClick() = viewModel.submit()
    fun showProgress() { isProgressBarVisible = true }

    /**
     * Asks whether to leave the screen with what was entered; the activity hears the answer.
     */
    fun displayExitDialog() = navigationHandler.showExitDialog()

    fun hideKeyboard() = view.dismissKeyboard()

    fun trackSave() = trackingHandler.trackSave()

    fun showSaveFailure() = Toaster.show(application, R.string.MyHRS_Account_Edit_Save_Failure)
    /**
     * On success, a toast is shown and then the screen is left. showSaveFailure only shows a
     * toast, so the entered data stays on screen.
     */
    fun showSaveSuccess() {
        Toaster.show(application, R.string.MyHRS_Account_Edit_Save_Success)
        navigationHandler.navigateBack()
    }

    fun navigateToTracking() = navigationHandler.navigateToTracking()
}
