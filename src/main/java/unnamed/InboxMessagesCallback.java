/*
 * Relays inbox load results and failures to the listener currently held by an A4SListenerRegistry.
 * The listener is looked up on every call, so replacing it in the registry takes effect for the
 * next callback. A missing listener or any exception from it is logged and not rethrown.
 */
package unnamed;

import com.ad4screen.sdk.Log;

public class InboxMessagesCallback implements ResultCallback9 {
    public final A4SListenerRegistry inboxOwner;

    public InboxMessagesCallback(A4SListenerRegistry a4sListenerRegistry) {
        this.inboxOwner = a4sListenerRegistry;
    }

    @Override
    public void onResults(com.ad4screen.sdk.t.c[] cVarArr) {
        try {
            SdkListener inboxCallback = getInboxCallback();
            if (inboxCallback == null) {
                Log.error("Inbox|onLoadMessagesSuccess - InboxCallback is null");
                return;
            }
            inboxCallback.onResults(cVarArr);
        } catch (Exception e) {
            Log.error("Inbox|onLoadMessagesSuccess - InboxCallback error ", e);
        }
    }

    /**
     * Locks on the registry object itself, so the read does not overlap other code that
     * synchronizes on the same instance.
     */
    public final SdkListener getInboxCallback() {
        SdkListener inboxCallback;
        synchronized (this.inboxOwner) {
            inboxCallback = A4SListenerRegistry.getListener(this.inboxOwner);
        }
        return inboxCallback;
    }

    @Override
    public void onFinished() {
        try {
            SdkListener inboxCallback = getInboxCallback();
            if (inboxCallback == null) {
                Log.error("Inbox|onLoadMessagesError - InboxCallback is null");
            } else {
                inboxCallback.onError();
            }
        } catch (Exception e) {
            Log.error("Inbox|onLoadMessagesError - InboxCallback error ", e);
        }
    }
}
