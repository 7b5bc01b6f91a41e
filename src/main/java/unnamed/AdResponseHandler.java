/*
 * Under the state's lock, completes the state's listeners with one RequestResult built from the ad
 * unit id and the "response" label. A missing label passes null as the response, and the context
 * argument is unused.
 */
package unnamed;

import java.util.Map;

/**
 * Completes a request state's listeners with the response its labels carry ("response").
 */
public final class AdResponseHandler implements ContextualTracker<Object> {
    public final AdRequestState state;

    public AdResponseHandler(AdRequestState state) {
        this.state = state;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void track(Object context, Map<String, String> labels) {
        synchronized (AdRequestState.getLock(state)) {
            AdRequestState.getListeners(state).complete(
                    new RequestResult(AdRequestState.getAdUnitId(state), labels.get("response"), null));
        }
    }
}
