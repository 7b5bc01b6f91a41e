/*
 * When run, hands the stored event to the listener of the scheduler's owner, on whichever thread
 * calls run.
 */
package unnamed;

public class EventDispatchTask implements java.lang.Runnable {

  public final ActionHandler2 scheduler;

  public final ListsStatusCallback event;

  public EventDispatchTask(ActionHandler2 scheduler, ListsStatusCallback event) {
    this.scheduler = scheduler;
    this.event = event;
  }

  @Override
  public void run() {
    ActionHandler2.getOwner(this.scheduler).getListener().onStatusChanged(this.event);
  }
}
