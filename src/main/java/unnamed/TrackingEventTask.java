/*
 * Runnable that defers one category, action and label tracking event. The context is looked up
 * through the tracker's host only when run executes, not at construction.
 */
package unnamed;

public class TrackingEventTask implements Runnable {

    public final ActionHandler2 tracker;
    public final String category;
    public final String action;
    public final String label;

    public TrackingEventTask(final ActionHandler2 tracker, final String category,
                           final String action, final String label) {
        this.tracker = tracker;
        this.category = category;
        this.action = action;
        this.label = label;
    }

    @Override
    public void run() {
        ActivityStateManager.getInstance(ActionHandler2.getHost(tracker).getContext()).trackEvent(category, action, label);
    }


}
