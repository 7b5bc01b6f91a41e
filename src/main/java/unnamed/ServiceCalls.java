/*
 * A non-instantiable holder for a nested service call type whose constructor just passes the name
 * on.
 */
package unnamed;

/**
 * Tracking calls of the client to the SDK's service; they run as ServiceCallTasks calls.
 */
public final class ServiceCalls {

    private ServiceCalls() {
    }

    public abstract static class ServiceCall<T> extends ServiceCallTasks.ServiceCall<T> {
        public ServiceCall(String name) {
            super(name);
        }
    }
}
