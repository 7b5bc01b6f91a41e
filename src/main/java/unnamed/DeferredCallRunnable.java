/*
 * Captures a target, a key and a payload, so that owner.invoke(key, value) runs later on whichever
 * thread runs this Runnable.
 */
package unnamed;

public final class DeferredCallRunnable implements Runnable {
  public final CallTarget owner;
  public final String key;
  public final CallPayload value;

  public DeferredCallRunnable (CallTarget owner,
                        String key,
                        CallPayload value) {
    this.owner = owner;
    this.key = key;
    this.value = value;
  }

  @Override
  public final void run () {
    owner.invoke (key, value);
  }
}
