package unnamed

/**
 * The state of saving the personal details as the screen shows it.
 */
sealed class SaveState {

    /**
     * A save is running.
     */
    open class SaveInFlightState : SaveState()

    object SavingState : SaveInFlightState()

    object SaveSucceededState : SaveState()

    /**
     * The save failed; a missing password needs a new login first.
     */
    class SaveFailedState(val code: Int?, val reloginRequired: Boolean) : SaveState()

    object ValidationErrorsState : SaveState()

    object SaveStateFactory {
        @JvmStatic
        fun create(state: SaveChangesInMyHrsProfileTask.SaveState): SaveState = when (state) {
            SaveChangesInMyHrsProfileTask.SaveState.Saving -> SavingState
            SaveChangesInMyHrsProfileTask.SaveState.InvalidInput -> ValidationErrorsState
            SaveChangesInMyHrsProfileTask.SaveState.MissingPassword -> SaveFailedState(null, true)
            is SaveChangesInMyHrsProfileTask.SaveState.Success ->
                if (state.result) SaveSucceededState else SaveFailedState(null, false)
            is SaveChangesInMyHrsProfileTask.SaveState.Failure -> SaveFailedState(state.code, state.code == -7000)
        }
    }
}
