/*
 * Script-level forEach: takes a list value and a function value, calls the function for each
 * present element with the element, its index as a number and the list, and then returns
 * undefined.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import java.util.List;

public final class ForEachFunction2 extends AbstractFunctionCall {
  @Override
  public final Value<?> invokeFunction(SymbolScope scope, Value<?>... arguments) {
    Preconditions.checkNotNull(arguments);
    // Any argument count other than two fails with IllegalArgumentException.
    Preconditions.checkArgument(arguments.length == 2);
    Preconditions.checkArgument(arguments[0] instanceof ListValue);
    Preconditions.checkArgument(arguments[1] instanceof FunctionValue);

    ListValue listValue = (ListValue) arguments[0];
    FunctionValue functionValue = (FunctionValue) arguments[1];
    List<?> value = (List<?>) listValue.getValue();
    // The size is read once, so elements appended by the callback are never visited.
    int size = value.size();
    for (int i = 0; i < size; i++) {
      // If the callback shortens the list, the loop stops at the new end instead of reading past
      // it.
      if (i >= ((List<?>) listValue.getValue()).size()) {
        break;
      }
      // Indices where hasValueAt is false are skipped, and the function is not called for them.
      if (listValue.hasValueAt(i)) {
        // The function's result is not used.
        ((FunctionBody) functionValue.getValue()).execute(
            scope,
            (Value<?>) value.get(i),
            new NumberValue((double) i),
            listValue);
      }
    }

    return CompletionSignal.UNDEFINED;
  }
}
