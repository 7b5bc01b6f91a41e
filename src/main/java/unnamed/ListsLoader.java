/*
 * Pairs the configuration with the result callback; createStub hands out a binder callback wired
 * back to this request.
 */
package unnamed;

import com.ad4screen.sdk.A4S;

/**
 * A request of the client for the status of static lists: its client and the callback that gets
 * the lists.
 */
public class ListsLoader {
    public final A4SConfiguration context;
    public final A4S.Callback callback;

    public ListsLoader(A4SConfiguration context, A4S.Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    /** The binder callback the service answers on. */
    public ListCallbackStub createStub() {
        ListCallbackStub stub = new ListCallbackStub(this);
        // Sets request explicitly so that ListsUpdatedTask finds the callback through
        // stub.request.
        stub.request = this;
        return stub;
    }
}
