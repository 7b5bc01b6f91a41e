/*
 * isPaused decides whether runRequest starts a load or holds it. pauseRequests pauses running
 * loads, resumeRequests starts every unfinished idle one and empties the pending list, and
 * clearRequests clears all and forgets them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Keeps the loads of one screen so they pause, resume and clear with it.
 */
public class RequestTracker {
    /**
     * Weak keys let a load no one else holds drop out by itself; pendingRequests keeps strong
     * references until resume, removal or clear.
     */
    public final Set<UE> requests = Collections.newSetFromMap(new WeakHashMap<UE, Boolean>());
    public final List<UE> pendingRequests = new ArrayList<UE>();
    public boolean isPaused;

    /**
     * Starts the load, or keeps it for resumeRequests while paused.
     */
    public void runRequest(UE request) {
        requests.add(request);
        if (!isPaused) {
            request.begin();
        } else {
            pendingRequests.add(request);
        }
    }

    public void removeRequest(UE request) {
        requests.remove(request);
        pendingRequests.remove(request);
    }

    public boolean isPaused() {
        return isPaused;
    }

    public void pauseRequests() {
        isPaused = true;
        for (UE request : Pools.getSnapshot(requests)) {
            if (request.isRunning()) {
                request.pause();
                pendingRequests.add(request);
            }
        }
    }

    public void resumeRequests() {
        isPaused = false;
        // Checks the weak set, not pendingRequests, so a load paused from outside is restarted
        // too; complete loads are left alone.
        for (UE request : Pools.getSnapshot(requests)) {
            if (!request.isComplete() && !request.isRunning()) {
                request.begin();
            }
        }
        pendingRequests.clear();
    }

    public void clearRequests() {
        for (UE request : Pools.getSnapshot(requests)) {
            request.clear();
        }
        requests.clear();
        pendingRequests.clear();
    }
}
