package unnamed;

/**
 * Command object wrapping a screen.
 */
public final class ScreenWrapper implements Command {

    public final DialogRequest screen;

    /**
     * Constructor.
     *
     * @param screen the screen
     */
    public ScreenWrapper(final DialogRequest screen) {
        // Rejecting null here is what lets getScreen promise a non-null result.
        Preconditions2.checkNotNull(screen, "screen");
        this.screen = screen;
    }

    /**
     * Retrieves the wrapped screen.
     *
     * @return the screen, never null.
     */
    public final DialogRequest getScreen() {
        return screen;
    }
}
