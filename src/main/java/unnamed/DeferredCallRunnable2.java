/*
 * Captures a handler, tag and delay at construction so that a later run() passes all three to the
 * static DeferredCallHandler.runDeferredCall.
 */
package unnamed;

public final class DeferredCallRunnable2 implements Runnable {
    public final long delayMillis;
    public final String tag;
    public final DeferredCallHandler handler;

    public DeferredCallRunnable2(final DeferredCallHandler handler, final String tag, final long delayMillis) {
        this.handler = handler;
        this.tag = tag;
        this.delayMillis = delayMillis;
    }

    @Override
    public final void run() {
        DeferredCallHandler.runDeferredCall(handler, tag, delayMillis);
    }
}
