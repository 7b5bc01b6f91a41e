package unnamed;

public final class ContainerLoadTask implements Runnable {
    public final ContainerState container;
    public final String containerId;
    public final String environment;
    public final String authToken;

    /**
     * Constructs a task that starts loading a container.
     *
     * @param container   container state to load into
     * @param containerId container id
     * @param environment environment
     * @param authToken   not stored; the load always runs without a token
     */
    public ContainerLoadTask(ContainerState container, final String containerId, final String environment, final String authToken) {
        this.container = container;
        this.containerId = containerId;
        this.environment = environment;
        this.authToken = null;
    }

    @Override
    public final void run() {
        Logger2.logWarn("Starting to load container " + this.containerId + ".");

        // state 1: loading not started yet, state 2: loading
        if (ContainerState.getState(container) != 1) {
            // A repeated or late run only reports a warning; nothing is thrown.
            CrashReporter.reportWarningCrash(
                "Unexpected state - container loading already initiated.", ContainerState.getContext(container));
            return;
        }

        // The state is set to 2 before loading starts, so a second run hits the warning and
        // returns without loading again.
        ContainerState.setState(container, 2);
        ContainerState.getLoader(container).load(this.containerId, this.environment, this.authToken, container.new LoadCallback(null));
    }

}
