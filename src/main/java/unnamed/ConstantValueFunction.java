/*
 * Wraps one fixed, non-null Value as a Function. Evaluate ignores the scope, fails a precondition
 * check unless the argument array is non-null and empty, and then returns that same stored Value
 * every time.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public final class ConstantValueFunction implements Function {
    public final Value<?> value;

    public ConstantValueFunction(Value<?> value) {
        Preconditions.checkNotNull(value);
        this.value = value;
    }

    @Override // unnamed.Function
    public final Value<?> evaluate(SymbolScope symbolScope, Value<?>... valueArr) {
        boolean noArguments = true;
        Preconditions.checkArgument(valueArr != null);
        if (valueArr.length != 0) {
            noArguments = false;
        }
        Preconditions.checkArgument(noArguments);
        return this.value;
    }
}
