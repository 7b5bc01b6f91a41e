package unnamed;

/**
 * A metrics request that a TaskRunnable hands to the component.
 */
public class MetricsRequest {
}
