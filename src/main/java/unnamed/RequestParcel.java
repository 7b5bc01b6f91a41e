package unnamed;

/**
 * A request that a RequestResponse answers.
 */
public class RequestParcel {
}
