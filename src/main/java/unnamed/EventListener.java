/*
 * Callback receiving an event name, a tracking id and a sender id.
 */
package unnamed;

public interface EventListener {

    void onEvent(String eventName, int trackingId, String senderId);
}
