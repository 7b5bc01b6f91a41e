/*
 * Holds six optional listener and callback objects and copies each non-null one onto a
 * ListenerTarget in applyTo. Callers assign the public fields directly before calling applyTo. A
 * null field means the matching setter is not called, so applyTo does not change the target for
 * that slot.
 */
package unnamed;

import javax.annotation.ParametersAreNonnullByDefault;

@KeepName
@ParametersAreNonnullByDefault
public final class ComponentHolder {
    public AdEventListener adEventListener;
    public RemoteListener remoteListener;
    public RemoteCallback remoteCallback;
    public RemoteHandler remoteHandler;
    public RemoteReceiver remoteReceiver;
    public RemoteEventListener remoteEventListener;

    /**
     * Only the ad event listener is wrapped, in a new AdEventProxy on each call; the other five
     * are passed to the target unchanged.
     */
    public final void applyTo(ListenerTarget target) {
        AdEventListener adEventListener = this.adEventListener;
        if (adEventListener != null) {
            target.setAdListener(new AdEventProxy(adEventListener));
        }

        RemoteListener remoteListener = this.remoteListener;
        if (remoteListener != null) {
            target.setRemoteListener(remoteListener);
        }

        RemoteCallback remoteCallback = this.remoteCallback;
        if (remoteCallback != null) {
            target.setRemoteCallback(remoteCallback);
        }

        RemoteHandler remoteHandler = this.remoteHandler;
        if (remoteHandler != null) {
            target.setRemoteHandler(remoteHandler);
        }

        RemoteReceiver remoteReceiver = this.remoteReceiver;
        if (remoteReceiver != null) {
            target.setRemoteReceiver(remoteReceiver);
        }

        RemoteEventListener remoteEventListener = this.remoteEventListener;
        if (remoteEventListener != null) {
            target.setRemoteEventListener(remoteEventListener);
        }

    }
}
