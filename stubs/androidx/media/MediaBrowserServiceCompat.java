// Stand-in for androidx.media.MediaBrowserServiceCompat (AndroidX media): the result a browser service
// sends once, and the service implementation it belongs to.
package androidx.media;

/**
 * Final and not a Service here; the library's class is an abstract Service that apps extend.
 */
public final class MediaBrowserServiceCompat {
    private MediaBrowserServiceCompat() {
    }

    /** The implementation behind a media browser service. */
    public interface ServiceImpl {
    }

    /** A result sent to a client once, now or later. */
    public static class Result<T> {
        private final Object debug;
        private boolean sent;
        private int flags;

        public Result(Object debug) {
            this.debug = debug;
        }

        public void sendResult(T result) {
            if (sent) {
                throw new IllegalStateException("sendResult() called twice for: " + debug);
            }
            sent = true;
            onResultSent(result);
        }

        public void onResultSent(T result) {
        }

        public int getFlags() {
            return flags;
        }

        public void setFlags(int flags) {
            this.flags = flags;
        }
    }
}
