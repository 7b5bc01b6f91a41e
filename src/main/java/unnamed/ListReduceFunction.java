package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import java.util.List;

public final class ListReduceFunction extends AbstractFunctionCall {

  /**
   * Reduces the input list, either from a given initial value or from its first valid element.
   *
   * @param scope to execute the function.
   * @param args of the current function in execution: a {@code ListValue}, a {@code
   *     FunctionValue} and an optional initial value.
   * @return the aggregated value.
   */
  @SuppressWarnings("unchecked")
  @Override
  public final Value<?> invokeFunction(SymbolScope scope, Value<?>... args) {
    Preconditions.checkNotNull(args);
    // Two arguments reduce from the first present element; a third argument is used as the initial
    // value instead.
    Preconditions.checkArgument(args.length == 2 || args.length == 3);

    Preconditions.checkArgument(args[0] instanceof ListValue);
    Preconditions.checkArgument(args[1] instanceof FunctionValue);

    ListValue listValue = (ListValue) args[0];
    FunctionValue functionValue = (FunctionValue) args[1];

    List<Value<?>> list = (List<Value<?>>) listValue.getValue();
    int size = list.size();

    Value<?> aggregatedValue;
    int leftIndex;

    // If the number of arguments is less than 3 then no initializer value has been passed in, so
    // we compute it from the first element of the list and start one step from the left.
    if (args.length != 3) {
      // We need list to contain at least 1 element to execute properly.
      Preconditions.checkState(size > 0);

      // This seed is replaced by the loop below, which skips absent elements.
      aggregatedValue = listValue.get(0);
      int t;
      leftIndex = 1;

      // Start iterating from the left. If an element is not present we just continue to the next.
      for (t = 0; t < size; t++) {
        if (listValue.hasElement(t)) {
          // At this point we have a valid element so set the aggregated value and iterate one step
          // from the left.
          aggregatedValue = listValue.get(t);

          // If elements 0 and 1 are absent and element 2 is present, the seed is element 2 and
          // reduction starts at index 3.
          leftIndex = t + 1;
          break;
        }
      }

      // If this is the case then we never encountered a valid element.
      Preconditions.checkState(t < size);
    } else {
      // The initial value was passed in as a parameter, so start from the left.
      aggregatedValue = args[2];
      leftIndex = 0;
    }

    // Traverse list collecting values from leftIndex.
    for (int i = leftIndex; i < size && i < ((List<?>) listValue.getValue()).size(); i++) {
      // The callback gets the accumulator, the element, its index and the list. The bound also
      // rechecks the current list size, so a callback that shortens the list ends the loop early.
      if (listValue.hasElement(i)) {
        Value<?> value = list.get(i);
        Value<?> index = new NumberValue((double) i);
        aggregatedValue =
            ((ScriptFunction) functionValue.getValue())
                .invoke(scope, aggregatedValue, value, index, listValue);
      }
    }

    // With an initial value and an empty list, the initial value is returned unchanged.
    return aggregatedValue;
  }
}
