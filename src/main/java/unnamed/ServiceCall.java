/*
 * A top-level named service call type; its constructor only passes the name up.
 */
package unnamed;

/**
 * A call of the client to the SDK's service; it runs as a ServiceCallTasks call.
 */
public abstract class ServiceCall<T> extends ServiceCallTasks.ServiceCall<T> {
    public ServiceCall(String name) {
        super(name);
    }
}
