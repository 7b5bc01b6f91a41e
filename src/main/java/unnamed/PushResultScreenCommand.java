/*
 * A Command that only carries one ResultScreen, exposed both as a public final field and through a
 * getter.
 */
package unnamed;

/**
 * Opens a screen that reports a result back.
 */
public final class PushResultScreenCommand implements Command {

    public final ResultScreen screen;

    public PushResultScreenCommand(ResultScreen screen) {
        this.screen = screen;
    }

    public ResultScreen getScreen() {
        return screen;
    }
}
