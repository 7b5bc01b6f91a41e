package unnamed;

/**
 * A request that a ResponseInfo answers.
 */
public class RequestInfo {
}
