/*
 * The component field is not final, so it can be replaced. getComponent reads it at call time, so
 * a waiting task gets whichever component is set when it runs.
 */
package unnamed;

/**
 * Holds the component that handles metrics requests; it can be replaced while tasks wait.
 */
public class MetricsController {

    public FrameworkMetricsComponent component;

    public MetricsController(FrameworkMetricsComponent component) {
        this.component = component;
    }

    public static FrameworkMetricsComponent getComponent(MetricsController controller) {
        return controller.component;
    }
}
