/*
 * Deferred task that fetches the controller's metrics component when run, not when built, and
 * hands it the stored request.
 */
package unnamed;

public final class TaskRunnable implements Runnable {
    public final MetricsController owner;
    public final MetricsRequest request;

    public TaskRunnable(MetricsController controller, MetricsRequest q) {
        this.owner = controller;
        this.request = q;
    }

    @Override
    public final void run() {
        FrameworkMetricsComponent component = MetricsController.getComponent(this.owner);
        component.handle(request);
    }
}
