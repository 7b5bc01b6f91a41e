package unnamed

import com.garnolor.android.common.model.MyHrsProfile

/**
 * One part of the account editor: it checks its input, tells whether it differs from a profile and
 * writes its values into a profile.
 */
interface PersonalDetailsEditor {

    fun applyToProfile(profile: MyHrsProfile)

    fun hasChanges(profile: MyHrsProfile): Boolean

    fun validate(): Boolean = true
}
