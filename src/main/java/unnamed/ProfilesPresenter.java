/*
 * Mediates between the profiles screen, the list adapter and the editor of a profile. Data and
 * sync state are set from outside, and each change is reported through one StringCallback as a
 * property name so that bindings can read the getters again. onSyncRequested marks the sync as
 * running, shows progress, then asks the view to start it. Opening or adding a profile is refused
 * while a sync runs.
 */
package unnamed;

/**
 * The state of the booking profiles list: the profiles (from the local store), whether a sync
 * with the server runs, and what the list screen shows. Each change is announced by its property
 * key: "data", "syncState", "listVisible", "emptyViewVisible".
 */
public class ProfilesPresenter {

    /**
     * The screen that shows the list.
     */
    public interface ProfilesView {
        void startSync();

        void showProgress();

        void dismissProgress();

        void finishScreen();
    }

    /**
     * Hears the choice of a profile to edit: its id and list position, or -1 and -1 for a new
     * profile.
     */
    public interface ProfileActionListener {
        void openEditProfile(int profileId, int position);
    }

    /**
     * The stored profiles, by list position.
     */
    public interface ProfileDataSource {
        int getCount();

        String getProfileName(int position);

        String getGuests(int position);

        String getOrdererEmail(int position);

        String getOrdererPhone(int position);

        int getProfileId(int position);
    }

    public final ProfilesView view;
    public final ProfileActionListener actionListener;
    public StringCallback propertyListener;
    public ProfileDataSource data;
    public boolean syncRunning;

    public ProfilesPresenter(ProfilesView view, ProfileActionListener actionListener) {
        this.view = view;
        this.actionListener = actionListener;
    }

    public void setPropertyListener(StringCallback propertyListener) {
        this.propertyListener = propertyListener;
    }

    public final void firePropertyChanged(String property) {
        // Without a listener, changes go unreported, though the getters still answer.
        if (propertyListener != null) {
            propertyListener.onMessage(property);
        }
    }

    public void setData(ProfileDataSource data) {
        this.data = data;
        // Both visibility keys are fired too, because they are derived from data.
        firePropertyChanged("data");
        firePropertyChanged("listVisible");
        firePropertyChanged("emptyViewVisible");
    }

    public int getCount() {
        return data == null ? 0 : data.getCount();
    }

    public ProfileDataSource getData() {
        return data;
    }

    /**
     * The list shows once profiles are loaded and there is one at least; before the first load
     * neither the list nor the empty view shows.
     */
    public boolean isListVisible() {
        return data != null && data.getCount() > 0;
    }

    public boolean isEmptyViewVisible() {
        // A loaded source with 0 profiles shows the empty view; a null source shows neither view.
        return data != null && data.getCount() == 0;
    }

    public boolean isSyncRunning() {
        return syncRunning;
    }

    /**
     * While a sync runs the progress shows and no profile can be opened.
     */
    public void setSyncState(boolean syncRunning) {
        this.syncRunning = syncRunning;
        if (syncRunning) {
            view.showProgress();
        } else {
            view.dismissProgress();
        }
        // Fired after the progress call, so listeners that read isSyncRunning see the new state.
        firePropertyChanged("syncState");
    }

    public void onSyncRequested() {
        // The state goes true before startSync, so clicks are already blocked while the sync
        // starts.
        setSyncState(true);
        view.startSync();
    }

    public void onAddClicked() {
        if (!syncRunning) {
            actionListener.openEditProfile(-1, -1);
        }
    }

    public void onProfileClicked(int position) {
        // The range check ignores stale positions: with 3 profiles, position 3 or -1 does nothing.
        if (!syncRunning && data != null && position >= 0 && position < data.getCount()) {
            actionListener.openEditProfile(data.getProfileId(position), position);
        }
    }

    /**
     * Without a login there are no booking profiles to show.
     */
    public void onLoggedOut() {
        // Only closes the screen; data and sync state are left as they are.
        view.finishScreen();
    }
}
