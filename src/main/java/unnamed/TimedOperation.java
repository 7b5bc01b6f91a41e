/*
 * Operation that reports a timeout in milliseconds and can be stopped or flushed.
 */
package unnamed;

public interface TimedOperation {
    long getTimeoutMillis();

    void stop();

    void flush();
}
