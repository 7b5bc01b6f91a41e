/*
 * Collects the output of printStackTrace in memory instead of sending it to a stream.
 */
package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Text forms of throwables for crash reports.
 */
public final class ThrowableUtils {

    /**
     * The full stack trace, causes included, as printed by printStackTrace.
     */
    public static String describe(Throwable throwable) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        throwable.printStackTrace(printWriter);
        // Flushed before reading, so nothing buffered in the PrintWriter is lost.
        printWriter.flush();
        return stringWriter.toString();
    }
}
