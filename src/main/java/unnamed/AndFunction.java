/*
 * Evaluates a two-operand logical and that short-circuits and returns one operand's value rather
 * than a boolean.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

/**
 * An implementation of the "&&" operator.
 *
 */
public final class AndFunction implements Function {

  @Override
  public final Value<?> evaluate(SymbolScope scope, Value<?>... values) {
    Preconditions.checkArgument(values != null);
    Preconditions.checkArgument(values.length == 2);

    Value<?> lhs = Evaluator.evaluate(scope, values[0]);
    // A falsy left value is returned unchanged and values[1] is never evaluated.
    if (!ValueConverter.isTruthy(lhs)) {
      return lhs;

    } else {
      return Evaluator.evaluate(scope, values[1]);
    }
  }
}
