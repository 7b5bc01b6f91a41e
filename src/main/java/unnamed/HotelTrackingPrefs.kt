/*
 * Keeps three hotel screen tracking values in SharedPreferences. Each property is read once at
 * construction and falls back to UNSPECIFIED when nothing is stored. Every assignment updates the
 * in-memory field and then writes the value with apply. resetAll and the setter helpers all assign
 * through these properties, so each of their changes is also written.
 */
package unnamed

import android.content.SharedPreferences
import com.garnolor.android.common.tracking.gtm.HotelDetailsScreenOrigin
import com.garnolor.android.common.tracking.gtm.HotelListScreenOrigin
import com.garnolor.android.common.tracking.gtm.HotelListScreenType

class HotelTrackingPrefs(private val prefs: SharedPreferences) {

    companion object {
        private const val HOTEL_LIST_ORIGIN_KEY = "HOTEL_LIST_ORIGIN_KEY"
        private const val HOTEL_LIST_TYPE_KEY = "HOTEL_LIST_TYPE_KEY"
        private const val HOTEL_DETAILS_ORIGIN_KEY = "HOTEL_DETAILS_ORIGIN_KEY"

        /**
         * Returns a hotel tracking prefs object.
         */
        @JvmStatic
        fun create(prefs: SharedPreferences): HotelTrackingPrefs = HotelTrackingPrefs(prefs)
    }

    /**
     * The lambda turns the stored string back into a constant with valueOf, so what is stored is
     * tied to the enum constant names.
     */
    var listOrigin: HotelListScreenOrigin = prefs.get(HOTEL_LIST_ORIGIN_KEY, HotelListScreenOrigin.UNSPECIFIED) { HotelListScreenOrigin.valueOf(it) }
        get
        set(value) {
            field = value
            // The field is set before the write, so the getter returns the new value without
            // reading prefs again.
            prefs.edit().put(HOTEL_LIST_ORIGIN_KEY, value).apply()
        }

    var listType: HotelListScreenType = prefs.get(HOTEL_LIST_TYPE_KEY, HotelListScreenType.UNSPECIFIED) { HotelListScreenType.valueOf(it) }
        get
        set(value) {
            field = value
            prefs.edit().put(HOTEL_LIST_TYPE_KEY, value).apply()
        }

    var detailsOrigin: HotelDetailsScreenOrigin = prefs.get(HOTEL_DETAILS_ORIGIN_KEY, HotelDetailsScreenOrigin.UNSPECIFIED) { HotelDetailsScreenOrigin.valueOf(it) }
        get
        set(value) {
            field = value
            prefs.edit().put(HOTEL_DETAILS_ORIGIN_KEY, value).apply()
        }

    /**
     * Each assignment goes through its own setter, so this applies three separate edits, one per
     * key.
     */
    fun resetAll() {
        listOrigin = HotelListScreenOrigin.UNSPECIFIED
        detailsOrigin = HotelDetailsScreenOrigin.UNSPECIFIED
        listType = HotelListScreenType.UNSPECIFIED
    }

    fun clear() = resetAll()

    fun setOrigin(origin: HotelDetailsScreenOrigin) {
        detailsOrigin = origin
    }

    fun setScreenOrigin(origin: HotelListScreenOrigin) {
        listOrigin = origin
    }

    fun setHotelListOrigin(origin: HotelListScreenOrigin) {
        listOrigin = origin
    }
}
