/*
 * The four default methods forward in a ring, from call to execute to evaluate to invoke and back
 * to call. An implementing function must therefore override at least one of them, or none of them
 * ever returns a value.
 */
package unnamed;

/**
 * A function of the tag script runtime: it runs in a scope with its arguments and gives a value.
 * The code names the one operation call, evaluate, execute and invoke; each function writes one
 * of them and the others hand on to it.
 */
public interface Function extends FunctionBody, ScriptFunction {
    default Value<?> call(SymbolScope scope, Value<?>... args) {
        return execute(scope, args);
    }

    @Override
    default Value<?> execute(SymbolScope scope, Value<?>... args) {
        return evaluate(scope, args);
    }

    default Value<?> evaluate(SymbolScope scope, Value<?>... args) {
        return invoke(scope, args);
    }

    @Override
    default Value<?> invoke(SymbolScope scope, Value<?>... args) {
        return call(scope, args);
    }
}
