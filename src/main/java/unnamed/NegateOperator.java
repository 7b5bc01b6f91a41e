/*
 * Unary minus: converts its single argument to a number and returns the negated value.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

/**
 * A negative unary operator implementation.
 */
public final class NegateOperator extends AbstractFunctionCall {
  @Override
  public final Value<?> invokeFunction(SymbolScope scope, Value<?>... arguments) {
    Preconditions.checkArgument(true);
    // Any argument count other than exactly one fails this check.
    Preconditions.checkArgument(arguments.length == 1);
    final double value = ValueConverter.toNumber(arguments[0]);
    return new NumberValue(value * -1);
  }
}
