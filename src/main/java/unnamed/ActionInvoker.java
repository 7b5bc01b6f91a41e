/*
 * Listener-set action that calls reset on each task it receives.
 */
package unnamed;

public final class ActionInvoker implements ListenerSet.Action<ResettableTask> {
  @Override public void call(ResettableTask resettable) {
    resettable.reset();
  }
}
