/*
 * Prints a throwable's stack trace, then the trace of each throwable the cache holds for it, each
 * prefixed "Suppressed: ".
 */
package unnamed;

import java.io.PrintStream;
import java.util.List;

public final class SuppressedTracePrinter extends ErrorHandler2 {
  public final ThrowableCache suppressedCollector = new ThrowableCache();

  @Override
  public final void printStackTrace(final Throwable throwable, final PrintStream printStream) {
    throwable.printStackTrace(printStream);
    final List<Throwable> suppressedList = suppressedCollector.getThrowables(throwable, false);
    // A null list means nothing is recorded for this throwable, so only its own trace is printed.
    if (suppressedList == null) {
      return;
    }
    // The list stays locked while printing, so any writer that locks the same list waits until
    // iteration ends.
    synchronized (suppressedList) {
      for (final Throwable suppressed : suppressedList) {
        printStream.print("Suppressed: ");
        suppressed.printStackTrace(printStream);
      }
    }
  }
}
