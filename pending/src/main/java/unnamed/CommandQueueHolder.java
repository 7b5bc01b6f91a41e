package unnamed;

public abstract class CommandQueueHolder {

    public CallbackBuffer queue = new CallbackBuffer();

    public CallbackBuffer getQueue() {
        return queue;
    }

    public void enqueue(CallbackFunction... commands) {
        queue.dispatch(commands);
    }
}
