/*
 * Receives a put-off call by tag and delay; the static helper only forwards both arguments to the
 * handler it is given.
 */
package unnamed;

/**
 * Handles a tagged call that was put off (see DeferredCallRunnable2).
 */
public interface DeferredCallHandler {

    void runDeferredCall(String tag, long delayMillis);

    static void runDeferredCall(DeferredCallHandler handler, String tag, long delayMillis) {
        handler.runDeferredCall(tag, delayMillis);
    }
}
