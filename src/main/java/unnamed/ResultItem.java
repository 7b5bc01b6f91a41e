package unnamed;

/**
 * One result handed to a ResultsListener.
 */
public class ResultItem {
}
