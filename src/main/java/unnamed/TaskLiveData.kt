/*
 * A MutableLiveData that takes results as a ResultConsumer and logs each new value next to the old
 * one. Replaceable callbacks run when observers become active or inactive.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

open class TaskLiveData<Result>: MutableLiveData<Result>(), ResultConsumer<Result> {
    override fun accept(newValue: Result) {
        DebugLog.logInfo(LogTags.tagOf(this), "received a new value: $newValue, old one is: $value")
        // This uses setValue, which LiveData requires on the main thread.
        value = newValue
    }

    var onActiveCallback: () -> Unit = {  }
    override fun onActive() {
        super.onActive()
        onActiveCallback.invoke()
    }

    var onInactiveCallback: () -> Unit = {  }
    override fun onInactive() {
        super.onInactive()
        onInactiveCallback.invoke()
    }

    fun asLiveData(): LiveData<Result> = this
}
