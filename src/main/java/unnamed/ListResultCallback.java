/*
 * Adapts URL-action results to a Void callback. The callback receives null only when the action
 * list is non-null and non-empty and a callback is set. Otherwise nothing is signalled.
 */
package unnamed;

import com.ad4screen.sdk.A4S;

import java.util.List;

public class ListResultCallback extends UrlActionsExecutor {

    public A4S.Callback<Void> callback;

    public ListResultCallback(A4S a4s, A4S.Callback<Void> callback) {
        super(a4s);
        this.callback = callback;
    }

    @Override
    public void executeActions(List<String> actions) {
        if (actions != null && !actions.isEmpty() && callback != null) {
            callback.onResult(null);
        }
    }
}
