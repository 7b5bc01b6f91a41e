/*
 * Runnable that, when run, passes the stored ErrorCallback to dispatch on the target that
 * CapacityUtil.getTarget returns for the stored host.
 */
package unnamed;

public final class DispatchRunnable implements Runnable {
  public final CapacityUtil host;
  public final ErrorCallback payload;

  public DispatchRunnable(CapacityUtil host, ErrorCallback payload) {
    this.host = host;
    this.payload = payload;
  }

  @Override
  public final void run() {
    CapacityUtil.getTarget(this.host).dispatch(this.payload);
  }
}
