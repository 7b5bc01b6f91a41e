package unnamed;

/**
 * The error that ended a database transaction, handed to its completion handler.
 */
public final class TransactionError {
}
