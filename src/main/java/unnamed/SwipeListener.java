package unnamed;

/**
 * Hears the swipes on the views that a home operator binds (HomeOperator); the plain operator
 * binds none.
 */
public interface SwipeListener {
}
