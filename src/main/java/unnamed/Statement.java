/*
 * Holds a function and its argument values until run hands them to the function with a scope. The
 * arguments are exposed as the statement's value, and a statement whose function is a
 * GetStatementEvaluator counts as a reference.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * An unevaluated statement of the tag script runtime: a function and its argument values (which
 * may be statements too). Evaluator runs it.
 */
public final class Statement extends Value<List<Value<?>>> {
    public final Function function;
    public final List<Value<?>> args;

    public Statement(Function function, Value<?>... args) {
        // A null function is refused here with an exception, so run never meets one.
        com.google.android.gms.common.internal.Preconditions.checkNotNull(function);
        this.function = function;
        // Arrays.asList gives a fixed-size list backed by the varargs array: entries can be
        // replaced, but adding or removing throws.
        this.args = Arrays.asList(args);
    }

    @Override
    public List<Value<?>> getValue() {
        return args;
    }

    /**
     * A statement that only reads a variable stands for that variable.
     */
    @Override
    public boolean isReference() {
        return function instanceof GetStatementEvaluator;
    }

    public Value<?> run(SymbolScope scope) {
        // Copies the arguments into a fresh array on each run, so the function cannot change the
        // stored list through it.
        return function.execute(scope, args.toArray(new Value<?>[0]));
    }

    @Override
    public String toString() {
        // Prints the function's class name followed by the argument list, such as
        // "GetStatementEvaluator[x]".
        return function.getClass().getSimpleName() + args;
    }
}
