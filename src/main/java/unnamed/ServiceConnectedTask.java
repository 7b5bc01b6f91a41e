/*
 * Runs once a service connection is made: under the manager's lock it clears the connecting flag
 * and, unless the client is already connected, hands the connection record to the client.
 */
package unnamed;

public final class ServiceConnectedTask implements Runnable {

    public final ConnectionRecord connection;
    public final ServiceConnectionManager manager;

    public ServiceConnectedTask(ServiceConnectionManager serviceConnectionManager, ConnectionRecord connection) {
        this.manager = serviceConnectionManager;
        this.connection = connection;
    }

    @Override
    public final void run() {
        // Locks the manager so this update is serialised with other code synchronising on it.
        synchronized (this.manager) {
            ServiceConnectionManager.setConnecting(this.manager, false);
            // The check keeps a connection from being delivered to an already connected client.
            if (!this.manager.client.isConnected()) {
                this.manager.client.getLogger().verbose().log("Connected to service");
                this.manager.client.onServiceConnected(this.connection);
            }
        }
    }
}
