package unnamed;

/**
 * The source that a SourceBinder writes into a request's details.
 */
public class SourceInfo {
}
