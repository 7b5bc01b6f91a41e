/*
 * Binds the personal details form to bindable properties: each field has a setter and a getter
 * annotated with the same view id and property name, so view edits are stored in a
 * BindableProperty and the getter reads them back. The error flags' delegates call
 * notifyPropertyChanged for their error property, and the error binders turn each flag into a
 * localized message or an empty string. The date of birth is parsed and formatted through the date
 * helper, a tap opens the date picker, and setDate stores the picked date.
 */
package unnamed

import com.garnolor.android.R
import unnamed.BindingAnnotations.ErrorBinding
import unnamed.BindingAnnotations.GroupSelected
import unnamed.BindingAnnotations.ListBinding
import unnamed.BindingAnnotations.ListSelectionBinding
import unnamed.BindingAnnotations.PropertyBinding
import java.util.Calendar

class PersonalDetailsBinder(
	viewModel: PersonalDetailsViewModel2,
	private val navigationHandler: DatePickerNavigator,
	private val dateOfBirthParser: DateFormatHelper) : PropertyBinder<PersonalDetailsViewModel2>(viewModel) {

	// Assigning it refreshes the title list binding
	var updateBindings: Unit by ChangeNotifyingProperty { notifyPropertyChanged("titleAdapter") }
	val titleIndex = BindableProperty<Int?>(this, null, arrayOf("titleIndex"))

	val firstName = BindableProperty<String?>(this, null, arrayOf("firstNameLiveData"))

	var firstNameError: Boolean by ChangeNotifyingProperty { notifyPropertyChanged("hasFirstNameError") }

	var lastNameError: Boolean by ChangeNotifyingProperty { notifyPropertyChanged("hasLastNameError") }

	var emailError: Boolean by ChangeNotifyingProperty { notifyPropertyChanged("hasEmailError") }

	val lastName = BindableProperty<String?>(this, null, arrayOf("lastName"))

	val email = BindableProperty<String?>(this, null, arrayOf("email"))

	val dateOfBirth = BindableProperty<Calendar?>(this, null, arrayOf("dateOfBirth"))

	@PropertyBinding(R.id.Account_Edit_Personal_DateOfBirth, property = "dateOfBirth")
	fun bindDateOfBirth(value: String) {
		dateOfBirth.value = dateOfBirthParser.parse(value)
	}

	@PropertyBinding(R.id.Account_Edit_Personal_DateOfBirth, property = "dateOfBirth")
	fun bindDateOfBirth(): String? = dateOfBirthParser.format(dateOfBirth.value)

	@GroupSelected(R.id.Account_Edit_Personal_DateOfBirth)
	fun bindDateOfBirthClick() {
		// When no date has been chosen yet, the picker opens at the current date from
		// Calendar.getInstance.
		navigationHandler.showDatePicker(dateOfBirth.value ?: Calendar.getInstance())
	}

	@PropertyBinding(R.id.Account_Edit_Personal_FirstName, property = "firstNameLiveData")
	fun bindFirstName(value: String) {
		firstName.value = value
	}

	@PropertyBinding(R.id.Account_Edit_Personal_FirstName, property = "firstNameLiveData")
	fun bindFirstName(): String? = firstName.value

	/**
	 * Returns an empty string, not null, when the flag is false; this is read again when the
	 * firstNameError delegate notifies hasFirstNameError.
	 */
	@ErrorBinding(2131296900, property = "hasFirstNameError")
	fun bindFirstNameError(): String = if (firstNameError) {
		context.getString(R.string.General_Error_FirstName)
	} else {
		""
	}

	@PropertyBinding(R.id.Account_Edit_Personal_LastName, property = "lastName")
	fun bindLastName(value: String) {
		lastName.value = value
	}

	@PropertyBinding(R.id.Account_Edit_Personal_LastName, property = "lastName")
	fun bindLastName(): String? = lastName.value

	@ErrorBinding(2131297120, property = "hasLastNameError")
	fun bindLastNameError(): String = if (lastNameError) {
		context.getString(R.string.General_Error_LastName)
	} else {
		""
	}

	@PropertyBinding(R.id.Account_Edit_Personal_Email, property = "email")
	fun bindEmail(value: String) {
		email.value = value
	}

	@PropertyBinding(R.id.Account_Edit_Personal_Email, property = "email")
	fun bindEmail(): String? = email.value

	@ErrorBinding(2131296838, property = "hasEmailError")
	fun bindEmailError(): String = if (emailError) {
		context.getString(R.string.Reservation_Error_Email)
	} else {
		""
	}

	/**
	 * The list order is the meaning of titleIndex: positions 0, 1 and 2 are Unknown, Mr and Ms, so
	 * a stored 2 selects Ms.
	 */
	@ListBinding(R.id.Account_Edit_Personal_Title, property = "titleAdapter")
	fun bindAdapter(): List<String> = listOf(
			context.getString(R.string.MyHRS_Account_Edit_Personal_Details_Title_Unknown),
			context.getString(R.string.MyHRS_Account_Edit_Personal_Details_Title_Mr),
			context.getString(R.string.MyHRS_Account_Edit_Personal_Details_Title_Ms))

	/**
	 * Only the index half of the pair is kept and the selected text is ignored; a null index is
	 * stored as null.
	 */
	@ListSelectionBinding(R.id.Account_Edit_Personal_Title, property = "titleIndex")
	fun bindTitleIndex(value: Pair3<Int?, String>) {
		titleIndex.value = value.first
	}

	@ListSelectionBinding(R.id.Account_Edit_Personal_Title, property = "titleIndex")
	fun bindTitleIndex(): Int? = titleIndex.value

	fun setDate(year: Int, month: Int, day: Int) {
		// Calendar.MONTH is zero-based, so month runs from 0 to 11 (0 is January), and the time of
		// day is left at the current time. Unlike the view setters, this uses
		// setValueAndNotifyBinder, so the binder is told of the change.
		dateOfBirth.setValueAndNotifyBinder(Calendar.getInstance().apply {
			set(Calendar.YEAR, year)
			set(Calendar.MONTH, month)
			set(Calendar.DAY_OF_MONTH, day)
		})
	}
}
