/*
 * Evaluates a switch-like construct: params[0] is the value, params[1] the case expressions,
 * params[2] the bodies. Cases are evaluated in order until one strictly equals the value; from
 * then on each later body runs in turn, falling through, until a body signals break, continue or
 * return.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import java.util.List;

public final class ListMatchFunction extends AbstractFunctionCall {

    @Override
    public final Value<?> invokeFunction(SymbolScope scope, Value<?>... params) {
        boolean hasThreeParams = true;
        Preconditions.checkArgument(true);
        if (params.length != 3) {
            hasThreeParams = false;
        }
        Preconditions.checkArgument(hasThreeParams);
        Preconditions.checkArgument(params[1] instanceof ListValue);
        Preconditions.checkArgument(params[2] instanceof ListValue);
        Value<?> value = params[0];
        List list = (List) ((ListValue) params[1]).getValue();
        List list2 = (List) ((ListValue) params[2]).getValue();
        // Bodies may outnumber cases by at most one, and that extra body is the default. Example:
        // 2 cases with 3 bodies pass, 2 with 4 fail.
        Preconditions.checkArgument(list2.size() <= list.size() + 1);
        boolean matched = false;
        for (int i = 0; i < list.size(); i++) {
            // Once matched is true, later case expressions are no longer evaluated.
            if (matched || ValueConverter.strictEquals(value, Evaluator.evaluate(scope, (Value) list.get(i)))) {
                matched = true;
                Value result = Evaluator.evaluate(scope, (Value) list2.get(i));
                if (result instanceof CompletionSignal) {
                    if (result == CompletionSignal.CONTINUE) {
                        return result;
                    }
                    if (((CompletionSignal) result).isReturn()) {
                        return result;
                    } else {
                        // BREAK ends the construct with UNDEFINED; other completion signals fall
                        // through to the next body.
                        if (result == CompletionSignal.BREAK) {
                            return CompletionSignal.UNDEFINED;
                        }
                    }
                } else {
                    matched = true;
                }
            }
        }
        // The default body runs whenever it exists, matched or not, unless an earlier body
        // returned, continued or broke out.
        if (list.size() < list2.size()) {
            Value defaultResult = Evaluator.evaluate(scope, (Value) list2.get(list2.size() - 1));
            if ((defaultResult instanceof CompletionSignal) && (defaultResult == CompletionSignal.CONTINUE || ((CompletionSignal) defaultResult).isReturn())) {
                return defaultResult;
            }
        }
        return CompletionSignal.UNDEFINED;
    }
}
