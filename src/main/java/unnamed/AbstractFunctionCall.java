/*
 * Resolves and checks the arguments of a function call, then hands them to the subclass. Each
 * argument is resolved against the scope with Evaluator.resolve. Both the raw value and the
 * resolved value must be non-null and must not be the BREAK or CONTINUE completion signal. Only
 * then does the subclass's invokeFunction see the arguments.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public abstract class AbstractFunctionCall implements Function {
  @Override
  public final Value<?> execute(SymbolScope symbolScope, Value<?>... args) {
    Preconditions.checkArgument(symbolScope != null);
    Preconditions.checkArgument(args != null);

    Value[] unpackedArgs = new Value[args.length];
    for (int index = 0; index < args.length; index++) {
      Preconditions.checkArgument(args[index] != null);
      Preconditions.checkArgument(args[index] != CompletionSignal.BREAK);
      Preconditions.checkArgument(args[index] != CompletionSignal.CONTINUE);

      unpackedArgs[index] = Evaluator.resolve(symbolScope, args[index]);

      Preconditions.checkArgument(unpackedArgs[index] != null);
      Preconditions.checkArgument(unpackedArgs[index] != CompletionSignal.BREAK);
      Preconditions.checkArgument(unpackedArgs[index] != CompletionSignal.CONTINUE);
    }

    // If the subclass returns null, checkState fails, so callers of execute never receive a null
    // value.
    final Value<?> result = invokeFunction(symbolScope, unpackedArgs);
    Preconditions.checkState(result != null);
    return result;
  }

  public abstract Value<?> invokeFunction(
      SymbolScope symbolScope, Value<?>... args);
}
