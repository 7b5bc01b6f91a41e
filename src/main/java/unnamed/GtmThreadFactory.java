/*
 * Gives every created thread one fixed name, so tag manager background work is easy to spot.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class GtmThreadFactory implements ThreadFactory
{

    public final Thread newThread(Runnable runnable)
    {
        return new Thread(runnable, "google-tag-manager-background-thread");
    }
}
