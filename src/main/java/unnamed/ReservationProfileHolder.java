package unnamed;

import com.garnolor.android.common.model.MyHrsReservationProfile;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds the reservation profile, notifies about its changes the
 * subscribed {@link ProfileObserver} objects.
 *
 */
public final class ReservationProfileHolder {

    /**
     * Duplicates are allowed: an observer added twice is called twice, and each removeObserver
     * call drops one entry.
     */
    public final ArrayList<ProfileObserver> observers = new ArrayList<>();

    public MyHrsReservationProfile profile = new MyHrsReservationProfile();

    /**
     * Subscribe a {@link ProfileObserver} object.
     */
    public final void addObserver(ProfileObserver observer) {
        Preconditions2.checkParameterNotNull(observer, "observer");
        observers.add(observer);
    }

    /**
     * Check if any subscribed {@link ProfileObserver} object reports changes in the profile.
     */
    public final boolean hasChanges() {
        boolean isChanges = false;

        // All observers share this one copy, so a change made by one observer is seen by the next.
        MyHrsReservationProfile profileCopy = profile.copy();
        Iterator<ProfileObserver> it = observers.iterator();

        while (it.hasNext()) {
            ProfileObserver observer = it.next();
            Preconditions2.checkValueNotNull(profileCopy, "profileCopy");
            // The non-short-circuit | asks every observer, even after one has already reported
            // changes.
            isChanges = isChanges | observer.hasChanges(profileCopy);
        }

        return isChanges;
    }

    /**
     * Check if {@link ProfileObserver} objects are ready.
     */
    public final boolean allObserversReady() {
        // An empty observer list counts as ready.
        boolean isReady = true;

        Iterator<ProfileObserver> it = observers.iterator();
        while (it.hasNext()) {
            ProfileObserver profileObserver = it.next();
            // The & calls isReady on every observer instead of stopping at the first false.
            isReady = isReady & profileObserver.isReady();
        }

        return isReady;
    }

    /**
     * Get copy of the profile, filled in by the subscribed observers.
     */
    public final MyHrsReservationProfile getProfileCopy() {
        MyHrsReservationProfile profileCopy;

        profileCopy = profile.copy();

        // Observers fill the copy in registration order, so a later observer overwrites fields set
        // by an earlier one.
        for (ProfileObserver cur : observers) {
            Preconditions2.checkValueNotNull(profileCopy, "profileCopy");
            cur.fillProfile(profileCopy);
        }
        Preconditions2.checkValueNotNull(profileCopy, "profileCopy");

        return profileCopy;
    }

    /**
     * Unsubscribe a {@link ProfileObserver} object.
     */
    public final void removeObserver(ProfileObserver observer) {
        Preconditions2.checkParameterNotNull(observer, "observer");
        observers.remove(observer);
    }

    /**
     * Set new profile.
     */
    public final void setProfile(MyHrsReservationProfile profile) {
        // null is ignored and the current profile is kept.
        if(profile != null) {
            MyHrsReservationProfile copy = profile.copy();
            Preconditions2.checkValueNotNull(copy, "profile.copy()");
            this.profile = copy;
            for (ProfileObserver observer : observers) {
                // Observers receive the held instance itself, not a further copy.
                observer.onProfileSet(this.profile);
            }
        }
    }
}
