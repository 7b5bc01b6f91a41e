/*
 * Holds the last corporate state passed to notifyState and a list of search state listeners
 * without duplicates; the three methods are synchronized on the store.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the corporate user's state as the profile manager last reported it, and the search state
 * listeners registered with the manager: dispatch registers a listener, post removes it.
 */
public class LocalUserStore implements CorporateStateNotifier {
    public final List<SearchStateListener> listeners = new ArrayList<>();
    public CorporateStateNotifier.State state;

    public LocalUserStore() {
    }

    @Override
    public synchronized void notifyState(CorporateStateNotifier.State newState) {
        this.state = newState;
    }

    @Override
    public synchronized void dispatch(SearchStateListener listener) {
        // The contains check keeps a listener in the list at most once, so a single post removes
        // it completely.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public synchronized void post(SearchStateListener listener) {
        listeners.remove(listener);
    }
}
