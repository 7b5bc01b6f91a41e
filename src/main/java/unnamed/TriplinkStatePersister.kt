/*
 * Stores one boolean through PreferencesHelper under a fixed key. Reading it before anything is
 * stored gives true, so syncing is on by default, and persistSyncReservationEnabled overwrites the
 * stored value.
 */
package unnamed

import android.content.Context

/**
 * Keeps the user's choice whether a booking is also synchronised to Concur, so the Concur
 * section starts with it the next time.
 */
class TriplinkStatePersister(context: Context) {

    private val preferences = PreferencesHelper(context)

    val isSyncReservationEnabled: Boolean
        get() = preferences.getBoolean(KEY_SYNC_RESERVATION, true)

    fun persistSyncReservationEnabled(isSyncReservationEnabled: Boolean) {
        preferences.putBoolean(KEY_SYNC_RESERVATION, isSyncReservationEnabled)
    }

    companion object {
        private const val KEY_SYNC_RESERVATION = "triplink_sync_reservation_enabled"
    }
}
