/*
 * Interface for handing on a RequestResponse, plus a static helper that passes request id, items
 * and tag unchanged to a Callback's onResult.
 */
package unnamed;

import java.util.List;

/**
 * Dispatches responses and tells callbacks the items a request gave.
 */
public interface RequestDispatcher {

    void dispatch(RequestResponse response);

    static void notifyCallback(RequestDispatcher dispatcher, Callback callback, int requestId, List items, String tag) {
        callback.onResult(requestId, items, tag);
    }

    interface Callback {
        void onResult(int requestId, List items, String tag);
    }
}
