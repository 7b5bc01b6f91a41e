package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<T>.bindToPropertyTwoWay(lifecycleOwner: LifecycleOwner, twoWayBindingField: BindableProperty<T>) {
    // Live data changes flow into the field here; the inequality check below stops the field's
    // echo of that same value from being written back.
    observe(lifecycleOwner, ConsumerAdapter(twoWayBindingField))

    // Write field changes back, skipping values the live data already holds
    twoWayBindingField.setOnChange {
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
