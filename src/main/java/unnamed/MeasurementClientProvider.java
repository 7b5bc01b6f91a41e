/*
 * Supplier interface with one method that returns a ClearcutLogger.
 */
package unnamed;

/**
 * Gives the event that the measurement functions log for.
 */
public interface MeasurementClientProvider {
    ClearcutLogger get();
}
