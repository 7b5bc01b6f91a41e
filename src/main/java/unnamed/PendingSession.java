/*
 * A single-method contract, so a lambda can implement it.
 */
package unnamed;

/**
 * A session waiting for its result; clear drops what it holds.
 */
public interface PendingSession {
    void clear();
}
