/*
 * Implements a one-argument function that returns the lowercase form of its string argument as a
 * new StringValue.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Implementation of the {@code lowerCase()} function.
 *
 */
public final class LowerCaseFunction extends AbstractFunctionCall {

  @Override
  public final Value<?> invokeFunction(SymbolScope scope, Value<?>... values) {
    Preconditions.checkArgument(true);
    // Exactly one StringValue argument is accepted; any other count or type throws
    // IllegalArgumentException before the cast.
    Preconditions.checkArgument(values.length == 1);
    Preconditions.checkArgument(values[0] instanceof StringValue);
    String str = (String) ((StringValue) values[0]).getValue();
    return new StringValue(str.toLowerCase());
  }
}
