/*
 * Function that takes one list argument and evaluates its items in order in the given scope. It
 * returns the first result that is a BREAK, CONTINUE or return signal, leaving later items
 * unevaluated, and returns UNDEFINED when no item yields one.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import java.util.List;

public final class FirstTruthyFunction extends AbstractFunctionCall
{
    @Override
    public final Value<?> invokeFunction(SymbolScope scope, Value<?>... arguments)
    {
        Preconditions.checkArgument(true);
        // Any argument count other than one, or a first argument that is not a ListValue, makes
        // checkArgument throw IllegalArgumentException.
        Preconditions.checkArgument(arguments.length == 1);
        Preconditions.checkArgument(arguments[0] instanceof ListValue);
        // Evaluate each item and stop at the first break, continue or return signal
        for(Value<?> item : (List<Value<?>>) ((ListValue) arguments[0]).getItems())
        {
            Value<?> result = Evaluator.evaluate(scope, item);
            if(result instanceof CompletionSignal &&
                (result == CompletionSignal.BREAK || result == CompletionSignal.CONTINUE
                    || ((CompletionSignal) result).isReturn()))
            {
                return result;
            }
        }
        return CompletionSignal.UNDEFINED;
    }
}
