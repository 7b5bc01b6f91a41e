package unnamed;

/**
 * Marks the builder access to a histogram.
 */
public interface HistogramAccess {
}
