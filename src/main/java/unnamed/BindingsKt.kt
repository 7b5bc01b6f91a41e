/*
 * Extension functions here connect LiveData to UI binding targets for the life of a
 * LifecycleOwner. In the two-way form, an observer built from the BindableProperty receives
 * live-data values, and the property's change callback writes user edits back. Run-once flags and
 * data events are routed to function observers. The top-level overloads give Java callers the same
 * bindings by delegating to the extensions.
 */
@file:JvmName("BindingsKt")

package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<T>.bindToPropertyTwoWay(lifecycleOwner: LifecycleOwner, twoWayBindingField: BindableProperty<T>) {
    // observe delivers values only while the owner is at least STARTED, and it drops the observer
    // when the owner is destroyed.
    observe(lifecycleOwner, ConsumerAdapter(twoWayBindingField))

    // Write field changes back, skipping values the live data already holds
    twoWayBindingField.setOnChange {
        // Assigning value re-dispatches to every active observer, including the one registered
        // above, so an equal value is not re-sent; this setter must run on the main thread.
        if (value != it) {
            value = it
        }
    }
}

fun <T> LiveData<T>.bindToProperty(lifecycleOwner: LifecycleOwner, propertyUpdate: (T)-> Unit ) {
    observe(lifecycleOwner, PropertyUpdateObserver(propertyUpdate))
}

fun LiveData<RunOnceFlag>.bindToFunction(lifecycleOwner: LifecycleOwner, function: ()-> Unit) {
    observe(lifecycleOwner, FunctionObserver(function))
}

fun <Data> LiveData<DataEvent<Data>>.bindToFunction(lifecycleOwner: LifecycleOwner, function: (Data)-> Unit ) {
    observe(lifecycleOwner, DataFunctionObserver(function))
}

/**
 * Two-way binding of editable live data and a view binder's property, under the name the account
 * screens use.
 */
fun <T> MutableLiveData<T>.bindToDataFunction(lifecycleOwner: LifecycleOwner, property: BindableProperty<T>) =
    bindToPropertyTwoWay(lifecycleOwner, property)

/**
 * On the JVM this has the same signature as the extension above, whose receiver becomes the first
 * parameter, so it needs a distinct name.
 */
@JvmName("bindToDataFunctionOf")
fun <T> bindToDataFunction(liveData: MutableLiveData<T>, lifecycleOwner: LifecycleOwner, property: BindableProperty<T>) =
    liveData.bindToPropertyTwoWay(lifecycleOwner, property)

@JvmName("bindToPropertyOf")
fun <T> bindToProperty(liveData: LiveData<T>, lifecycleOwner: LifecycleOwner, propertyUpdate: (T) -> Unit) =
    liveData.bindToProperty(lifecycleOwner, propertyUpdate)

@JvmName("bindToFunctionOf")
fun bindToFunction(liveData: LiveData<RunOnceFlag>, lifecycleOwner: LifecycleOwner, function: () -> Unit) =
    liveData.bindToFunction(lifecycleOwner, function)

/**
 * Despite its name, this overload binds both ways through bindToPropertyTwoWay.
 */
fun <T> bindToProperty(liveData: MutableLiveData<T>, lifecycleOwner: LifecycleOwner, property: BindableProperty<T>) =
    liveData.bindToPropertyTwoWay(lifecycleOwner, property)

/**
 * Closes the soft keyboard that is open for the window of the view.
 */
fun View.dismissKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
}
