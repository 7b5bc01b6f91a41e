/*
 * Forwards log calls to Logger2, each mapped one level lower, and reports a fixed log level.
 */
package unnamed;

/**
 * Logging interface bridge to {@link Logger2}.
 *
 */
public final class LoggerBridge implements LogSink {

  @Override
  public final void logDebug(String message) {
    Logger2.logVerbose(message);
  }

  @Override
  public final void logInfo(String message) {
    Logger2.logDebug(message);
  }

  @Override
  public final int getLogLevel() {
    Logger2.getLogLevel();
    // The level Logger2 reports is discarded; 3 is returned every time.
    return 3;
  }
}
