/*
 * One callback, called with no arguments once the watched work is done.
 */
package unnamed;

/**
 * Told when a piece of work is complete.
 */
public interface CompletionListener {
    void onComplete();
}
