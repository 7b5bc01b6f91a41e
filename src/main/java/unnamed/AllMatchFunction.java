/*
 * Tests whether a function value returns true for every present element of a list value, and gives
 * the answer as a BooleanValue.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import java.util.List;

public final class AllMatchFunction extends AbstractFunctionCall {
   @Override
   public final Value<?> invokeFunction(SymbolScope scope, Value<?>... args) {
      Preconditions.checkNotNull(args);
      Preconditions.checkArgument(args.length == 2);
      Preconditions.checkArgument(args[0] instanceof ListValue);
      Preconditions.checkArgument(args[1] instanceof FunctionValue);
      ListValue listValue = (ListValue)args[0];
      FunctionValue functionValue = (FunctionValue)args[1];
      List items = (List)listValue.getValue();
      int size = items.size();

      boolean allMatch;
      int i = 0;
      // The loop stops at the first false result, so later elements are never passed to the
      // function; an empty list yields true.
      for(allMatch = true; allMatch && i < size && i < ((List)listValue.getValue()).size(); ++i) {
         // Missing indices are skipped rather than counted as failures. Each call receives the
         // element, its index and the list.
         if (listValue.hasIndex(i)) {
            allMatch &= ValueConverter.toBoolean(((Function)functionValue.getValue()).call(scope, (Value)items.get(i), new NumberValue(Double.valueOf(i)), listValue));
         }
      }

      return new BooleanValue(allMatch);
   }
}
