/*
 * Logging interface with info, warning, error and debug methods, where info and warning also take
 * a Throwable.
 */
package unnamed;

import com.google.android.gms.common.util.VisibleForTesting;

@VisibleForTesting
public interface Logger4
{
    void info(String message);

    void infoWithError(String message, Throwable throwable);

    void warning(String message);

    void warningWithError(String message, Throwable throwable);

    void error(String message);

    void debug(String message);
}
