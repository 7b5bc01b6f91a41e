/*
 * Wraps the exception that ended a load; toString shows it inside LoadError[...].
 */
package unnamed;

/**
 * The failure of a load: what went wrong.
 */
public class LoadError {
    public final Exception cause;

    public LoadError(Exception cause) {
        this.cause = cause;
    }

    @Override
    public String toString() {
        return "LoadError[" + cause + "]";
    }
}
