package unnamed;

/**
 * A navigation command; batches of them go through a {@link CallbackBuffer} to the navigator.
 */
public interface Command {
}
