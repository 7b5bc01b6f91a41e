/*
 * Two boolean queries, canShow and isReady, that implementers answer to report their state.
 */
package unnamed;

public interface StatusCallback {

    boolean canShow();

    boolean isReady();
}
