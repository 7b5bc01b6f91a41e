/*
 * Holds one final callback for the controller's whole lifetime. State pairs an integer code from
 * getState with what onEvent does for a ControllerInput.
 */
package unnamed;

/**
 * Tells its callback when the state of what it controls changes.
 */
public class Controller {

    public final Callback callback;

    public Controller(Callback callback) {
        this.callback = callback;
    }

    public static Callback getCallback(Controller controller) {
        return controller.callback;
    }

    public interface Callback {
        void onStateChanged();
    }

    /** A state of the controller: its code, and what an input does in it. */
    public interface State {
        void onEvent(ControllerInput input);

        int getState();
    }
}
