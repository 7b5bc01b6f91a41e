/*
 * Script remainder of two numeric arguments using Java's %, whose result takes the dividend's
 * sign; for example, -7 mod 3 gives -1.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public final class ModuloFunction extends AbstractFunctionCall {
    @Override
    public final Value<?> invokeFunction(SymbolScope scope, Value<?>... valueArr) {
        Preconditions.checkArgument(true);
        Preconditions.checkArgument(valueArr.length == 2);
        double dividend = ValueConverter.toNumber(valueArr[0]);
        double divisor = ValueConverter.toNumber(valueArr[1]);
        // NaN in either argument, an infinite dividend or a zero divisor gives NaN. A zero
        // dividend, or a finite dividend over an infinite divisor, is returned unchanged; for
        // example, 5 mod Infinity gives 5.
        if (!Double.isNaN(dividend) && !Double.isNaN(divisor)) {
            if (Double.isInfinite(dividend) || divisor == 0.0d) {
                return new NumberValue(Double.NaN);
            }
            if (Double.isInfinite(dividend) || !Double.isInfinite(divisor)) {
                return (dividend != 0.0d || divisor == 0.0d || Double.isInfinite(divisor)) ? new NumberValue(dividend % divisor) : new NumberValue(dividend);
            }
            return new NumberValue(dividend);
        }
        return new NumberValue(Double.NaN);
    }
}
