/*
 * Evaluates a conditional expression: exactly three parameters are required, the first is
 * converted to a boolean, and only the chosen branch is evaluated. A branch yielding UNDEFINED or
 * NULL is returned, and any other CompletionSignal is rejected with IllegalArgumentException.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public final class TernaryOperator implements Function {

    @Override
    public final Value<?> evaluate(SymbolScope parent, Value<?>... parameters) {
        Preconditions.checkArgument(parameters != null);
        Preconditions.checkArgument(parameters.length == 3);
        Object result = ValueConverter.toBoolean(Evaluator.evaluate(parent, parameters[0]))?
                Evaluator.evaluate(parent, parameters[1]):
                Evaluator.evaluate(parent, parameters[2]);
        if (result instanceof CompletionSignal) {
            if (result == CompletionSignal.UNDEFINED || result == CompletionSignal.NULL) {
                return (Value<?>)result;
            }
            throw new IllegalArgumentException("Illegal InternalType passed to Ternary.");
        }
        return (Value<?>)result;
    }
}
