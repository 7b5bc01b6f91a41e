/*
 * Script function that returns one capture group of the first regex match in a string. Its
 * arguments are the input, the pattern, an optional case-insensitive flag and an optional group
 * index, which defaults to group 1. An undefined required argument, a bad index, an invalid
 * pattern or a missing match each yield UNDEFINED.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public final class RegexCaptureFunction extends AbstractFunctionCall {
  @Override
  public final Value<?> invokeFunction(SymbolScope symbolScope, Value<?>... values) {
    String group;
    int groupIndex = 1;
    Value<?> result = null;
    Preconditions.checkArgument(true);
    Preconditions.checkArgument(values.length >= 2);
    if (values[0] == CompletionSignal.UNDEFINED || values[1] == CompletionSignal.UNDEFINED) {
      return CompletionSignal.UNDEFINED;
    }
    String input = ValueConverter.toStr(values[0]);
    String regex = ValueConverter.toStr(values[1]);
    // 64 is Pattern.UNICODE_CASE; 66 adds Pattern.CASE_INSENSITIVE
    int flags = 64;
    if (values.length > 2 && values[2] != CompletionSignal.UNDEFINED && ValueConverter.toBoolean(values[2])) {
      flags = 66;
    }
    if (values.length > 3 && values[3] != CompletionSignal.UNDEFINED) {
      if (!(values[3] instanceof NumberValue)) {
        return CompletionSignal.UNDEFINED;
      }
      // Fractions truncate toward zero, so 1.7 picks group 1, and an index of 0 returns the whole
      // match.
      double number = ValueConverter.toNumber(values[3]);
      if (Double.isInfinite(number) || number < 0.0d) {
        return CompletionSignal.UNDEFINED;
      }
      groupIndex = (int) number;
    }
    try {
      Matcher matcher = Pattern.compile(regex, flags).matcher(input);
      // Example: input "a1b2" with pattern "([0-9])" gives "1". An index above groupCount, or a
      // group that did not take part in the match, gives null and so UNDEFINED.
      if (matcher.find() && matcher.groupCount() >= groupIndex) {
        group = matcher.group(groupIndex);
      } else {
        group = null;
      }
      if (group == null) {
        result = CompletionSignal.UNDEFINED;
      } else {
        result = new StringValue(group);
      }
      return result;
    } catch (PatternSyntaxException e) {
      return CompletionSignal.UNDEFINED;
    }
  }
}
