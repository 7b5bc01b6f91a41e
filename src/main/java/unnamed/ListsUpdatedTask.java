/*
 * Runs with the service's reply and gives the request's callback the lists converted by
 * StaticListMapper.
 */
package unnamed;

import java.util.List;

/**
 * Hands the lists the service sent to the request's callback.
 */
public class ListsUpdatedTask implements Runnable {
    public final ListCallbackStub stub;
    public final List<com.ad4screen.sdk.service.b.j.q.e> lists;

    public ListsUpdatedTask(ListCallbackStub stub, List<com.ad4screen.sdk.service.b.j.q.e> lists) {
        this.stub = stub;
        this.lists = lists;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        // Does nothing when the stub has no request or the request has no callback.
        if (stub.request != null && stub.request.callback != null) {
            stub.request.callback.onResult(StaticListMapper.toStaticLists(lists));
        }
    }
}
