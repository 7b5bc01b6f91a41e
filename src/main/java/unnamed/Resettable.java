package unnamed;

/**
 * State that is dropped and read again when what it depends on changes (the locale, the session).
 * The same as ResettableTask, whose reset is the one to implement.
 */
public interface Resettable extends ResettableTask {
}
