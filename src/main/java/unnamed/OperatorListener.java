package unnamed;

/**
 * Hears from a home operator (HomeOperator); the plain operator tells it nothing.
 */
public interface OperatorListener {
}
