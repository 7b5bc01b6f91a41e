/*
 * Runnable that delivers one pushed TrackingData to every container the given TagManagerService
 * currently holds. The container map is read through a static accessor at run time, not at
 * construction. Containers loaded between creating and running the task therefore still receive
 * the event.
 */
package unnamed;

import java.util.Map;

/**
 * Hands a pushed event to every loaded container.
 */
public final class EventTask implements Runnable {
    public final TagManagerService service;
    public final TrackingData data;

    public EventTask(TagManagerService service, TrackingData data) {
        this.service = service;
        this.data = data;
    }

    @Override
    public void run() {
        Map<String, BackgroundService> containers = TagManagerService.getContainers(service);
        // With no containers loaded, the event is only logged and dropped; it is not queued for
        // later.
        if (containers.isEmpty()) {
            Logger2.logDebug("TagManagerBackend pushEvent called without loaded container.");
            return;
        }
        // Every container receives the same TrackingData instance.
        for (BackgroundService container : containers.values()) {
            container.handleEvent(data);
        }
    }
}
