package unnamed;

/**
 * The request that a ResultHolder's result answers.
 */
public class OperationRequest {
}
