/*
 * An expression function that returns a BooleanValue from ValueUtils.contains on its two
 * arguments.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public final class ContainsFunction extends AbstractFunctionCall {
    @Override
    public final Value<?> invokeFunction(SymbolScope symbolScope, Value<?>... values) {
        Preconditions.checkArgument(true);
        // Any count other than two throws IllegalArgumentException. The arguments reach contains
        // in reverse order, values[1] then values[0].
        Preconditions.checkArgument(values.length == 2);
        return new BooleanValue(ValueUtils.contains(values[1], values[0]));
    }
}
