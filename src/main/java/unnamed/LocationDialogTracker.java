/*
 * Sends click-element tracking events for the location-unavailable dialog, each built by
 * BookingTrackingHelper.addClickInfo on a fresh Bundle with the same element name, a position and
 * an action label.
 */
package unnamed;

import android.os.Bundle;

import com.garnolor.android.common.tracking.TrackingConstants;

/**
 * Tracks the dialog that says the current location is not available: shown, cancelled, or left
 * for the location settings.
 */
public class LocationDialogTracker {
    public final TrackingManager trackingManager;

    public LocationDialogTracker(TrackingManager trackingManager) {
        this.trackingManager = trackingManager;
    }

    /**
     * Showing the dialog is also tracked as a click event, at position 0.
     */
    public void trackDialogShown() {
        trackingManager.trackEvent(TrackingConstants.Event.CLICK_ELEMENT,
                BookingTrackingHelper.addClickInfo(new Bundle(), "Location not available", 0, "Dialog shown"));
    }

    public void trackCancelled() {
        trackingManager.trackEvent(TrackingConstants.Event.CLICK_ELEMENT,
                BookingTrackingHelper.addClickInfo(new Bundle(), "Location not available", 1, "Cancel"));
    }

    /**
     * Unlike the fixed positions 0 and 1 above, the caller supplies the position for the settings
     * action.
     */
    public void trackSettingsOpened(int position) {
        trackingManager.trackEvent(TrackingConstants.Event.CLICK_ELEMENT,
                BookingTrackingHelper.addClickInfo(new Bundle(), "Location not available", position, "Settings"));
    }
}
