/*
 * Task run against UserPropertyService that requests one package's maximum user properties and
 * reports to the stored callback. completeWithNull passes the callback null instead.
 */
package unnamed;

import android.os.RemoteException;

public final class MaxUserPropertiesTask extends UserPropertyService.Stub {
    public final UserPropertyService service;
    public final String packageName;
    public final TaskCallback2 callback;

    public MaxUserPropertiesTask(UserPropertyService service, String packageName, TaskCallback2 callback) {
        // Stub is an inner class, so its outer instance is bound here.
        service.super();
        this.service = service;
        this.packageName = packageName;
        this.callback = callback;
    }

    @Override
    public final void execute() throws RemoteException {
        UserPropertyService.getService(service).getMaxUserProperties(packageName, callback);
    }

    @Override
    public final void completeWithNull() {
        callback.onResult(null);
    }
}
