/*
 * Stateless shared runnable: every run calls trigger on the AdServices singleton, so INSTANCE can
 * be posted repeatedly.
 */
package unnamed;

/**
 * Runs the fullscreen inventory check after its delay.
 */
public final class DelayedAdTask implements Runnable {
    public static final DelayedAdTask INSTANCE = new DelayedAdTask();

    @Override
    public final void run() {
        AdServices.getInstance().trigger();
    }
}
