package unnamed;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Returns the right-most argument; at least one argument is required.
 */
public final class LastArgumentFunction extends AbstractFunctionCall {
    @Override
    public final Value<?> invokeFunction(SymbolScope scope, Value<?>... args) {
        Preconditions.checkArgument(true);
        // An empty argument array fails here with IllegalArgumentException rather than an index
        // error on the next line.
        Preconditions.checkArgument(args.length > 0);
        return args[args.length - 1];
    }
}
