package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * Stores the alarm list under a fixed key in the store named by this string.
 */
public class AlarmModule extends PersistentStore {

    public AlarmModule(Context context) {
        super(context, "com.ad4screen.sdk.service.modules.inapp.Alarm");
    }

    @Override
    public boolean migrate(int event, JSONObject data) {
        // No migration is handled; every event returns false.
        return false;
    }

    /**
     * @return The version code of the module
     */
    @Override
    public int getVersion() {
        return 4;
    }

    /**
     * Save alarms
     * @param alarms the alarms to store
     */
    public void saveAlarms(AlarmList alarms) {
        save("com.ad4screen.Alarms", alarms);
    }

    /**
     * Load alarms
     * @return the stored alarms
     */
    public AlarmList loadAlarms() {
        // A new empty AlarmList is passed as the fallback value.
        return load("com.ad4screen.Alarms", new AlarmList());
    }
}
