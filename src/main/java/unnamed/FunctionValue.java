/*
 * Wraps a script function as a runtime value.
 */
package unnamed;

/**
 * A function as a value of the tag script runtime.
 */
public final class FunctionValue extends Value<Function> {
    public final Function function;

    public FunctionValue(Function function) {
        // A null function fails here with a NullPointerException, so getValue never returns null.
        com.google.android.gms.common.internal.Preconditions.checkNotNull(function);
        this.function = function;
    }

    @Override
    public Function getValue() {
        return function;
    }

    @Override
    public String toString() {
        // Every function prints the same text.
        return "function";
    }
}
