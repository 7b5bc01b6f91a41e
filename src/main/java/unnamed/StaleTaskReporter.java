/*
 * Runs as a delayed task and, when it fires, logs a warning through the owner's logger that tasks
 * have been queued a long time.
 */
package unnamed;

public final class StaleTaskReporter extends DelayedTask {

    public final ParentManager owner;

    public StaleTaskReporter(ParentManager owner, AppComponent component) {
        super(component);
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.getLogger().getWarningLog().log("Tasks have been queued for a long time");
    }
}
