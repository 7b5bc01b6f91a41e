/*
 * Runnable that captures a timestamp and a names array. When run, it passes both to the sink of
 * the handler reached through the host.
 */
package unnamed;

public class ItemsNotifier implements Runnable {
    public final ActionHandler2 host;
    public final long timestamp;
    public final String[] names;

    public ItemsNotifier(ActionHandler2 host, long timestamp, String[] names) {
        this.host = host;
        this.timestamp = timestamp;
        this.names = names;
    }

    @Override
    public void run() {
        ActionHandler2.getHandler(host).getSink().process(timestamp, names);
    }
}
