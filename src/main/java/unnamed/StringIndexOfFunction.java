/*
 * Script function that returns, as a number, the index of a substring within a string value,
 * searching from an optional start index; the result is -1 when the substring is absent.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public final class StringIndexOfFunction extends AbstractFunctionCall {
  @Override
  public final Value<?> invokeFunction(SymbolScope symbolScope, Value<?>... values) {
    Preconditions.checkArgument(true);
    Preconditions.checkArgument(values.length == 2 || values.length == 3);
    Preconditions.checkArgument(values[0] instanceof StringValue);
    String value = (String) ((StringValue) values[0]).getValue();
    String str = ValueConverter.toStr(values[1]);
    double d = values.length < 3 ? 0.0d : ValueConverter.toNumber(values[2]);

    // The start is truncated and clamped to 0 through the length, so for "hello" a start of -3
    // searches from 0 and a start of 10 searches from 5.
    int fromIndex = (int) Math.min(Math.max(d, 0.0d), (double) value.length());

    return new NumberValue((double) value.indexOf(str, fromIndex));
  }
}
