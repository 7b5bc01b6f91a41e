/*
 * Multiplies two script values after converting each to a number, handling the IEEE special cases
 * explicitly. Any NaN gives NaN, and infinity times zero gives NaN. Infinity times any other
 * number gives an infinity signed by the operands' signs.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public final class MultiplyFunction extends AbstractFunctionCall {

  @Override
  public final Value<?> invokeFunction(SymbolScope scope, Value<?>... args) {
     boolean bExpr1 = true;
    Preconditions.checkArgument(bExpr1);
    boolean bExpr2 = args.length == 2;
    // Exactly two arguments are required, or checkArgument throws IllegalArgumentException.
    Preconditions.checkArgument(bExpr2);

    double leftValue = ValueConverter.toNumber(args[0]);
    double rightValue = ValueConverter.toNumber(args[1]);

    // Check for NaNs, if present then short-circuit.
    boolean bExpr3 = Double.isNaN(leftValue) || Double.isNaN(rightValue);
    if (bExpr3) {
      return new NumberValue(Double.NaN);
    }

    // Compute the result.
    double result;
    boolean bExpr5 = Double.isInfinite(leftValue) && rightValue == 0.0D;
    boolean bExpr6 = leftValue == 0.0D && Double.isInfinite(rightValue);
    boolean bExpr7 = bExpr5 || bExpr6;
    if (bExpr7) {
      result = Double.NaN;
    } else {
      boolean bExpr8 = Double.isInfinite(leftValue) || Double.isInfinite(rightValue);
      if (bExpr8) {
        // The sign comes from the XOR below. For example, -2 times +Infinity has only the left
        // side negative, so the XOR is true and the result is -Infinity.
        boolean leftNegative = Double.compare(leftValue, 0.0D) < 0.0D;
        boolean rightNegative = Double.compare(rightValue, 0.0D) < 0.0D;
        boolean negativeResult = leftNegative ^ rightNegative;
        result = negativeResult ? Double.NEGATIVE_INFINITY : Double.POSITIVE_INFINITY;
      } else {
        result = leftValue * rightValue;
      }
    }

    return new NumberValue(result);
  }
}
