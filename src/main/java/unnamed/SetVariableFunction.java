package unnamed;

import com.google.android.gms.common.internal.Preconditions;

/**
 * A function assigns a value to an already defined variable. The function expects to be called with
 * exactly two arguments. The first argument must be a StringValue containing the variable name. The
 * second argument is the value to assign to the variable.
 */
public final class SetVariableFunction extends AbstractFunctionCall {
  public SetVariableFunction() {}

  @Override
  public final Value<?> invokeFunction(SymbolScope symbolScope, Value<?>... args) {
    Preconditions.checkArgument(true);
    Preconditions.checkArgument(args.length == 2);
    Preconditions.checkArgument(args[0] instanceof StringValue);

    String variableName = (String) ((StringValue) (args[0])).getValue();
    // Only existing variables can be assigned. An unknown name throws IllegalStateException
    // instead of defining the variable.
    if (!symbolScope.hasSymbol(variableName)) {
      String nameText = String.valueOf(variableName);
      throw new IllegalStateException(nameText.length() != 0 ? "Attempting to assign to undefined variable ".concat(nameText): new String("Attempting to assign to undefined variable "));
    }
    symbolScope.updateSymbol(variableName, args[1]);
    // Returns the assigned value, so an assignment also works as an expression.
    return args[1];
  }
}
