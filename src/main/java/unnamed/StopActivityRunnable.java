/*
 * Calls k() on the ActivityStateManager obtained from the target's handler when its g() returns
 * true; otherwise it only logs an info message.
 */
package unnamed;

import com.ad4screen.sdk.Log;

public class StopActivityRunnable implements Runnable 
{
    public final ActionHandler2 target;

    public StopActivityRunnable(ActionHandler2 target)
    {
        this.target = target;
    }

    @Override
    public void run()
    {
        ActivityStateManager activityStateManager = ActivityStateManager.a(ActionHandler2.a(target).o());
        if (activityStateManager.g())
        {
            activityStateManager.k();
        }
        else
        {
            Log.info("A4S|Received StopActivity but no Activity started yet");
        }
    }
}
