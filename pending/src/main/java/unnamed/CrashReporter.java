package unnamed;

/**
 * Receives plain string messages, with debug and error levels as separate methods.
 */
public interface CrashReporter {

  void debug(String message);

  void error(String message);
}
