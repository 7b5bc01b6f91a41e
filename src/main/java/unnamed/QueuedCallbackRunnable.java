/*
 * Runs one queued service call against the owner's connection. It first starts the connection; if
 * no service is bound yet, the call waits in the owner's pending queue, otherwise it is performed
 * at once and the owner is told the call finished.
 */
package unnamed;

public class QueuedCallbackRunnable implements Runnable {

    public final ServiceCallTasks owner;
    public final ServiceCallTasks.ServiceCall callback;

    public QueuedCallbackRunnable(ServiceCallTasks owner, ServiceCallTasks.ServiceCall callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void run() {
        ServiceCallTasks.startConnection(this.owner);
        if(ServiceCallTasks.getService(this.owner) == null) {
            ServiceCallTasks.getPendingCalls(this.owner).offer(this.callback);
        } else {
            ServiceCallTasks.ServiceCall.performOn(this.callback, ServiceCallTasks.getService(this.owner));
            ServiceCallTasks.finishCall(this.owner);
        }

    }
}
