/*
 * Expression function that needs exactly two arguments and returns the negation of
 * ValueConverter.isEqual; any other count throws IllegalArgumentException.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public final class NotEqualsFunction2 extends AbstractFunctionCall {
   @Override
   public final Value<?> invokeFunction(SymbolScope scope, Value<?>... args) {
      boolean valid;
      if(true) {
         valid = true;
      } else {
         valid = false;
      }

      Preconditions.checkArgument(valid);
      if(args.length == 2) {
         valid = true;
      } else {
         valid = false;
      }

      Preconditions.checkArgument(valid);
      // XOR with true flips the result; the arguments reach isEqual second-first.
      return new BooleanValue(true ^ ValueConverter.isEqual(args[1], args[0]));
   }
}
