/*
 * Performs the navigation steps of the account editing screens for the activity it was given.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.garnolor.android.settings.gdpr.GdprDetailsActivity

/**
 * Navigation of the account editing screens: back to the account, on to the tracking settings, or
 * the question whether to leave unsaved input.
 */
class MyHrsAccountEditorNavigator(private val activity: Activity) {

    fun navigateBack() {
        // The result is set before finish so that the caller receives RESULT_OK.
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    fun navigateToTracking() {
        activity.startActivity(Intent(activity, GdprDetailsActivity::class.java))
    }

    /**
     * The dialog that asks whether to leave with unsaved input; its buttons answer to the activity.
     */
    fun showExitDialog() {
        val request = EditAccountDialog(activity)
        // The activity must be a FragmentActivity, or this cast throws. The fragment tag comes
        // from the request, so the dialog can be found again by that tag.
        request.dialogBuilder.invoke().show((activity as FragmentActivity).supportFragmentManager, request.fragmentTag)
    }
}
