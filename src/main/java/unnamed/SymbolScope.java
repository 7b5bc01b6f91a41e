package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import java.util.HashMap;
import java.util.Map;

/**
 * Represents a scope for symbol lookup.
 *
 */
public final class SymbolScope {

  /**
   * Created on the first defineSymbol; null means this scope has no symbols yet, so every lookup
   * checks for null.
   */
  public Map<String, Value<?>> symbols = null;
  public SymbolScope parent;

  /**
   * Creates a new symbol scope. 
   */
  public SymbolScope() {
    this(null);
  }

  /**
   * Creates a new symbol scope with a parent scope.
   *
   * @param parent a parent scope.
   */
  public SymbolScope(SymbolScope parent) {
    this.parent = parent;
  }

  /**
   * Creates a lexically nested symbol scope.
   *
   * @return a scope that is a child of the current one.
   */
  public SymbolScope createChild() {
    return new SymbolScope(this);
  }

  /**
   * Checks if the current scope has a symbol defined.
   *
   * @param symbol the symbol to lookup.
   * @return true if the symbol can be found in the current scope, otherwise false.
   */
  public boolean hasSymbol(String symbol) {
    // Walks from this scope up through its parents, so a symbol defined in any ancestor counts.
    SymbolScope scope = this;
    do {
      if (scope.symbols != null && (scope.symbols).containsKey(symbol)) {
        return true;
      }

      scope = scope.parent;
    } while (scope != null);

    return false;
  }

  /**
   * Resolves a symbol in the scope chain. If no symbol is found in the chain an {@link
   * IllegalStateException} is thrown.
   *
   * @param symbol the symbol to lookup.
   * @return the {@code Value} of the symbol.
   */
  public Value<?> getSymbol(String symbol) {
    SymbolScope scope = this;
    do {
      // containsKey is used rather than get() != null, so a symbol defined with a null value is
      // still found.
      if (scope.symbols != null && (scope.symbols).containsKey(symbol)) {
        return scope.symbols.get(symbol);
      }

      scope = scope.parent;
    } while (scope != null);

    // Only an empty symbol name produces the message without a name.
    String message = String.valueOf(symbol);
    throw new IllegalStateException(
        message.length() != 0
            ? "Trying to get a non existent symbol: ".concat(message)
            : new String("Trying to get a non existent symbol: "));
  }

  /**
   * Defines a symbol in the current scope.
   *
   * @param symbol the symbol to define.
   * @param value to initially assign to the symbol.
   */
  public void defineSymbol(String symbol, Value<?> value) {
    // Defining a name that already exists here overwrites it. The same name in a parent is
    // shadowed, not changed.
    if (this.symbols == null) {
      this.symbols = new HashMap<>();
    }

    symbols.put(symbol, value);
  }

  /**
   * Remove an already defined symbol from the current, or an ascendant scope.
   *
   * @param symbol the symbol to remove.
   */
  public void removeSymbol(String symbol) {
    SymbolScope scope = this;
    while (true) {
      // Fails if no scope from here upward holds the symbol, so the loop never reaches a null
      // parent.
      Preconditions.checkState(scope.hasSymbol(symbol));

      if (scope.symbols != null && (scope.symbols).containsKey(symbol)) {
        (scope.symbols).remove(symbol);
        return;
      }

      scope = scope.parent;
    }
  }

  /**
   * Updates a symbol to a new value in the scope chain. If no such symbol is found, an
   * IllegalStateException is thrown.
   *
   * @param symbol the symbol to update.
   * @param value to assign to the symbol.
   */
  public void updateSymbol(String symbol, Value<?> value) {
    SymbolScope scope = this;
    do {
      if (scope.symbols != null && (scope.symbols).containsKey(symbol)) {
        // Only the nearest scope that defines the symbol is changed; outer entries with the same
        // name keep their values.
        scope.symbols.put(symbol, value);
        return;
      }

      scope = scope.parent;
    } while (scope != null);

    String message = String.valueOf(symbol);
    throw new IllegalStateException(
        (message.length() != 0)
            ? "Trying to modify a non existent symbol: ".concat(message)
            : new String("Trying to modify a non existent symbol: "));
  }
}
