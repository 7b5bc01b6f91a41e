/*
 * Clears the resource held by the listener's container state, but only when getState reads 3;
 * otherwise running it does nothing.
 */
package unnamed;

/**
 * When memory runs low, drops the container resource a finished load kept.
 */
public final class MemoryTrimTask implements Runnable {
    public final MemoryTrimListener listener;

    public MemoryTrimTask(MemoryTrimListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (ContainerState.getState(listener.state) == 3) {
            listener.state.resource = null;
        }
    }
}
