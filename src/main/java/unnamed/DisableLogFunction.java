/*
 * Script function that takes no arguments, switches the logger's settings off and yields
 * undefined.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;

public final class DisableLogFunction extends AbstractFunctionCall {

    public final Logger logger;

    public DisableLogFunction(Context context, Logger logger) {
        this.logger = logger;
    }

    @Override
    public final Value<?> invokeFunction(SymbolScope scope, Value<?>... argv) {
        Preconditions.checkArgument(true);
        // A call with any argument fails this check before logging is touched.
        Preconditions.checkArgument(argv.length == 0);

        logger.getSettings().setEnabled(false);

        return CompletionSignal.UNDEFINED;
    }
}
