/*
 * Returns the boolean negation of its single argument, converted to a boolean first. Any argument
 * count other than one throws an IllegalArgumentException.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public final class LogicalNotFunction extends AbstractFunctionCall {
    @Override
    public final Value<?> invokeFunction(SymbolScope scope, Value<?>... args) {
        Preconditions.checkArgument(true);
        Preconditions.checkArgument(args.length == 1);
        return new BooleanValue(!ValueConverter.toBoolean(args[0]));
    }
}
