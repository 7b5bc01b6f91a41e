/*
 * Task whose run fetches the owner's service through ServiceHolder.getService and calls its
 * cleanup.
 */
package unnamed;

public class CleanupRunner implements ActivityStateManager.Task
{
    public final ServiceHolder owner;

    public CleanupRunner(ServiceHolder owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        ServiceHolder.getService(owner).cleanup();
    }
}
