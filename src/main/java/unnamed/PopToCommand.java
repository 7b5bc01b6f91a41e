package unnamed;

/**
 * Goes back to the given destination; {@link #DEFAULT} goes to the start screen.
 */
public final class PopToCommand implements Command {

    public static final int DEFAULT = -1;

    public final int destination;

    public PopToCommand(int destination) {
        this.destination = destination;
    }

    public int getDestination() {
        return destination;
    }
}
