package unnamed

import android.app.Activity
import android.content.Intent
import com.garnolor.android.settings.gdpr.GdprDetailsActivity

/**
 * Navigation of the account editing screens: back to the account, or on to the tracking settings.
 */
class MyHrsAccountEditorNavigator(private val activity: Activity) {

    fun navigateBack() {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    fun navigateToTracking() {
        activity.startActivity(Intent(activity, GdprDetailsActivity::class.java))
    }
}
