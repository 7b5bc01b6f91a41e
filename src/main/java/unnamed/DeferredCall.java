/*
 * Runnable that, when run, calls f(0) on the kh target given at construction.
 */
package unnamed;

public class DeferredCall implements Runnable {

	public final kh target;

	public DeferredCall(final kh target) {
		this.target = target;
	}

	@Override
	public void run() {
		target.f(0);
	}
}
