/*
 * Combines a set of profile editors into one account editor. A screen registers its parts with add
 * and unregisters them with remove. Before saving, the composite asks all the parts for validity
 * and for changes. toProfile then builds the profile to save from a copy of the stored profile.
 * All of these read the profile that the account manager holds.
 */
package unnamed

import com.garnolor.android.common.model.MyHrsProfile

/**
 * The parts of the account editor together: the profile they make from the stored one, whether
 * any of them changed something, and whether all of their input is valid.
 */
class MyHrsAccountEditorComposite(private val myHrsAccountManager: MyHrsAccountManager) {

    /**
     * The list keeps the order in which editors were added, and toProfile applies them in that
     * order.
     */
    private val editors = mutableListOf<PersonalDetailsEditor>()

    fun add(editor: PersonalDetailsEditor) {
        // The contains check stops an editor from being added twice, so it is never applied or
        // validated twice.
        if (!editors.contains(editor)) {
            editors.add(editor)
        }
    }

    fun remove(editor: PersonalDetailsEditor) {
        editors.remove(editor)
    }

    /**
     * Saving needs the password of the logged-in account.
     */
    fun hasPassword(): Boolean = !myHrsAccountManager.password.isNullOrEmpty()

    /**
     * Every part checks its input, so all invalid fields are flagged at once.
     */
    fun isInputValid(): Boolean = editors.map { it.validate() }.all { it }

    val isDataChanged: Boolean
        get() {
            // When no profile is stored there is nothing to compare against, so this counts as
            // unchanged.
            val profile = myHrsAccountManager.profile ?: return false
            return editors.any { it.hasChanges(profile) }
        }

    /**
     * A copy of the stored profile with every part's values written into it.
     */
    fun toProfile(): MyHrsProfile {
        // Fails with an IllegalStateException when no profile is stored. The editors write into a
        // copy, so the stored profile stays unchanged until it is saved.
        val profile = checkNotNull(myHrsAccountManager.profile) { "No profile of a logged-in account" }.copy()
        // If two editors write the same field, the one added later wins.
        editors.forEach { it.applyToProfile(profile) }
        return profile
    }
}
