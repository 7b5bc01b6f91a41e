/*
 * Implements an any-match over a list value. It calls the supplied function value on each present
 * element and returns a BooleanValue that becomes true once any call converts to true.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import java.util.List;

public final class AnyMatchFunction extends AbstractFunctionCall
{
    @Override
    public final Value<?> invokeFunction(final SymbolScope symbolScope, final Value<?>... args) {
        Preconditions.checkNotNull(args);
        // Exactly two arguments are required: a ListValue and then a FunctionValue; anything else
        // fails with IllegalArgumentException.
        Preconditions.checkArgument(args.length == 2);
        Preconditions.checkArgument(args[0] instanceof ListValue);
        Preconditions.checkArgument(args[1] instanceof FunctionValue);
        final ListValue list = (ListValue)args[0];
        final FunctionValue function = (FunctionValue)args[1];
        boolean b = false;
        final List<Value<?>> values = list.getValue();
        // The loop is bounded by both the size read before it and the list's current size. The !b
        // test stops after the first true result, so if the call at index 1 gives true, index 2
        // onward is never evaluated.
        for (int size = values.size(), i = 0; !b && i < size && i < list.getValue().size(); ++i) {
            // Indexes the list reports as absent are skipped without a call.
            if (list.hasIndex(i)) {
                // The callback receives the element, its index as a number value, and the whole
                // list.
                b |= ValueConverter.toBoolean(((Function)function.getValue()).invoke(symbolScope, values.get(i), new NumberValue(Double.valueOf(i)), list));
            }
        }
        return new BooleanValue(b);
    }
}
