/*
 * Each runInBackground call starts a new MessageThread that carries the given message.
 */
package unnamed;

public final class ThreadStarter {
    public ThreadStarter(ThreadStarterProvider provider) {
    }

    public final void runInBackground(String message) {
        new MessageThread(this, message).start();
    }
}
