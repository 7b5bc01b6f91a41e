package unnamed;

/**
 * Takes the results that a result source gives.
 */
public interface ResultSink {
}
