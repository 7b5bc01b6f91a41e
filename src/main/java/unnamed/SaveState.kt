/*
 * Maps the states of SaveChangesInMyHrsProfileTask onto the screen's states through
 * SaveStateFactory.create, which Java reaches as a static method through @JvmStatic. The when has
 * no else branch, so a new task state must get its own mapping here before this compiles.
 */
package unnamed

/**
 * The outcome of saving the personal details, under the names the view model checks. The screen
 * (PersonalDetailsActivity) binds each check to one reaction; each state says which.
 */
sealed class SaveState {

    /**
     * Closes the screen without a message, like a screen without changes. No outcome of
     * SaveChangesInMyHrsProfileTask leads here: after a save the screen closes with its message.
     */
    open class SaveInFlightState : SaveState()

    /**
     * A save is running: the progress shows until the next state.
     */
    object SavingState : SaveState()

    /**
     * The save needs the account's password first (none stored, or the service asks for a new
     * login): the relogin dialog shows, and the save is retried after the login.
     */
    object SaveSucceededState : SaveState()

    /**
     * The profile was saved: the success message shows and the screen closes.
     */
    object SaveFailedState : SaveState()

    /**
     * The input is invalid (its fields show why) or the service did not save: the failure message
     * shows.
     */
    object ValidationErrorsState : SaveState()

    object SaveStateFactory {
        /**
         * Success(true) gives SaveFailedState and Success(false) gives ValidationErrorsState. A
         * Failure with code -7000 gives SaveSucceededState, the same as MissingPassword. Any other
         * failure code gives ValidationErrorsState, the same as InvalidInput.
         */
        @JvmStatic
        fun create(state: SaveChangesInMyHrsProfileTask.SaveState): SaveState = when (state) {
            SaveChangesInMyHrsProfileTask.SaveState.Saving -> SavingState
            SaveChangesInMyHrsProfileTask.SaveState.InvalidInput -> ValidationErrorsState
            SaveChangesInMyHrsProfileTask.SaveState.MissingPassword -> SaveSucceededState
            is SaveChangesInMyHrsProfileTask.SaveState.Success ->
                if (state.result) SaveFailedState else ValidationErrorsState
            // -7000: the service no longer accepts the stored password.
            is SaveChangesInMyHrsProfileTask.SaveState.Failure ->
                if (state.code == -7000) SaveSucceededState else ValidationErrorsState
        }
    }
}
