package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

/**
 * @return [LiveData] that reflects value of [A] wrapped in [DataEvent]
 */
fun <A> LiveData<A>.mapToOneTimeEvent(): LiveData<DataEvent<A>> = map {
    DataEvent(it)
}

/**
 * Shorthand for Kotlin Lambdas
 */
fun <A, B> LiveData<A>.map(function: (A) -> B): LiveData<B> =
    Transformations.map(this, FunctionWrapper<A, B>(function))

/**
 * Same as [map] but cast to [MutableLiveData]
 */
@Suppress("UNCHECKED_CAST") // can't do check (this is MutableLiveData<B>) at runtime
fun <A, B> LiveData<A>.mapToMutable(
    function: (A) -> B,
): MutableLiveData<B> = map(function) as MutableLiveData<B>

/**
 * Maps T to [RunOnceFlag] using given [condition]
 */
fun <A> LiveData<A>.mapToOneTimeAction(condition: (A) -> Boolean): LiveData<RunOnceFlag> =
    map { RunOnceFlag.COMPANION.obtain(condition(it)) }

/**
 * Shorthand for Kotlin Lambdas
 */
fun <A, B> LiveData<A>.switchMap(function: (A) -> LiveData<B>): LiveData<B> =
    Transformations.switchMap(this, FunctionWrapper<A, LiveData<B>>(function))

/**
 * Creates [LiveData] that receive signals from any of given souces.
 */
fun <A> merge(vararg liveDatas: LiveData<A>): LiveData<A> =
    MediatorLiveData<A>().also {
        // The sources' values are not combined; whichever source emitted last sets the value.
        liveDatas.forEach { liveData ->
            it.addSource(liveData, ForwardingConsumer(it::setValue))
        }
    }

/**
 * Create [MediatorLiveData] with given [value] and then forwards from [this]
 */
fun <A> LiveData<A>.withInitialValue(value: A): MediatorLiveData<A> =
    MediatorLiveData<A>().also {
        it.value = value
        // The initial value is set before the source is attached, so it is what observers see
        // until the source emits.
        it.addSource(this, ForwardingConsumer(it::setValue))
    }

/**
 * Creates values-filtered [LiveData] which let values to pass only if they match given [condition]
 */
fun <A> LiveData<A>.filter(condition: (A) -> Boolean): LiveData<A> =
    MediatorLiveData<A>().also {
        // Only this source feeds the mediator, so it holds no value until the source emits
        // something that passes.
        it.addSource(this, ConditionalObserver(condition, it))
    }
