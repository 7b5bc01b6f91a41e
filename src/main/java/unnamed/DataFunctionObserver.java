/*
 * Bridges LiveData to a plain function: each DataEvent is consumed, so an event seen twice, as
 * when the last value is redelivered to a new observer, reaches the function once.
 */
package unnamed;

import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hands the data of each event to a function, once per event.
 */
public final class DataFunctionObserver<T> implements Observer<DataEvent<T>> {

    public final Function1<? super T, Unit> function;

    public DataFunctionObserver(Function1<? super T, Unit> function) {
        this.function = function;
    }

    @Override
    public void onChanged(DataEvent<T> event) {
        if (event != null) {
            event.consume(function);
        }
    }
}
