/*
 * Sends two kinds of tracking through TrackingManager: a profile page view and an account-save
 * event.
 */
package unnamed

import com.garnolor.android.common.tracking.TrackingConstants

/**
 * Tracks the account editing screens: trackSave when a screen is shown, trackSaveSuccess when its
 * changes were saved.
 */
class AccountEditTracker(private val trackingManager: TrackingManager) {

    /**
     * Records a page view, not an event, so calling it on every showing of the screen counts
     * visits.
     */
    fun trackSave() {
        trackingManager.trackPageView(TrackingConstants.PageViewEvent.MYHRS_PROFILE)
    }

    fun trackSaveSuccess() {
        trackingManager.trackEvent(TrackingConstants.Event.ACCOUNT_EDIT_SAVE)
    }
}
