package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * Mutable live data under the short name the account's view models use.
 */
typealias Gi<T> = MutableLiveData<T>
