/*
 * Script function that takes exactly two arguments and returns true when the first is less than or
 * equal to the second. It works only when both values are strings or both convert to numbers.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public final class ComparisonFunction extends AbstractFunctionCall {
  @Override
  public final Value<?> invokeFunction(SymbolScope scope, Value<?>... values) {
    boolean argCountValid = true;
    Preconditions.checkArgument(true);
    // Any count other than two makes the checkArgument call below throw IllegalArgumentException.
    if (values.length != 2) {
      argCountValid = false;
    }
    Preconditions.checkArgument(argCountValid);
    Value<?> value = values[0];
    Value<?> value2 = values[1];
    if (value instanceof FunctionValue2 || (value instanceof ListValue) || (value instanceof FunctionValue)) {
      value = new StringValue(ValueConverter.toStringValue(value));
    }
    if (value2 instanceof FunctionValue2 || (value2 instanceof ListValue) || (value2 instanceof FunctionValue)) {
      value2 = new StringValue(ValueConverter.toStringValue(value2));
    }
    // Function, list and map-like values were turned into strings above. The result is "not
    // (second < first)", so 3 and 5 give true, and 5 and 3 give false. A NaN conversion gives
    // false.
    return new BooleanValue((((value instanceof StringValue) && (value2 instanceof StringValue)) || (!Double.isNaN(ValueConverter.toNumber(value)) && !Double.isNaN(ValueConverter.toNumber(value2)))) && !ValueConverter.lessThan(value2, value));
  }
}
