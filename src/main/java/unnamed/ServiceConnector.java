package unnamed;

/**
 * Calls of the client to the SDK's service; they run as ServiceCallTasks calls.
 */
public final class ServiceConnector {

    private ServiceConnector() {
    }

    public abstract static class ServiceCall<T> extends ServiceCallTasks.ServiceCall<T> {
        public ServiceCall(String name) {
            super(name);
        }
    }

    public abstract static class ServiceTask<T> extends ServiceCallTasks.ServiceCall<T> {
        public ServiceTask(String name) {
            super(name);
        }
    }
}
