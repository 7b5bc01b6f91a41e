/*
 * Implements applyToProfile so that it calls applyTo only while isEnabled is true; implementers
 * supply just those two members.
 */
package unnamed

import com.garnolor.android.common.model.MyHrsProfile

/**
 * A part of the account editor that can be switched off; it writes its fields with applyTo.
 */
interface ProfileFieldUpdater : PersonalDetailsEditor {

    val isEnabled: Boolean

    fun applyTo(profile: MyHrsProfile)

    override fun applyToProfile(profile: MyHrsProfile) {
        if (isEnabled) {
            applyTo(profile)
        }
    }
}
