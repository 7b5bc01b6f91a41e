/*
 * One abstract method, execute, which takes the calling scope and the arguments.
 */
package unnamed;

/**
 * The body a function value runs (what forEach calls for each item).
 */
public interface FunctionBody {
    Value<?> execute(SymbolScope scope, Value<?>... args);
}
