/*
 * Takes list results from the service binder and reposts each callback as a task on the handler
 * for the loader's context.
 */
package unnamed;

import android.os.RemoteException;

import java.util.List;

public class ListCallbackStub extends ListsCallback.Stub {

    public final ListsLoader service;

    public ListCallbackStub(ListsLoader service) {
        this.service = service;
    }

    @Override
    public void onListsUpdated(final List<com.ad4screen.sdk.service.b.j.q.e> lists) throws RemoteException {
        // Nothing is handled on the binder thread; the task only captures the list or the error.
        SdkState.handlerFor(this.service.context).post(new ListsUpdatedTask(this, lists));
    }

    @Override
    public void onError(final int code, final String message) throws RemoteException {
        SdkState.handlerFor(this.service.context).post(new ListsErrorTask(this, code, message));
    }
}
