/*
 * Script function that takes no arguments and returns the BREAK completion signal; checkArgument
 * throws IllegalArgumentException for a null or non-empty argument array.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public final class EmptyResultFunction implements Function {
    @Override
    public final Value<?> call(SymbolScope symbolScope, Value<?>... args) {
        boolean isEmpty = true;
        Preconditions.checkArgument(args != null);
        if (args.length != 0) {
            isEmpty = false;
        }
        Preconditions.checkArgument(isEmpty);
        return CompletionSignal.BREAK;
    }
}
