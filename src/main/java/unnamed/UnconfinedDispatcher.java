/*
 * Coroutine dispatcher that reports dispatch is never needed, so coroutines resume in the calling
 * thread; dispatch itself throws.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class UnconfinedDispatcher extends CoroutineDispatcher {
    public static final UnconfinedDispatcher INSTANCE = new UnconfinedDispatcher();

    @Override
    public boolean isDispatchNeeded(CoroutineContext coroutineContext) {
        Preconditions2.checkNotNull(coroutineContext, "context");
        // Returning false makes coroutines run in place, so dispatch is not expected to be
        // reached; it throws UnsupportedOperationException after its null checks.
        return false;
    }

    @Override
    public void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        Preconditions2.checkNotNull(coroutineContext, "context");
        Preconditions2.checkNotNull(runnable, "block");
        throw new UnsupportedOperationException();
    }

    @Override
    public String toString() {
        return "Unconfined";
    }
}
