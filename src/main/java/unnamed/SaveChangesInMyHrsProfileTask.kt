/*
 * Builds a one-shot save task for an edited profile and reports its progress as SaveState values
 * to the task's consumer. It checks the preconditions before anything is saved.
 */
package unnamed

class SaveChangesInMyHrsProfileTask(private val saveMyHrsAccountUseCase: SaveMyHrsAccountWithCoroutinesUseCase) {

    fun getTask(myHrsAccountEditorComposite: MyHrsAccountEditorComposite): OneTimeTask<SaveState> {

        return OneTimeTask { val consumer = this

            // Checks run in order and stop at the first failure: a missing password emits only
            // MissingPassword, without checking input validity or calling the save use case.
            when {
                !myHrsAccountEditorComposite.hasPassword() -> consumer.accept(SaveState.MissingPassword)
                !myHrsAccountEditorComposite.isInputValid() -> consumer.accept(SaveState.InvalidInput)
                else -> {
                    // Saving is emitted before the use case runs, so a valid run yields two
                    // states: Saving, then Success or Failure.
                    consumer.accept(SaveState.Saving)
                    val updatedMyHrsProfile = myHrsAccountEditorComposite.toProfile()
                    when (val result = saveMyHrsAccountUseCase.execute(updatedMyHrsProfile)) {
                        is Success -> {
                            consumer.accept(SaveState.Success(result.value))
                        }
                        is Failure -> {
                            consumer.accept(SaveState.Failure(result.error.code))
                        }
                    }
                }
            }
        }
    }

    sealed class SaveState {
        object Saving : SaveState()
        object MissingPassword : SaveState()
        object InvalidInput : SaveState()
        data class Success(val result: Boolean) : SaveState()
        data class Failure(val code: Int? = null) : SaveState()
    }
}
