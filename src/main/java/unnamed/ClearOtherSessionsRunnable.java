/*
 * When run, clears every pending session in the owner's session map except the one keyed by its
 * own result future.
 */
package unnamed;

import java.util.Set;

public final class ClearOtherSessionsRunnable implements Runnable
{
    public final SessionRegistry owner;
    public final ResultFuture resultFuture;
    
    public ClearOtherSessionsRunnable(final SessionRegistry owner, final ResultFuture resultFuture) {
        this.owner = owner;
        this.resultFuture = resultFuture;
    }
    
    @Override
    public final void run() {
        for (final ResultFuture key : (Set<ResultFuture>) SessionRegistry.getSessions(this.owner).keySet()) {
            // The comparison is by reference, so only this exact future is skipped, even if
            // another key is equal to it.
            if (key != this.resultFuture) {
                ((PendingSession) SessionRegistry.getSessions(this.owner).get(key)).clear();
            }
        }
    }
}
