/*
 * Records a device profile update when run: the update is appended to a static, process-wide list
 * instead of being sent anywhere. Tasks may run on any thread, so each append locks that list.
 */
package unnamed;

import android.content.Context;

import com.ad4screen.sdk.Log;
import com.ad4screen.sdk.service.modules.profile.DeviceInformation;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends the device's profile updates. Nothing goes over the network: they are kept in memory in
 * the order they came.
 */
public class SendDeviceInfoTask implements Runnable {

    /**
     * getTimestamps-style readers of this list should hold its lock as run() does, since ArrayList
     * has no locking of its own.
     */
    public static final List<DeviceInformation> sent = new ArrayList<>();

    public final Context context;
    public final DeviceInformation deviceInformation;

    public SendDeviceInfoTask(Context context, DeviceInformation deviceInformation) {
        this.context = context;
        this.deviceInformation = deviceInformation;
    }

    @Override
    public void run() {
        // A task built without an update does nothing and logs nothing.
        if (deviceInformation == null) {
            return;
        }
        synchronized (sent) {
            sent.add(deviceInformation);
        }
        // Logs only the keys of the update's map, after the lock is released.
        Log.debug("DeviceInfo|Profile update kept: " + deviceInformation.getUdiMap().keySet());
    }
}
