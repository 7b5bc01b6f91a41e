/*
 * Holds its listener from construction; deliver calls it directly, on the caller's thread, with
 * whatever untyped object it gets.
 */
package unnamed;

/**
 * A request for profile data; the listener gets what comes back.
 */
public class DataRequest {

    public interface Listener {
        void onDataReceived(Object data);
    }

    public final Listener listener;

    public DataRequest(Listener listener) {
        this.listener = listener;
    }

    public void deliver(Object data) {
        listener.onDataReceived(data);
    }
}
