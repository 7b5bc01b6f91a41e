/*
 * Acts only on the boot-completed action and ignores a null intent or any other action. It
 * schedules with the application context, and schedule skips a daily job that is still pending.
 */
package com.garnolor.android.common.location.geofencing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Schedules the geofence job again after the device has booted, since scheduled jobs don't
 * survive a reboot.
 */
public class BootCompletedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            GeofenceManagerJobService.schedule(context.getApplicationContext());
        }
    }
}
