/*
 * Static access only: the private constructor blocks instances, and getInstance returns
 * Callback2's shared bus.
 */
package unnamed;

/**
 * The bus in-app events are posted on: the SDK's listener bus.
 */
public final class InAppEventBus {

    private InAppEventBus() {
    }

    public static Callback2.Bus getInstance() {
        return Callback2.getInstance();
    }
}
