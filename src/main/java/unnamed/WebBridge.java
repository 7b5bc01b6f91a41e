/*
 * Holds the receiver that events for an ad's script are handed to, each as an event name with JSON
 * data.
 */
package unnamed;

import org.json.JSONObject;

/**
 * The bridge to an ad's javascript: events go to its receiver.
 */
public class WebBridge {
    public final EventReceiver eventReceiver;

    public WebBridge(EventReceiver eventReceiver) {
        this.eventReceiver = eventReceiver;
    }

    /** Takes the events sent to the ad's javascript. */
    public interface EventReceiver {
        void dispatchEvent(String event, JSONObject data);
    }
}
