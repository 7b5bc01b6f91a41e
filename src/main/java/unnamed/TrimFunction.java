package unnamed;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Function that takes a {@link StringValue} and returns a new StringValue with the string trimmed.
 */
public final class TrimFunction extends AbstractFunctionCall {

    @Override
    public final Value<?> invokeFunction(SymbolScope symbolScope, Value<?>... args) {
        Preconditions.checkArgument(true);
        Preconditions.checkArgument(args.length == 1);
        Preconditions.checkArgument(args[0] instanceof StringValue);
        String toTrim = (String) ((StringValue) args[0]).getValue();
        return new StringValue(toTrim.trim());
    }

}
