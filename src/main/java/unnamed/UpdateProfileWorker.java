/*
 * Runs reservationProfileStore.update with the id and profile given to update, then turns the
 * returned code into one of the Callbacks calls on its target.
 */
package unnamed;

import android.content.Context;

import com.garnolor.android.common.model.MyHrsReservationProfile;

/**
 * Saves the changes of a stored booking profile off the main thread (through the profile store,
 * which sends them to the server) and tells its target, the profile editor, how that went. A
 * result of 0 is success; any other value is the store's error code.
 */
public class UpdateProfileWorker extends ResultTask2<UpdateProfileWorker.Callbacks, Integer, Object> {

    public ReservationProfileStore reservationProfileStore;

    public void update(int profileId, MyHrsReservationProfile profile) {
        // The argument order must match doWork's casts: params[0] is the Integer id and params[1]
        // is the profile; another order or type fails with ClassCastException.
        execute(profileId, profile);
    }

    @Override
    public void onAttach(Context context) {
        // doWork needs the store, so it is injected before the fragment is attached.
        initialize();
        super.onAttach(context);
    }

    /**
     * Takes the profile id and the profile.
     */
    @Override
    public Integer doWork(Object... params) {
        return reservationProfileStore.update((Integer) params[0], (MyHrsReservationProfile) params[1]);
    }

    @Override
    public void deliverResult(Integer code, Callbacks callbacks) {
        // Only 0 counts as success; for example, a store code of 5 reaches onFieldError(5).
        if (code == 0) {
            callbacks.onTemplateEdited();
        } else {
            callbacks.onFieldError(code);
        }
    }

    /**
     * The code is ignored; every progress report leads to onProfileInitialized.
     */
    @Override
    public void notifyProgress(Integer code, Callbacks callbacks) {
        // A cancelled update: the editor stops waiting and may save again.
        callbacks.onProfileInitialized();
    }

    /**
     * Implemented by the task's target; deliverResult calls exactly one of the first two methods
     * per finished update.
     */
    public interface Callbacks {
        void onTemplateEdited();

        /**
         * The update failed with the store's error code.
         */
        void onFieldError(int code);

        void onProfileInitialized();
    }
}
