package unnamed

import android.text.InputFilter
import android.text.Spanned
import kotlin.math.min

/**
 * Limits an MM/YY entry to two digits on each side of the slash, with the month at most 12.
 */
class CardExpiryInputFilter : InputFilter {

	override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
		// Checks if the source is a deletion
		if (source.isEmpty()) return null

		val slashIndex = dest.indexOf('/')

		// a slash hasn't already been entered
		if (slashIndex < 0) return null

		// Example: dest "12/2" with nothing replaced gives a year length of 1, leaving room for 1,
		// so only the first source char is kept.
		if (dstart > slashIndex) { // the slash is already entered and the user is adding no. after the slash
			// this length logic is to handle the case of replacing a value.
			val currentYearLength = dest.subSequence(slashIndex + 1, dest.length).toString().length
			val changeInLength = dend - dstart
			val finalYearLength = currentYearLength - changeInLength
			val remainingYearInputLength = 2 - finalYearLength

			return source.subSequence(0, min(source.length, remainingYearInputLength))
		} else if (dstart <= slashIndex && dend <= slashIndex) {
			val currentMonthText = dest.subSequence(0, slashIndex).toString()
			val currentMonthLength = currentMonthText.length
			val changeInLength = dend - dstart
			val finalMonthLength = currentMonthLength - changeInLength
			val remainingMonthInputLength = 2 - finalMonthLength

			val insertText = source.subSequence(0, min(source.length, remainingMonthInputLength)).toString()

			// The month already has two digits, so the insertion is rejected.
			if (insertText.isEmpty()) return ""

			val newMonthText = StringBuilder().append(currentMonthText.substring(0, dstart)).append(insertText).append(currentMonthText.substring(dend)).toString()
			val newMonth = newMonthText.toIntOrNull() ?: 0

			// Example: pasting "35" into an empty month gives 35. The first digit alone gives 3,
			// so only "3" is kept.
			if (newMonth <= 12) {
				return insertText
			} else if (insertText.length > 1) {
				val monthText = StringBuilder().append(currentMonthText.substring(0, dstart)).append(insertText[0]).append(currentMonthText.substring(dend)).toString()
				val month = monthText.toIntOrNull() ?: 0
				if (month <= 12) {
					return insertText.subSequence(0, 1)
				}
			}

			return ""
		} else return null
	}
}
