/*
 * Runs the app's lifecycle callbacks only outside the process that A4S.isInAccengageProcess
 * reports. onCreate forwards to the MultiDexApplication parent whenever that check passes.
 * onLowMemory, onTerminate and onConfigurationChanged also need isSafeToRun, so a rooted device or
 * a tracking-dedicated process still gets the parent onCreate but not these three callbacks.
 * configureClient leaves the OkHttp builder unchanged.
 */
package com.garnolor.android;

import android.content.res.Configuration;

import androidx.multidex.MultiDexApplication;

import com.ad4screen.sdk.A4S;

import okhttp3.OkHttpClient;

import unnamed.AppLogger;
import unnamed.OkHttpConfigurer;
import unnamed.RootDetection;
import unnamed.TrackingManager;

public class HRSAppImpl extends MultiDexApplication implements OkHttpConfigurer {

    @Override
    public void onCreate() {
        // Returning before super.onCreate means none of the parent's startup runs in that process.
        if (A4S.isInAccengageProcess(this)) {
            return;
        }
        super.onCreate();
        AppLogger.log("[HRSAppImpl.onCreate] is called");
    }

    @Override
    public void configureClient(OkHttpClient.Builder clientBuilder) {
        // No additional client configuration.
    }

    @Override
    public void onLowMemory() {
        if (A4S.isInAccengageProcess(this)) {
            return;
        }
        if (isSafeToRun()) {
            super.onLowMemory();
        }
    }

    @Override
    public void onTerminate() {
        if (A4S.isInAccengageProcess(this)) {
            return;
        }
        if (isSafeToRun()) {
            super.onTerminate();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (A4S.isInAccengageProcess(this)) {
            return;
        }
        if (isSafeToRun()) {
            super.onConfigurationChanged(newConfig);
        }
    }


    /**
     * Checks for root first and returns false on a rooted device without asking TrackingManager;
     * otherwise it returns false when TrackingManager reports a dedicated process.
     */
    public boolean isSafeToRun() {
        if (RootDetection.instance.check(this).isRooted()) {
            return false;
        }

        return !TrackingManager.getInstance().isRunningInDedicatedProcess(this);
    }

}
