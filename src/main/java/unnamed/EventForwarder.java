/*
 * Casts each callback payload to EventData and hands it to EventDispatcher.dispatch.
 */
package unnamed;

public final class EventForwarder implements EventCallback {

    @Override
    public final void onEvent(Object data) {
        EventDispatcher.dispatch((EventData) data);
    }

}
