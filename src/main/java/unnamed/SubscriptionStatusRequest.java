/*
 * Service call that asks the bound service for the subscription status of the given lists, mapping
 * them to the internal list form first.
 */
package unnamed;

import android.os.RemoteException;

import com.ad4screen.sdk.A4S;
import com.ad4screen.sdk.IA4SService;

import java.util.List;

public class SubscriptionStatusRequest extends ServiceCall<IA4SService> {
    public final MessageSyncManager owner;
    public final List lists;
    public final A4S.Callback callback;

    public SubscriptionStatusRequest(MessageSyncManager owner, String tag, List list, A4S.Callback cb) {
        super(tag);
        this.owner = owner;
        this.lists = list;
        this.callback = cb;
    }

    @Override
    public void call(IA4SService service) throws RemoteException {
        // The callback is built around this request, which gives it access to the owner, the lists
        // and the caller's callback.
        service.getSubscriptionStatusForLists(StaticListMapper.toInternalLists(lists), new SubscriptionStatusCallback(this));
    }
}
