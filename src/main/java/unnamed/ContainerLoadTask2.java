/*
 * Makes sure a container is present in the manager's container map, keyed by container id, and
 * then reports the outcome to an optional remote status callback. A container that is missing is
 * loaded through the manager's loader and stored in the map.
 */
package unnamed;

import android.os.RemoteException;

public final class ContainerLoadTask2 implements Runnable {

    public final String containerId;
    public final String containerVersion;
    public final String containerUrl;
    public final IStatusCallback callback;
    public final TagManagerService manager;

    public ContainerLoadTask2(TagManagerService manager,
            String containerId, String containerVersion, String containerUrl,
            IStatusCallback callback) {
        this.manager = manager;
        this.containerId = containerId;
        this.containerVersion = containerVersion;
        this.containerUrl = containerUrl;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Stays true when the container was already in the map, so the callback reports success
        // without any load.
        boolean success = true;

        try {
            // A container already stored under this id is reused; only a missing one is loaded and
            // stored.
            if (!TagManagerService.getContainers(manager).containsKey(containerId)) {
                BackgroundService container = TagManagerService.getLoader(manager).loadContainer(containerId, containerVersion, containerUrl);

                TagManagerService.getContainers(manager).put(containerId, container);
            }
        } catch (Exception e) {
            // Any load failure is reported and turned into a false status rather than thrown, so
            // the callback below still runs.
            CrashReporter.reportCrashWithCause("Fail to load container: ", e, TagManagerService.getContext(manager));
            success = false;
        }

        try {
            // The callback is optional; a RemoteException from delivering it is reported, not
            // rethrown.
            if (this.callback != null) {
                this.callback.onStatus(success, this.containerId);
            }
        } catch (RemoteException re) {
            CrashReporter.reportCrashWithCause("Error relaying callback: ", re, TagManagerService.getContext(manager));
        }
    }
}
