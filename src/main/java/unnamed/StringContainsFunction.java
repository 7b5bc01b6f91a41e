package unnamed;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Query function which returns {@code true} if the first string contains the
 * second string. The comparison is case-sensitive.
 */
public final class StringContainsFunction extends AbstractFunctionCall {

  @Override
  public final Value<?> invokeFunction(SymbolScope scope, Value<?>... params) {
    Preconditions.checkArgument(true);
    // Exactly two arguments are required. The match is case-sensitive, and an empty search string
    // always matches.
    Preconditions.checkArgument(params.length == 2);

    String wholeString = ValueConverter.d(params[0]);
    String stringToFind = ValueConverter.d(params[1]);
    return new BooleanValue(wholeString.contains(stringToFind));
  }
}
