/*
 * Subclasses supply login, locations, the reload and logout, and this base turns them into
 * listener events. startSync sets the running flag, tells the search state listeners and calls
 * refreshFromSetupData. The outcome is then reported through onRequestSucceeded or
 * onRequestFailed, or their onDataLoaded aliases. These clear the flag and pass the outcome to
 * both listener lists. The setup notifications reach only the location listeners.
 */
package unnamed;

import com.garnolor.android.common.corporate.dao.CorporateLocations;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Base of the corporate profile manager: keeps the listeners of the corporate data and of the
 * search state, tracks whether a sync of the profile data runs, and tells the listeners when a
 * store of the profile (storage location 0 to 5) was updated or failed.
 */
public abstract class CorporateManagerBase {

    /**
     * Copy-on-write lists let a listener add or remove itself during a callback without breaking
     * the loop in progress; each loop sees the list as it was when the loop began.
     */
    public final List<LocationEventListener> locationEventListeners = new CopyOnWriteArrayList<>();
    public final List<SearchStateListener> searchStateListeners = new CopyOnWriteArrayList<>();
    /**
     * One shared object handed out by getSyncState, so holders see later changes to its flag.
     */
    public final SyncState syncState = new SyncState();

    public abstract boolean isLoggedIn();

    public abstract CorporateLocations getLocations();

    public abstract void refreshFromSetupData(int presetType);

    public abstract void logout();

    public void addLocationEventListener(LocationEventListener listener) {
        // A listener added twice keeps one entry and so gets each event once; the match uses the
        // listener's equals.
        if (!locationEventListeners.contains(listener)) {
            locationEventListeners.add(listener);
        }
    }

    public void removeLocationEventListener(LocationEventListener listener) {
        locationEventListeners.remove(listener);
    }

    public void addSearchStateListener(SearchStateListener listener) {
        if (!searchStateListeners.contains(listener)) {
            searchStateListeners.add(listener);
        }
    }

    public void removeSearchStateListener(SearchStateListener listener) {
        searchStateListeners.remove(listener);
    }

    /**
     * Which overload runs follows the argument's static type, so an object implementing both
     * listener interfaces needs a cast to pick one.
     */
    public void addListener(LocationEventListener listener) {
        addLocationEventListener(listener);
    }

    public void removeListener(LocationEventListener listener) {
        removeLocationEventListener(listener);
    }

    public void addListener(SearchStateListener listener) {
        addSearchStateListener(listener);
    }

    public void removeListener(SearchStateListener listener) {
        removeSearchStateListener(listener);
    }

    public SyncState getSyncState() {
        return syncState;
    }

    /**
     * Loads the profile data again; presetType picks the stores, as refreshFromSetupData does.
     * Without setup data or login nothing is loaded and nothing runs.
     */
    public void startSync(int presetType) {
        // When logged out this returns before touching the flag, so no listener hears of a sync
        // that does not start.
        if (!isLoggedIn()) {
            return;
        }
        // The flag is set before the listeners run and before the reload, so a listener reading
        // getSyncState sees it running. If refreshFromSetupData reports back at once, the flag is
        // already false when this returns.
        syncState.running = true;
        for (SearchStateListener listener : searchStateListeners) {
            listener.onSearchStateChanged();
        }
        refreshFromSetupData(presetType);
    }

    public void onRequestSucceeded(int storageLocation) {
        // Cleared before any listener runs, so a listener that starts a new sync leaves the flag
        // true.
        syncState.running = false;
        // Each location listener gets these four events in this order before the next listener
        // gets any. The search state listeners hear only after all location listeners.
        for (LocationEventListener listener : locationEventListeners) {
            listener.onDataChanged(storageLocation);
            listener.onDataStatusChanged(storageLocation);
            listener.onSyncFinished(storageLocation);
            listener.onLocationsReady();
        }
        for (SearchStateListener listener : searchStateListeners) {
            listener.onSearchFinished();
        }
    }

    public void onRequestFailed(int storageLocation, int errorCode) {
        syncState.running = false;
        // The same errorCode goes to both failure events. The search state listeners get
        // onSearchFinished just as on success, so that call alone does not tell them which outcome
        // it was.
        for (LocationEventListener listener : locationEventListeners) {
            listener.onDataChangedFailed(storageLocation, errorCode);
            listener.onSyncFailed(storageLocation, errorCode);
        }
        for (SearchStateListener listener : searchStateListeners) {
            listener.onSearchFinished();
        }
    }

    /**
     * The store callbacks' other name for {@link #onRequestSucceeded(int)}.
     */
    public void onDataLoaded(int storageLocation) {
        onRequestSucceeded(storageLocation);
    }

    public void onDataLoadFailed(int storageLocation, int errorCode) {
        onRequestFailed(storageLocation, errorCode);
    }

    /**
     * Tells the listeners how a corporate setup ended: confirmed by the server, failed with an
     * error code, or not started for want of setup data.
     */
    public void notifySetupFinished() {
        for (LocationEventListener listener : locationEventListeners) {
            listener.onSetupFinished();
        }
    }

    public void notifySetupFailed(int errorCode) {
        for (LocationEventListener listener : locationEventListeners) {
            listener.onSetupFailed(errorCode);
        }
    }

    public void notifySetupAborted() {
        for (LocationEventListener listener : locationEventListeners) {
            listener.onSetupAborted();
        }
    }

    /**
     * Drops the corporate profile and its data.
     */
    public void reset() {
        // Only the flag is cleared; no listener is told that a running sync ended.
        syncState.running = false;
        logout();
    }

    public boolean isCorporateUser() {
        return isLoggedIn();
    }

    /**
     * True while a logged-in company has locations.
     */
    public boolean isCompanyProfileAvailable() {
        // Counts as available whenever getLocations is non-null, even if that object has no
        // children.
        return isLoggedIn() && getLocations() != null;
    }

    public CompanyProfile getCompanyProfile() {
        // No login check here, unlike isCompanyProfileAvailable.
        return getLocations() == null ? null : new CompanyProfile(getLocations());
    }

    /**
     * The company's locations: the top level of its location tree.
     */
    public static final class CompanyProfile {
        public final CorporateLocations root;

        public CompanyProfile(CorporateLocations root) {
            this.root = root;
        }

        public List<CorporateLocations> getLocations() {
            // Only the direct children are returned. A null child list becomes an empty list, so
            // callers can loop without a null check.
            List<CorporateLocations> locations = root.getChildLocations();
            return locations != null ? locations : Collections.<CorporateLocations>emptyList();
        }
    }

    public static final class SyncState {
        /**
         * volatile, so a change written on one thread is seen by readers on another without
         * locking.
         */
        public volatile boolean running;

        public boolean isRunning() {
            return running;
        }
    }

    /**
     * Hears about the corporate data. A listener overrides the events it cares for.
     */
    public interface LocationEventListener {
        default void onDataChanged(int storageLocation) {
        }

        default void onDataChangedFailed(int storageLocation, int failureCode) {
        }

        default void onSyncFinished(int kind) {
        }

        default void onSyncFailed(int errorType, int errorRes) {
        }

        default void onSetupFinished() {
        }

        default void onSetupFailed(int event) {
        }

        default void onSetupAborted() {
        }

        default void onLocationsReady() {
        }

        default void onDataStatusChanged(int status) {
        }

        default void onItemCountChanged(int count) {
        }

        default void onRangeChanged(int positionStart, int itemCount) {
        }

        default void onRefresh() {
        }
    }
}
