/*
 * Only two accessors: the source as text and the time in milliseconds.
 */
package unnamed;

/**
 * The event a measurement call is made for: where it comes from and when it happened.
 */
public interface ClearcutLogger {
    String getSource();

    long currentTimeMillis();
}
