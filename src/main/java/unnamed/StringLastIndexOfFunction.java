/*
 * Implements lastIndexOf for a string value. It takes the string, a value to search for and an
 * optional start position, and returns the match index, or -1, as a number.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public final class StringLastIndexOfFunction extends AbstractFunctionCall
{
    @Override
    public final Value<?> invokeFunction(final SymbolScope symbolScope, final Value<?>... array) {
        Preconditions.checkArgument(true);
        Preconditions.checkArgument(array.length == 2 || array.length == 3);
        Preconditions.checkArgument(array[0] instanceof StringValue);
        final String s = (String)((StringValue)array[0]).getValue();
        final String searchString = ValueConverter.asString(array[1]);
        // A missing or NaN start means search from the end, and the start is clamped to the range
        // 0 to length. For "abcabc", "b" and 10, the start becomes 6 and the result is 4; with -3,
        // it becomes 0 and the result is -1.
        final double min = Math.min(Math.max((array.length == 3 && !Double.isNaN(ValueConverter.toNumber(array[2]))) ? ValueConverter.toInteger(array[2]) : Double.POSITIVE_INFINITY, 0.0), s.length());
        return new NumberValue((double)s.lastIndexOf(searchString, (int)min));
    }
}
