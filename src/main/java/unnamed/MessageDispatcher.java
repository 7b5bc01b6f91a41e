package unnamed;

import java.util.Map;

/**
 * Interface allowing to post runnables and to send events.
 */
public interface MessageDispatcher {
    /**
     * post queues a runnable; send reports one event with optional custom dimensions.
     */
    void post(Runnable event);

    void send(String category,
              String action,
              String label,
              Map<String, String> customDimension,
              String subscriptionID
    );
}
