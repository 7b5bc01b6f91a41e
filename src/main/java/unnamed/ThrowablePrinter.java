/*
 * Prints a throwable's stack trace to the given PrintStream through Throwable.printStackTrace.
 */
package unnamed;

import java.io.PrintStream;

/**
 * Print exception stack trace.
 */
public final class ThrowablePrinter extends ErrorHandler2 {

  @Override
  public final void printStackTrace(Throwable t, PrintStream out) {
    t.printStackTrace(out);
  }

}
