/*
 * Expression function that needs exactly one argument and returns true only when it is a
 * ListValue; any other argument count throws IllegalArgumentException.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public final class InstanceOfFunction extends AbstractFunctionCall {
   @Override
   public final Value<?> invokeFunction(SymbolScope scope, Value<?>... args) {
      boolean valid;
      if(true) {
         valid = true;
      } else {
         valid = false;
      }

      Preconditions.checkArgument(valid);
      if(args.length == 1) {
         valid = true;
      } else {
         valid = false;
      }

      Preconditions.checkArgument(valid);
      return new BooleanValue(args[0] instanceof ListValue);
   }
}
