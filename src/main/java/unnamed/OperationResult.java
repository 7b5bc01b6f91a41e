package unnamed;

/**
 * The result that a ResultHolder wraps.
 */
public class OperationResult {
}
