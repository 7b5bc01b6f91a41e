// Stand-in for the Adjust SDK's com.adjust.sdk.AdjustInstance (its artifact lacks a member the code calls, Adjust.disableSigning): an attribution service with no Adjust server here; it keeps the events it is given.
package com.adjust.sdk;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracked events are only kept in a list and never sent, and getAdid and getAttribution always
 * give null, unlike Adjust, which returns them once its server has answered.
 */
public class AdjustInstance {
    private final List<AdjustEvent> trackedEvents = new ArrayList<>();
    private AdjustConfig config;
    private boolean enabled = true;
    private boolean resumed;
    private boolean signing = true;
    private Uri lastDeeplink;

    synchronized void onCreate(AdjustConfig config) {
        if (this.config != null || config == null || !config.isValid()) {
            return;
        }
        this.config = config;
    }

    synchronized void trackEvent(AdjustEvent event) {
        if (config != null && enabled && event != null && event.eventToken != null) {
            trackedEvents.add(event);
        }
    }

    synchronized void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    synchronized void onResume() {
        resumed = true;
    }

    synchronized void onPause() {
        resumed = false;
    }

    synchronized void appWillOpenUrl(Uri url) {
        lastDeeplink = url;
    }

    synchronized void disableSigning() {
        signing = false;
    }

    /**
     * The device's Adjust id, which only the Adjust server hands out: none here.
     */
    public String getAdid() {
        return null;
    }

    /**
     * The install's attribution, which only the Adjust server tells: none here.
     */
    public AdjustAttribution getAttribution() {
        return null;
    }
}
