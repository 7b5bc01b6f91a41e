/*
 * Turns the steps of the permission flow into tracking events through two helpers. trackView sends
 * an element-view event with position 0 and action "view". trackClick sends a click-element event
 * with the caller's position and action. Each public method fixes the element name, position and
 * action for one step.
 */
package unnamed;

import android.os.Bundle;

import com.garnolor.android.common.tracking.TrackingConstants;

/**
 * Tracks how the search mask asks for the location permission: the dialogs it shows (element
 * views) and what the user did (element clicks), as GroupTravelContactFragment tracks its banner.
 */
public class LocationPermissionTracker {

    /**
     * Element names passed to addClickInfo; the permission request and each dialog have their own
     * name.
     */
    public static final String PERMISSION = "location permission";
    public static final String HINT_DIALOG = "location permission hint dialog";
    public static final String DENIED_DIALOG = "location permission denied dialog";
    public static final String ERROR_DIALOG = "location detection error dialog";

    public final TrackingManager trackingManager;

    public LocationPermissionTracker(TrackingManager trackingManager) {
        this.trackingManager = trackingManager;
    }

    public final void trackView(String element) {
        // Every view event uses position 0 and the action "view", so view events differ only by
        // element.
        trackingManager.trackEvent(TrackingConstants.Event.APP_ELEMENT_VIEW, BookingTrackingHelper.addClickInfo(new Bundle(), element, 0, "view"));
    }

    public final void trackClick(String element, int position, String action) {
        trackingManager.trackEvent(TrackingConstants.Event.CLICK_ELEMENT, BookingTrackingHelper.addClickInfo(new Bundle(), element, position, action));
    }

    /**
     * Permission positions follow the flow: 0 requested, 1 granted, 2 denied.
     */
    public void trackPermissionRequested() {
        trackClick(PERMISSION, 0, "requested");
    }

    public void trackPermissionGranted() {
        trackClick(PERMISSION, 1, "granted");
    }

    public void trackPermissionDenied() {
        trackClick(PERMISSION, 2, "denied");
    }

    public void trackHintDialogShown() {
        trackView(HINT_DIALOG);
    }

    public void trackHintDialogConfirmed() {
        trackClick(HINT_DIALOG, 1, "ok");
    }

    public void trackDeniedDialogShown() {
        trackView(DENIED_DIALOG);
    }

    /**
     * In the dialogs, position 1 is the confirming or settings action and position 2 the cancel.
     */
    public void trackDeniedDialogSettingsClicked() {
        trackClick(DENIED_DIALOG, 1, "settings");
    }

    public void trackDeniedDialogCancelled() {
        trackClick(DENIED_DIALOG, 2, "cancel");
    }

    public void trackLocationErrorDialogShown() {
        trackView(ERROR_DIALOG);
    }

    public void trackLocationErrorSettingsClicked() {
        trackClick(ERROR_DIALOG, 1, "settings");
    }
}
