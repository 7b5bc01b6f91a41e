/*
 * Runs the Supplier between Binder.clearCallingIdentity and Binder.restoreCallingIdentity and
 * returns its result.
 */
package unnamed;

import android.os.Binder;

import java.util.function.Supplier;

/**
 * Runs a call with this process's own identity rather than that of a binder caller.
 */
public final class BinderCallHelper {
    public static <T> T call(Supplier<T> call) {
        long identity = Binder.clearCallingIdentity();
        try {
            return call.get();
        } finally {
            // This sits in finally, so the caller's identity comes back even when the call throws.
            Binder.restoreCallingIdentity(identity);
        }
    }
}
