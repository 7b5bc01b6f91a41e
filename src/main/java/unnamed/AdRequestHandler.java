/*
 * Logs, at DEBUG and while holding the state's lock, the ad unit id, the version and the label map
 * of each tracked request; the context argument is ignored.
 */
package unnamed;

import java.util.Map;

/**
 * Notes each ad request of a request state in the log, with its labels.
 */
public final class AdRequestHandler implements ContextualTracker<Object> {
    public final AdRequestState state;

    public AdRequestHandler(AdRequestState state) {
        this.state = state;
    }

    @Override
    public final void track(Object context, Map<String, String> labels) {
        synchronized (AdRequestState.getLock(state)) {
            AdLog.debug("Ad request for " + AdRequestState.getAdUnitId(state) + " (" + AdRequestState.getVersion(state)
                    + "): " + labels);
        }
    }
}
