/*
 * A function call that returns its first argument unchanged and ignores the scope.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public final class FirstArgumentFunction extends AbstractFunctionCall {
    @Override
    public final Value<?> invokeFunction(SymbolScope scope, Value<?>... object) {
        boolean stringSubstitution = true;

        Preconditions.checkArgument(stringSubstitution);

        if (object.length == 2) {
            stringSubstitution = true;
        } else {
            stringSubstitution = false;
        }


        // A call with any count other than exactly two arguments, for example three, fails the
        // argument check here.
        Preconditions.checkArgument(stringSubstitution);
        return object[0];
    }
}
