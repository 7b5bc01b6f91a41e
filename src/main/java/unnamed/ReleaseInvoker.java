/*
 * Listener-set action that calls finish on each Finishable it receives.
 */
package unnamed;

public final class ReleaseInvoker implements ListenerSet.Action<Finishable> {
  @Override public void call(Finishable resettable) {
    resettable.finish();
  }
}
