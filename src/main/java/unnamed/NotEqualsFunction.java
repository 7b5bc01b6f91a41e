package unnamed;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Function that returns a {@link BooleanValue} of true when its two arguments are not equal, otherwise false.
 */
public final class NotEqualsFunction extends AbstractFunctionCall {

    @Override
    public final Value<?> invokeFunction(SymbolScope symbolScope, Value<?>... args) {
        Preconditions.checkArgument(true);
        Preconditions.checkArgument(args.length == 2);
        return new BooleanValue(!ValueConverter.isEqual(args[1], args[0]));
    }
}
