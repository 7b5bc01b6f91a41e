/*
 * Once started, logs its message through AdLog on a thread named AdMessageThread. Calling run
 * directly would log on the caller's thread instead.
 */
package unnamed;

/**
 * A thread that hands one message to the log, off the caller's thread.
 */
public final class MessageThread extends Thread {
    public final ThreadStarter starter;
    public final String message;

    public MessageThread(ThreadStarter starter, String message) {
        super("AdMessageThread");
        this.starter = starter;
        this.message = message;
    }

    @Override
    public final void run() {
        AdLog.info(message);
    }
}
