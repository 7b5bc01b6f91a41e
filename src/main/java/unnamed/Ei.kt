package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * Mutable live data under the short name the password screen's view model uses.
 */
typealias Ei<T> = MutableLiveData<T>
