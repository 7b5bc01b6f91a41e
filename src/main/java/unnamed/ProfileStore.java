/*
 * Configuration setters paired with execute, cancel and clear. setCallback takes an Object, so
 * this interface doesn't check the callback's type.
 */
package unnamed;

import com.garnolor.android.common.corporate.dao.CorporateSetupData;

/**
 * Loads one part of the corporate profile for the setup data given and hands it to its callback.
 * The stamp of the profile's last update and the time of the last load are kept with the part.
 */
public interface ProfileStore {

    void setSetupData(CorporateSetupData setupData);

    void setLastProfileUpdate(String lastProfileUpdate);

    void setCallback(Object callback);

    void execute();

    /**
     * Drops the result of a load that is still running.
     */
    void cancel();

    /**
     * Forgets the stamps and the setup data.
     */
    void clear();
}
