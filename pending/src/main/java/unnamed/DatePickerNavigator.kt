package unnamed

import java.util.Calendar

/**
 * Opens the date picker of a form at the given date.
 */
interface DatePickerNavigator {
    fun showDatePicker(date: Calendar)
}
