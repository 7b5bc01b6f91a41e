/*
 * When run and the owner's client reports not connected, logs a timeout message and passes the
 * client and connection to ComponentLauncher.onServiceConnected; otherwise it does nothing.
 */
package unnamed;

public final class ConnectionTimeoutTask implements Runnable {
    public final ComponentHolder2 owner;
    public final ContainerLoadCallback connection;

    public ConnectionTimeoutTask(ComponentHolder2 owner, ContainerLoadCallback connection) {
        this.owner = owner;
        this.connection = connection;
    }

    @Override
    public final void run() {
        if (!owner.client.isConnected()) {
            owner.client.log("Connected to service after a timeout");
            ComponentLauncher.onServiceConnected(owner.client, connection);
        }
    }
}
