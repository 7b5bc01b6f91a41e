/*
 * A LiveData observer that hands its function to the flag's runOnce each time a flag is observed.
 */
package unnamed;

import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs a function once for each new {@link RunOnceFlag}; a flag that already ran does nothing.
 */
public final class FunctionObserver implements Observer<RunOnceFlag> {

    public final Function0<Unit> function;

    public FunctionObserver(Function0<Unit> function) {
        this.function = function;
    }

    @Override
    public void onChanged(RunOnceFlag flag) {
        // A null value, which LiveData can deliver, is ignored.
        if (flag != null) {
            flag.runOnce(function);
        }
    }
}
