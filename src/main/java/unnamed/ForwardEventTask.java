/*
 * When run, copies the params into a new bundle, stamps origin, name and timestamp onto it and
 * hands it to the loader of the forwarder's service, if there is one. The service is read when the
 * task runs, not when it is built.
 */
package unnamed;

import android.os.Bundle;

/**
 * Logs a forwarded measurement event under the forwarded origin.
 */
public final class ForwardEventTask implements Runnable {
    public final EventForwarder3 forwarder;
    public final String name;
    public final Bundle params;
    public final String origin;
    public final long timestamp;
    public final String sourceOrigin;

    public ForwardEventTask(EventForwarder3 forwarder, String name, Bundle params, String origin, long timestamp, String sourceOrigin) {
        this.forwarder = forwarder;
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
        this.sourceOrigin = sourceOrigin;
    }

    @Override
    public void run() {
        ContainerState state = forwarder.service;
        // The copy keeps the caller's bundle unchanged by the puts below. Null params give an
        // empty bundle, and any origin, name or timestamp keys already in params are overwritten.
        Bundle event = new Bundle(params == null ? new Bundle() : params);
        event.putString("origin", origin);
        event.putString("name", name);
        event.putLong("timestamp", timestamp);
        // With no loader, the event is dropped without notice.
        if (state.loader != null) {
            state.loader.addEvent(event);
        }
    }
}
