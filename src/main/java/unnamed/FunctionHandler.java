/*
 * Adapts a Kotlin one-argument function to ResultCallback: onResult passes each result straight to
 * the function and discards the Unit it returns.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Result handler that passes each result to a function.
 */
public final class FunctionHandler<R> implements ResultCallback<R> {

    public final Function1<? super R, Unit> function;

    public FunctionHandler(Function1<? super R, Unit> function) {
        this.function = function;
    }

    @Override
    public void onResult(R result) {
        function.invoke(result);
    }
}
