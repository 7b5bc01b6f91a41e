package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Releases each item passed in. A null item throws NullPointerException.
 */
public final class ResourceCloser implements CallbackRegistry.Callback2<Releasable> {
    @Override
    public void accept(Releasable releasable) {
        releasable.release();
    }

    /**
     * Closes the resource after a block: when the block threw, an error from close is added to
     * that throwable as suppressed, so the block's throwable is the one that propagates.
     */
    public static void close(Closeable resource, Throwable cause) {
        if (resource == null) {
            return;
        }
        if (cause == null) {
            try {
                resource.close();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return;
        }
        try {
            resource.close();
        } catch (Throwable closeError) {
            cause.addSuppressed(closeError);
        }
    }
}
