/*
 * Script function that reads a named variable from the provider's store and accepts an optional
 * default.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;

public final class GetVariableFunction extends AbstractFunctionCall {
    public final Context context;
    public final VariableProvider variableProvider;

    public GetVariableFunction(Context context, VariableProvider variableProvider) {
        this.context = context;
        this.variableProvider = variableProvider;
    }

    @Override
    public final Value<?> invokeFunction(SymbolScope scope, Value<?>... valueArr) {
        Preconditions.checkArgument(true);
        Preconditions.checkArgument(valueArr.length > 0);
        // The first argument is the name. If the store holds nothing for it, or holds null, and a
        // second argument exists, that argument is returned instead; for example, asking for an
        // unset x with default 5 yields 5.
        String name = ValueConverter.asString(valueArr[0]);
        Object obj = this.variableProvider.getStore().getValues().get(name);
        return Evaluator.toValue(obj == null && valueArr.length > 1 ? valueArr[1] : obj);
    }
}
