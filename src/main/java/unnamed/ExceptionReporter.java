package unnamed;

/**
 * Reports exceptions that the side menu catches. The side menu only holds one; nothing is
 * reported through it yet.
 */
public interface ExceptionReporter {
}
