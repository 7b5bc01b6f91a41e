/*
 * A single callback, handle, which takes one MetricsRequest.
 */
package unnamed;

/**
 * Handles the metrics requests a MetricsController hands on.
 */
public interface FrameworkMetricsComponent {
    void handle(MetricsRequest request);
}
