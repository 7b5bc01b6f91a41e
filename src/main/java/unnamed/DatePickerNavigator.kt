/*
 * Each call shows a new picker through the inherited router, with the fragment given at
 * construction as its target.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.garnolor.android.myhrs.account.personaldetails.privatedetails.PrivateDetailsFragment
import java.util.Calendar

/**
 * Opens the date picker of a form at the given date; the picked date goes to the form's fragment.
 */
class DatePickerNavigator(private val fragment: Fragment) : RouterHolder() {

    fun showDatePicker(date: Calendar) = router.show(PrivateDetailsFragment.CalendarDatePicker(date, targetFragment = fragment))
}
