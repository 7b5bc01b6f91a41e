/*
 * Uncaught-exception handler that passes every crash on to the wrapped handler. It rewords only
 * resource-not-found errors whose message mentions drawable or Drawable, adding a hint about
 * vector resources.
 */
package unnamed;

import android.content.res.Resources;

public final class ResourceNotFoundHandler implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler delegate;

    public ResourceNotFoundHandler(Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        this.delegate = uncaughtExceptionHandler;
    }

    public final boolean isDrawableNotFound(Throwable th) {
        String message;
        // A null message never matches, so such errors pass through unchanged.
        return (th instanceof Resources.NotFoundException) && (message = th.getMessage()) != null && (message.contains("drawable") || message.contains("Drawable"));
    }

    @Override
    public void uncaughtException(Thread thread, Throwable th) {
        if (isDrawableNotFound(th)) {
            Throwable notFoundException = new Resources.NotFoundException(th.getMessage() + ". If the resource you are trying to use is a vector resource, you may be referencing it in an unsupported way. See AppCompatDelegate.setCompatVectorFromResourcesEnabled() for more info.");
            // The replacement keeps the original's cause and stack trace, so the report still
            // points at the failing call; only the message differs.
            notFoundException.initCause(th.getCause());
            notFoundException.setStackTrace(th.getStackTrace());
            this.delegate.uncaughtException(thread, notFoundException);
            return;
        }
        this.delegate.uncaughtException(thread, th);
    }
}
