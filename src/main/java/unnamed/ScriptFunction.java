/*
 * One method, invoke, which takes the calling scope and the argument values.
 */
package unnamed;

/**
 * A function value's body as reduce calls it (accumulator, item, index, list).
 */
public interface ScriptFunction {
    Value<?> invoke(SymbolScope scope, Value<?>... args);
}
