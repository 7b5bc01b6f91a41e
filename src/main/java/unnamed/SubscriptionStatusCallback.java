/*
 * Relays a binder callback's answer about static lists to the request's own callback on the main
 * thread. The list result and the error are both posted through one main-looper Handler, so they
 * arrive in the order they were posted. The callback is read only when the post runs, so a
 * callback cleared in the meantime gets nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * The service's answer to a request for the status of static lists, handed to the request's
 * callback on the main thread.
 */
public class SubscriptionStatusCallback extends ListsCallback.Stub {
    public final SubscriptionStatusRequest request;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public SubscriptionStatusCallback(SubscriptionStatusRequest request) {
        this.request = request;
    }

    @Override
    public void onListsUpdated(final List<com.ad4screen.sdk.service.b.j.q.e> lists) {
        handler.post(new Runnable() {
            @Override
            @SuppressWarnings("unchecked")
            public void run() {
                if (request.callback != null) {
                    // The raw list is mapped to static lists here, on the main thread rather than
                    // the binder thread.
                    request.callback.onResult(StaticListMapper.toStaticLists(lists));
                }
            }
        });
    }

    @Override
    public void onError(final int code, final String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (request.callback != null) {
                    request.callback.onError(code, message);
                }
            }
        });
    }
}
