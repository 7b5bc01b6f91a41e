package unnamed;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Function that returns whether the first string argument starts with the second one.
 */
public final class StartsWithFunction extends AbstractFunctionCall {

    @Override
    public final Value<?> invokeFunction(SymbolScope symbolScope, Value<?>... args) {
        Preconditions.checkArgument(true);
        Preconditions.checkArgument(args.length == 2);
        String combined = ValueConverter.asString(args[0]);
        String prefix = ValueConverter.asString(args[1]);
        return new BooleanValue(combined.startsWith(prefix));
    }
}
