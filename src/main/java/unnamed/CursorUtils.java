/*
 * Picks how to close by whether the block failed: with no failure, an IOException from close
 * becomes an IllegalStateException; with a failure, any Throwable from close is attached to that
 * failure as suppressed, so the block's own exception is the one that keeps going. closeWithError
 * takes the same path.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closes a cursor (or any Closeable) at the end of a block that used it. When the block failed,
 * an error from close is added to that failure as suppressed instead of replacing it.
 */
public final class CursorUtils {

    private CursorUtils() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            try {
                closeable.close();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        } else {
            try {
                closeable.close();
            } catch (Throwable closeError) {
                cause.addSuppressed(closeError);
            }
        }
    }

    public static void closeWithError(Closeable closeable, Throwable cause) {
        closeFinally(closeable, cause);
    }
}
