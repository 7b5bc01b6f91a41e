/*
 * Calls dispatch on every container held by the TagManagerService, or only logs a debug message
 * when none are loaded.
 */
package unnamed;

import java.util.Iterator;

public final class DispatchRunnable4 implements Runnable {
    public final TagManagerService container;

    public DispatchRunnable4(TagManagerService service) {
        this.container = service;
    }

    @Override
    public final void run() {
        if (TagManagerService.getContainers(this.container).isEmpty()) {
            Logger2.logDebug("TagManagerBackend dispatch called without loaded container.");
            return;
        }
        // Each container's dispatch runs in turn on the caller's thread, in the map's iteration
        // order.
        Iterator<BackgroundService> containerIterator = TagManagerService.getContainers(this.container).values().iterator();
        while (containerIterator.hasNext()) {
            containerIterator.next().dispatch();
        }
    }
}
