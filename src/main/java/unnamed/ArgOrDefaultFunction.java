/*
 * Function-call value that accepts at most one argument and hands back a CompletionSignal built
 * from it.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public final class ArgOrDefaultFunction extends AbstractFunctionCall {
   // Wraps the single argument, or UNDEFINED when no argument is given.
   @Override
   public final Value<?> invokeFunction(SymbolScope scope, Value<?>... args) {
      Preconditions.checkArgument(true);
      // Two or more arguments make checkArgument throw; extra arguments are never silently
      // ignored.
      Preconditions.checkArgument(args.length <= 1);
      Value value;
      if (args.length <= 0) {
         value = (Value<?>) CompletionSignal.UNDEFINED;
      } else {
         value = args[0];
      }

      return new CompletionSignal(value);
   }
}
