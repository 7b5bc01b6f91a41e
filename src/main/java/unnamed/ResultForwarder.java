/*
 * Plain holders: the forwarder keeps a Request, and the Request keeps the Callback that takes a
 * String result; nothing here invokes that callback.
 */
package unnamed;

/**
 * Holds the request whose callback gets a String result (see ResultDispatch).
 */
public class ResultForwarder {

    public final Request request;

    public ResultForwarder(Request request) {
        this.request = request;
    }

    public static class Request {
        public final Callback callback;

        public Request(Callback callback) {
            this.callback = callback;
        }
    }

    public interface Callback {
        void onResult(String result);
    }
}
