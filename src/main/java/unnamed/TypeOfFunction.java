/*
 * Script function that names the type of its single value argument, in the manner of JavaScript
 * typeof.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public final class TypeOfFunction extends AbstractFunctionCall {

    @Override
    public final Value<?> invokeFunction(SymbolScope scope, Value<?>... argv) {
        Preconditions.checkArgument(true);
        // Exactly one argument is required, and it must be a plain value, neither a statement nor
        // a reference.
        Preconditions.checkArgument(argv.length == 1);
        Preconditions.checkArgument(!(argv[0] instanceof Statement));
        Preconditions.checkArgument(!Evaluator.isReference(argv[0]));

        String value;

        // Undefined is matched by identity with the shared constant; anything not matched below
        // reports "object".
        if (argv[0] == CompletionSignal.UNDEFINED) {
            value = "undefined";
        } else if (argv[0] instanceof BooleanValue) {
            value = "boolean";
        } else if (argv[0] instanceof NumberValue) {
            value = "number";
        } else if (argv[0] instanceof StringValue) {
            value = "string";
        } else if (argv[0] instanceof FunctionValue) {
            value = "function";
        } else {
            value = "object";
        }

        return new StringValue(value);
    }
}
