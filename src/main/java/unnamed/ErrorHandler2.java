/*
 * Abstract strategy for printing a throwable's stack trace to a given print stream.
 */
package unnamed;

import java.io.PrintStream;

/**
 * How a throwable's stack trace is printed: plainly, or with the suppressed throwables that were
 * recorded for it.
 */
public abstract class ErrorHandler2 {

  public abstract void printStackTrace(Throwable throwable, PrintStream printStream);
}
