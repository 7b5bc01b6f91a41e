/*
 * Listener action that calls onDismissed on the holder's dismiss listener when one is set; a null
 * listener is skipped, and the constructor ignores its source argument.
 */
package unnamed;

import android.os.RemoteException;

public final class DismissHandler implements ListenerAction
{
    public DismissHandler(final ListenerSource source) {
    }
    
    @Override
    public final void invoke(final ListenerHolder holder) throws RemoteException {
        final DismissListener listener = holder.dismissListener;
        if (listener != null) {
            listener.onDismissed();
        }
    }
}
