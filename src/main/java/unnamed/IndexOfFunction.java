/*
 * Function that needs exactly two arguments and wraps ValueConverter.indexOf of the first and
 * second in a BooleanValue.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public final class IndexOfFunction extends AbstractFunctionCall {

  @Override
  public final Value<?> invokeFunction(SymbolScope symbolScope, Value<?>... contract) {
    boolean z = false;
    Preconditions.checkArgument(true);
    if (contract.length == 2) {
      z = true;
    }
    // Any other argument count makes checkArgument throw IllegalArgumentException before the array
    // is indexed.
    Preconditions.checkArgument(z);
    return new BooleanValue(ValueConverter.indexOf(contract[0], contract[1]));
  }

}
