/*
 * Zero-argument macro that returns the scope's gtm.globals.eventName symbol, or
 * CompletionSignal.NULL when the symbol is absent. Passing any argument fails checkArgument.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public final class EventNameMacro implements Function {
    @Override
    public final Value<?> evaluate(SymbolScope scope, Value<?>... values) {
        Value<?> result;
        Preconditions.checkArgument(values != null);
        Preconditions.checkArgument(values.length == 0);
        if (scope.hasSymbol("gtm.globals.eventName")) {
            result = scope.getSymbol("gtm.globals.eventName");
        } else {
            result = CompletionSignal.NULL;
        }
        return result;
    }
}
