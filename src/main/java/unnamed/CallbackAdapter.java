/*
 * Bridges an AIDL callback to CallbackRegistry by queueing it rather than running it.
 */
package unnamed;

import android.os.RemoteException;

public final class CallbackAdapter extends AidlStubBase {
    public final CallbackRegistry registry;

    public CallbackAdapter(CallbackRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final void onCallback(String str, String str2) throws RemoteException {
        // Each callback becomes a PendingCall holding this adapter and both strings, added to the
        // registry's pending list.
        CallbackRegistry.getPendingCalls(this.registry).add(new PendingCall(this, str, str2));
    }
}
