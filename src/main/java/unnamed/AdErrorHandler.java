/*
 * Reacts to a tracked event by building one exception message and handing it to the request
 * state's listeners under that state's lock.
 */
package unnamed;

import java.util.Map;

/**
 * Fails a request state's listeners with the error its labels carry ("error").
 */
public final class AdErrorHandler implements ContextualTracker<Object> {
    public final AdRequestState state;

    public AdErrorHandler(AdRequestState state) {
        this.state = state;
    }

    @Override
    public final void track(Object context, Map<String, String> labels) {
        synchronized (AdRequestState.getLock(state)) {
            // For example, unit X with the error "timeout" gives "Ad request for X failed:
            // timeout"; a missing label prints null.
            AdRequestState.getListeners(state).onError(new Exception("Ad request for "
                    + AdRequestState.getAdUnitId(state) + " failed: " + labels.get("error")));
        }
    }
}
