/*
 * Holds one Callbacks object whose listener field starts null, can be replaced at any time, and
 * receives a success flag.
 */
package unnamed;

/**
 * Owns the callbacks a CallbackNotifier reports to; the listener is read when the notifier runs.
 */
public class ServiceOwner {

    public final Callbacks callbacks = new Callbacks();

    public static class Callbacks {
        public ResultListener listener;
    }

    public interface ResultListener {
        void onResult(boolean success);
    }
}
