/*
 * Runnables whose thread takes a formatted name.
 */
package unnamed;

/**
 * A task that runs with its thread renamed to the formatted name while it runs.
 */
public abstract class NamedTask extends okhttp3.internal.NamedRunnable {
    public NamedTask(String format, Object... args) {
        // The format and args are passed on unchanged to the library base class.
        super(format, args);
    }
}
