/*
 * Binder interface for subscribing to and unsubscribing from topic arrays and for sending a
 * PendingIntent. Each call carries a request id and can fail with RemoteException.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.IInterface;
import android.os.RemoteException;

public interface TopicSubscriptionService extends IInterface {
    void subscribeTopics(int requestId, String[] subscriptions) throws RemoteException;

    void unsubscribeTopics(int requestId, String[] subscriptions) throws RemoteException;

    void sendPendingIntent(int requestId, PendingIntent pendingIntent) throws RemoteException;
}
