/*
 * Looks up a symbol by name in a SymbolScope and returns its value, refusing results that are
 * statements or internal completion signals.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

/**
 * A Function that evaluates "get" expressions.
 */
public final class GetStatementEvaluator implements Function
{
    @Override
    public final Value<?> evaluate(SymbolScope scope, Value<?>... args)
    {
        // Exactly one StringValue argument is required; a null, missing or extra argument fails
        // inside Preconditions.
        Preconditions.checkArgument(args != null);
        Preconditions.checkArgument(args.length == 1);
        Preconditions.checkArgument(args[0] instanceof StringValue);
        Value<?> result = scope.getSymbol((String) ((StringValue) args[0]).value());
        if (result instanceof Statement)
        {
            throw new IllegalStateException("Illegal Statement type encountered in Get.");
        }
        else if (result instanceof CompletionSignal
                && result != CompletionSignal.UNDEFINED
                && result != CompletionSignal.NULL)
        {
            // Only the UNDEFINED and NULL signals pass through as ordinary results.
            throw new IllegalStateException("Illegal InternalType encountered in Get.");
        }
        return result;
    }
}
