/*
 * Runnable that hands its stored success flag to the onResult method of the listener held in the
 * owner's callbacks.
 */
package unnamed;

public class CallbackNotifier implements Runnable {
    public final ServiceOwner service;
    public final boolean success;

    public CallbackNotifier(ServiceOwner host, boolean success) {
        this.service = host;
        this.success = success;
    }

    @Override
    public void run() {
        service.callbacks.listener.onResult(success);
    }
}
