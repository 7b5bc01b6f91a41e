/*
 * Returns its single argument unchanged and ignores the scope.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Function returning its only argument.
 */
public final class IdentityFunction extends AbstractFunctionCall {
  @Override
  public final Value<?> invokeFunction(SymbolScope scope, Value<?>... arguments) {
    Preconditions.checkArgument(true);
    // A call with zero or several arguments is rejected here, before indexing.
    Preconditions.checkArgument(arguments.length == 1);
    return arguments[0];
  }
}
