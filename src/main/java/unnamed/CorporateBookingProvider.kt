/*
 * Reads booking values from the corporate configuration and falls back to the given defaults when
 * it does not apply. It does not apply when the user is not logged in, a login is required, or the
 * configuration or value is missing. Each property is computed again on every read through
 * valueOrCorporate.
 */
package unnamed

import com.garnolor.android.common.corporate.dao.CorporateClientBookingConfiguration
import com.garnolor.android.common.soapcore.baseclasses.HRSReasons

class CorporateBookingProvider(private val corporateDataProvider: CorporateProfileManager) {

    val hrsReasons: HRSReasons
        get() = valueOrCorporate(HRSReasons()) { configuration -> configuration.hrsReasons }

    val bookingNote: String
        get() = valueOrCorporate("") { configuration -> configuration.bookingNote }

    /**
     * Unlike the other properties, this ignores isLoginRequired, and it is false when no
     * configuration is found.
     */
    val isCorporateEnabled: Boolean
        get() = corporateDataProvider.isLoggedIn && CorporateConfigHelper.getBookingConfiguration(corporateDataProvider)?.isEnabled ?: false

    val isCorporateFlagSet: Boolean
        get() = valueOrCorporate(false) { configuration -> configuration.isCorporateFlagSet }

    // Returns the value taken from the corporate configuration when it applies, otherwise the default value.
    fun <T> valueOrCorporate(defaultValue: T, onCorporateEnabled: (config: CorporateClientBookingConfiguration) -> T?): T {
        var newValue = defaultValue

        if (corporateDataProvider.isLoggedIn && !corporateDataProvider.isLoginRequired) {
            // A null result from onCorporateEnabled keeps the default; for example, a null
            // bookingNote yields an empty string.
            CorporateConfigHelper.getBookingConfiguration(corporateDataProvider)?.let(onCorporateEnabled)?.let { newValue = it }
        }

        return newValue
    }

}
