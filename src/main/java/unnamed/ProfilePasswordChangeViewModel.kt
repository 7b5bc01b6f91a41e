/*
 * Backs a password-change form: the two input fields are checked on submit, and only valid input
 * starts the change request, whose outcome drives the loading, error, success and mismatch
 * outputs. The field hint states are recomputed only when clearTrigger() is called.
 */
package unnamed

import androidx.lifecycle.LiveData

class ProfilePasswordChangeViewModel(
        myHrsAccountManager: MyHrsAccountManager,
        private val changeMyHrsPasswordUseCase: ChangePasswordJob
) : CoroutineViewModel() {

    val oldPassword = Gi<String>()
    val newPassword = Gi<String>()

    val userName: LiveData<String> = Gi<String>().withInitialValue(myHrsAccountManager.userName ?: "")

    val oldPasswordError: Ei<Boolean> = Gi<Boolean>().withInitialValue(false)
    val newPasswordError: Ei<Boolean> = Gi<Boolean>().withInitialValue(false)
    val submitted: Ei<Boolean> = Gi<Boolean>().withInitialValue(false)

    private val clearTrigger = InitialStateSetter()
    private val submitTrigger = InitialStateSetter()
    private val successTrigger = InitialStateSetter()

    /**
     * True unless both fields are empty, and read only when clearTrigger fires, not on each edit;
     * for example, old "abc" with an empty new field gives true, so stateOldPassword emits true
     * and stateNewPassword emits false.
     */
    private val canSubmit = clearTrigger.map { !(oldPassword.getValue().isNullOrEmpty() && newPassword.getValue().isNullOrEmpty()) }

    val stateOldPassword = canSubmit.mapToOneTimeAction { it }
    val stateNewPassword = canSubmit.mapToOneTimeAction { !it }
    val stateConfirm = successTrigger.mapToOneTimeAction { true }

    /**
     * Each submitTrigger fire launches one change request with the field values read at that
     * moment and turns its result into a PasswordChangeState.
     */
    private val changeResult = submitTrigger.switchMap { launchAndObserve(changeMyHrsPasswordUseCase.toOneTimeTask(PasswordChangeRequest(oldPassword.getValue(), newPassword.getValue()))) }.map { PasswordChangeState.fromResult(it) }

    val isLoading = changeResult.map { it is PasswordChangeState.Loading }
    val errorState = changeResult.mapToOneTimeAction { it is PasswordChangeState.Error }
    val successState = changeResult.mapToOneTimeAction { it is PasswordChangeState.Success }

    val passwordMismatch: Gi<Boolean> = changeResult.filter { it is PasswordChangeState.Mismatch }.mapToMutable { true }

    fun submit() {
        submitted.setValue(true)
        if (validateInput()) {
            // Both triggers fire only after validation passes, and successTrigger fires before
            // submitTrigger.
            successTrigger.fire()
            submitTrigger.fire()
        }
    }

    fun clearTrigger() = clearTrigger.fire()

    /**
     * Updates the field error states and returns whether the input can be submitted.
     */
    fun validateInput(): Boolean {
        var oldP = true
        var newP = true

        if (oldPassword.getValue().isNullOrEmpty()){
            oldP = false
            passwordMismatch.setValue(true)
        }

        if (TextUtils2.isEmpty(newPassword.getValue())) newP = false

        if (!(oldP && newP)) {
            // With both fields empty, only oldPasswordError is set. newPasswordError is true only
            // when the old password is present and the new one is missing. An empty old password
            // also sets passwordMismatch.
            newPasswordError.setValue(!newP && oldP)
            oldPasswordError.setValue(!oldP)
            return false
        }
        return true
    }
}
