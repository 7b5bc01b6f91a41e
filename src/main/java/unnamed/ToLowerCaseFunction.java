/*
 * An expression function that lower-cases its single string argument. It uses Locale.ENGLISH, so
 * the result does not depend on the device locale.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Locale;

public final class ToLowerCaseFunction extends AbstractFunctionCall {
    @Override
    public final Value<?> invokeFunction(SymbolScope symbolScope, Value<?>... values) {
        Preconditions.checkArgument(true);
        // Each checkArgument throws IllegalArgumentException when its condition is false: there
        // must be exactly one argument and it must be a StringValue.
        Preconditions.checkArgument(values.length == 1);
        Preconditions.checkArgument(values[0] instanceof StringValue);
        // For example, ABC becomes abc; the wrapped value is cast to String before lower-casing.
        return new StringValue(((String) ((StringValue) values[0]).getValue()).toLowerCase(Locale.ENGLISH));
    }
}
