/*
 * Adapts a Kotlin function to a lifecycle Observer, so each value the observed data emits is
 * handed straight to that function with no filtering.
 */
package unnamed;

import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Passes every observed value to a property update.
 */
public final class PropertyUpdateObserver<T> implements Observer<T> {

    public final Function1<? super T, Unit> update;

    public PropertyUpdateObserver(Function1<? super T, Unit> update) {
        this.update = update;
    }

    @Override
    public void onChanged(T value) {
        update.invoke(value);
    }
}
