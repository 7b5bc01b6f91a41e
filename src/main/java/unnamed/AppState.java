/*
 * Two fixed states of the whole app, each a single shared INSTANCE; the package-private
 * constructor keeps other subclasses inside this package, so observers can compare states by
 * identity.
 */
package unnamed;

/**
 * Whether the app as a whole is in the foreground or in the background.
 */
public abstract class AppState {

    AppState() {
    }

    public static final class Foreground extends AppState {
        public static final Foreground INSTANCE = new Foreground();

        private Foreground() {
        }
    }

    public static final class Background extends AppState {
        public static final Background INSTANCE = new Background();

        private Background() {
        }
    }
}
