/*
 * Gives subclasses one shared CallbackBuffer. enqueue passes all the given commands to its
 * dispatch in a single call.
 */
package unnamed;

public abstract class CommandQueueHolder {

    public CallbackBuffer queue = new CallbackBuffer();

    public CallbackBuffer getQueue() {
        return queue;
    }

    public void enqueue(Command... commands) {
        queue.dispatch(commands);
    }
}
