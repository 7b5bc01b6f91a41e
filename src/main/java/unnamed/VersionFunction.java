/*
 * Returns a fixed version string; a null argument array or any argument fails
 * Preconditions.checkArgument, which throws IllegalArgumentException.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public final class VersionFunction implements Function {

    @Override
    public final Value<?> invoke(SymbolScope scope, Value<?>... args) {
        boolean noArgs = true;
        Preconditions.checkArgument(args != null);
        if (args.length != 0) {
            noArgs = false;
        }
        Preconditions.checkArgument(noArgs);
        return new StringValue("5.06");
    }
}
