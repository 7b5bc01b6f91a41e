package unnamed;

/**
 * Request that a clearcut log callback answers.
 */
public interface ClearcutRequest {
}
