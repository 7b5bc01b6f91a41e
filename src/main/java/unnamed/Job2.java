/*
 * Pairs an action with a service handle and forwards the action to the service unless
 * trackingDisabled is set. Profile data and device information arrive through synchronized setters
 * and are stored. A static helper reads the shared id on a given executor and reports it to a
 * callback.
 */
package unnamed;

import android.os.Bundle;

import com.ad4screen.sdk.A4S;
import com.ad4screen.sdk.A4SService;
import com.ad4screen.sdk.service.modules.profile.DeviceInformation;

import java.util.concurrent.Executor;

/**
 * A job of the service: an action run on the service's worker thread unless tracking is
 * disabled; it keeps the profile data it is handed.
 */
public class Job2 {
    public final A4SService.a service;
    public final Runnable action;
    public boolean trackingDisabled;
    public Bundle profile;
    public DeviceInformation deviceInformation;

    public Job2(A4SService.a service, Runnable action) {
        this.service = service;
        this.action = action;
    }

    /** Hands the device's vendor id to the callback on the executor. */
    public static void execute(final A4S.Callback<String> callback, Executor executor) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The id is read on the executor's thread, not the caller's, and is reported on
                // that same thread.
                callback.onResult(SharedIdStore.getSharedId());
            }
        });
    }

    public static Runnable getAction(Job2 job) {
        return job.action;
    }

    public static A4SService.a getService(Job2 job) {
        return job.service;
    }

    public static boolean isTrackingDisabled(Job2 job) {
        return job.trackingDisabled;
    }

    /** Runs the action on the service's worker thread. */
    public void execute() {
        // While trackingDisabled is true the action is dropped, not kept for later; nothing in
        // this class sets the flag.
        if (!trackingDisabled) {
            service.a(action);
        }
    }

    public synchronized void onProfileBundle(Bundle bundle) {
        this.profile = bundle;
    }

    public synchronized void onDeviceInformation(DeviceInformation information) {
        this.deviceInformation = information;
    }
}
