/*
 * Callers release a session by calling end; the interface offers nothing else.
 */
package unnamed;

/**
 * A running javascript session; end releases it.
 */
public interface JavascriptSession {
    void end();
}
