/*
 * save hands the profile to execute. doWork then inserts it into reservationProfileStore, and
 * deliverResult routes the returned code to one Callbacks method. onStart reports the start
 * through onLoadStarted. doWork reads the store, so the injection in onAttach has to run before
 * save is called.
 */
package unnamed;

import android.content.Context;

import com.garnolor.android.common.model.MyHrsReservationProfile;

/**
 * Saves a new booking profile off the main thread (through the profile store, which sends it to
 * the server) and tells its target, the profile editor, how that went. A result of 0 is success;
 * any other value is the store's error code.
 */
public class SaveProfileWorker extends ResultTask2<SaveProfileWorker.Callbacks, Integer, MyHrsReservationProfile> {

    public ReservationProfileStore reservationProfileStore;

    public void save(MyHrsReservationProfile profile) {
        execute(profile);
    }

    @Override
    public void onAttach(Context context) {
        // doWork needs the store, so it is injected before the fragment is attached.
        initialize();
        super.onAttach(context);
    }

    @Override
    public void onStart(Callbacks callbacks) {
        callbacks.onLoadStarted();
    }

    @Override
    public Integer doWork(MyHrsReservationProfile... profiles) {
        // Only the first argument is used; save always passes exactly one profile.
        return reservationProfileStore.insert(profiles[0]);
    }

    @Override
    public void deliverResult(Integer code, Callbacks callbacks) {
        // Code 0 goes to onTemplateAdded. Any other code, for example 3, goes to onFieldChanged
        // with that same number.
        if (code == 0) {
            callbacks.onTemplateAdded();
        } else {
            callbacks.onFieldChanged(code);
        }
    }

    /**
     * The code passed in is ignored; every call ends in onSaveRetry.
     */
    @Override
    public void notifyProgress(Integer code, Callbacks callbacks) {
        // A cancelled save: the editor stops waiting and may save again.
        callbacks.onSaveRetry();
    }

    public interface Callbacks {
        void onLoadStarted();

        void onTemplateAdded();

        /**
         * The save failed with the store's error code.
         */
        void onFieldChanged(int code);

        void onSaveRetry();
    }
}
