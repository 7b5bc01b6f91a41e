/*
 * Runnable that starts the held controller only when it is neither started nor stopped, so running
 * it after a stop leaves the controller stopped.
 */
package unnamed;

public class ConditionalStarter implements Runnable
{
    public final StartController starter;

    public ConditionalStarter(StartController starter)
    {
        this.starter = starter;
    }

    @Override
    public void run()
    {
        if(!StartController.isStarted(starter) && !StartController.isStopped(starter))
        {
            StartController.start(starter);
        }
    }
}
