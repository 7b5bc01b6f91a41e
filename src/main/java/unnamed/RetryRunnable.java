/*
 * One polling step. If the owner's handler is null it does nothing; otherwise it dispatches a
 * ResourceCloser2 notification and then posts the owner's runnable on that handler again.
 */
package unnamed;

public class RetryRunnable implements Runnable
{
    public final PollingScheduler owner;

    public RetryRunnable(PollingScheduler owner)
    {
        this.owner = owner;
    }

    public void run()
    {
        if((PollingScheduler.getHandler(owner) == null))
        {
            // A null handler ends the cycle: nothing is dispatched or posted again.
            return;
        }

        ListenerDispatcher.getInstance().dispatch(new ResourceCloser2());

        // Run again after 10 s, or once after 500 ms when a quick retry was requested
        synchronized(owner)
        {
            // The handler is checked again under the owner's lock, because the first check was
            // made outside it.
            if((PollingScheduler.getHandler(owner) != null))
            {
                if(!PollingScheduler.isQuickRetry(owner))
                {
                    PollingScheduler
                        .getHandler(owner)
                        .postDelayed(
                            PollingScheduler.getRunnable(owner),
                            10000L);
                }
                else
                {
                    // Clearing the flag means only the next run uses 500 ms; later runs go back to
                    // 10 s unless the flag is set again.
                    PollingScheduler.setQuickRetry(owner, false);
                    PollingScheduler.getHandler(owner).postDelayed(PollingScheduler.getRunnable(owner), 500L);
                }
            }
        }
    }
}
