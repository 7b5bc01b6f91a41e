/*
 * Backs a personal-details editing screen by turning two triggers and a relogin observable into
 * LiveData for the UI. Firing dataChangedTrigger checks again whether the shared editor's
 * composite has changed. Firing saveTrigger runs the save task on that composite and maps each
 * result to a SaveState. These derived streams feed submitEnabled and the one-time outcome
 * signals. The relogin observable is registered when the instance is built and unregistered in
 * onCleared, so it is tied to the ViewModel's lifetime.
 */
package unnamed

import androidx.lifecycle.LiveData
import unnamed.ReloginBroadcastReceiverObservable.ReloginEvent
import unnamed.ReloginBroadcastReceiverObservable.ReloginEvent.ReloginFailedEvent
import unnamed.ReloginBroadcastReceiverObservable.ReloginEvent.ReloginRequiredEvent
import unnamed.SaveState.SaveFailedState
import unnamed.SaveState.SaveInFlightState
import unnamed.SaveState.SaveStateFactory
import unnamed.SaveState.SaveSucceededState
import unnamed.SaveState.SavingState
import unnamed.SaveState.ValidationErrorsState

class PersonalDetailsViewModel(private val sharedPersonalDetailsViewModel: MyHrsAccountEditorViewModel,
                               private val reloginBroadcastReceiverObservable: ReloginBroadcastReceiverObservable,
                               private val saveChangesInMyHrsProfileTask: SaveMyHrsAccountTask) : CoroutineViewModel() {

    /**
     * register() runs once, while this field is initialised, and the observable itself serves as
     * the relogin LiveData.
     */
    private val reloginState: LiveData<ReloginEvent> = reloginBroadcastReceiverObservable.apply { register() }

    private val dataChangedTrigger = InitialStateSetter()
    private val saveTrigger = InitialStateSetter()

    /**
     * Each trigger launches a new one-time task that reads isDataChanged from the composite at
     * that moment, so no earlier answer is reused.
     */
    private val isDataChanged: LiveData<Boolean> = dataChangedTrigger.switchMap {
        launchAndObserve(OneTimeTask {
            accept(sharedPersonalDetailsViewModel.composite.isDataChanged)
        })
    }

    /**
     * The composite is passed to the save task each time save() fires, not once at construction.
     */
    private val saveResult = saveTrigger
            .switchMap { launchAndObserve(saveChangesInMyHrsProfileTask.getTask(sharedPersonalDetailsViewModel.composite)) }
            .map { SaveStateFactory.create(it) }

    val saveInProgress = saveResult.map { it is SavingState }

    /**
     * Merges three conditions, each taken from its own source: no profile, unchanged data, and a
     * save still in flight.
     */
    val submitEnabled = merge(sharedPersonalDetailsViewModel.hasProfile.mapToOneTimeAction { !it },
            isDataChanged.mapToOneTimeAction { !it },
            saveResult.mapToOneTimeAction { it is SaveInFlightState })

    val reloginRequired = reloginState.mapToOneTimeAction { it is ReloginRequiredEvent }
    val reloginFailed = reloginState.mapToOneTimeAction { it is ReloginFailedEvent }
    val saveSucceeded = saveResult.mapToOneTimeAction { it is SaveSucceededState }
    val saveFailed = saveResult.mapToOneTimeAction { it is SaveFailedState }
    val validationErrors = saveResult.mapToOneTimeAction { it is ValidationErrorsState }
    val unsavedChanges = isDataChanged.mapToOneTimeAction { it }

    override fun onCleared() {
        super.onCleared()
        // Matches the register() call in the field initialiser, so the observable does not outlive
        // this ViewModel.
        reloginBroadcastReceiverObservable.unregister()
    }

    fun triggerDataChanged() = dataChangedTrigger.fire()

    fun save() = saveTrigger.fire()

}
