/*
 * Holds editable personal-detail fields, each derived from the profile in the shared
 * MyHrsAccountEditorViewModel, together with an error flag for each required field. It adds itself
 * to the shared model's composite on creation and removes itself in a(). Titles are held as Title
 * ordinals and turned back into codes when written to a profile.
 */
package unnamed

import android.util.Patterns
import com.garnolor.android.common.model.MyHrsProfile
import com.garnolor.android.common.util.PersonTitleUtils
import java.util.Calendar

class PersonalDetailsViewModel2(private val sharedPersonalDetailsViewModel: MyHrsAccountEditorViewModel, private val dateOfBirthParser: DateFormatHelper) : Ti(), PersonalDetailsEditor {
    /**
     * Holds the ordinal of the Title constant that PersonTitleUtils.fromCode returns;
     * titleToString reverses this. A null profile is passed through as fromCode(null).
     */
    val title: Gi<Int?> = LiveDataUtils.mapToMutable(sharedPersonalDetailsViewModel.profile,
        { profile -> PersonTitleUtils.fromCode(if (profile != null) profile.title else null).ordinal }
    )
    val firstName: Gi<String?> = LiveDataUtils.mapToMutable(sharedPersonalDetailsViewModel.profile,
        { profile -> if (profile != null) profile.firstName else null }
    )
    val lastName: Gi<String?> = LiveDataUtils.mapToMutable(sharedPersonalDetailsViewModel.profile,
        { profile -> if (profile != null) profile.lastName else null }
    )
    val email: Gi<String?> = LiveDataUtils.mapToMutable(sharedPersonalDetailsViewModel.profile,
        { profile -> if (profile != null) profile.email else null }
    )
    val dateOfBirth: Gi<Calendar?> = LiveDataUtils.mapToMutable(sharedPersonalDetailsViewModel.profile,
        { profile -> BirthDateFormatter.parseDate(if (profile != null) profile.dateOfBirth else null) }
    )
    /**
     * Each flag is mapped from its field to false, so it holds false until validate sets it.
     */
    val firstNameError: Gi<Boolean?> = LiveDataUtils.mapToMutable(firstName, { false })
    val lastNameError: Gi<Boolean?> = LiveDataUtils.mapToMutable(lastName, { false })
    val emailError: Gi<Boolean?> = LiveDataUtils.mapToMutable(email, { false })

    init {
        sharedPersonalDetailsViewModel.composite.add(this)
    }

    @Override
    public override fun a() {
        super.a()
        sharedPersonalDetailsViewModel.composite.remove(this)
    }

    @Override
    override fun applyToProfile(profile: MyHrsProfile) {
        // A null title falls back to ordinal 0, which is the first Title constant.
        profile.setTitle(this.titleToString(this.title.getValue() ?: 0))
        profile.setFirstName(this.firstName.getValue())
        profile.setLastName(this.lastName.getValue())
        profile.setEmail(this.email.getValue())
        profile.setDateOfBirth(BirthDateFormatter.formatDate(this.dateOfBirth.getValue()))
    }

    @Override
    override fun validate(): Boolean {
        // All three flags are set before returning, so every invalid field is marked at once
        // rather than stopping at the first one. An empty or null email is an error, and so is any
        // value that Patterns.EMAIL_ADDRESS rejects.
        var isInvalid: Boolean = this.firstName.getValue().isNullOrEmpty()
        this.firstNameError.setValue(isInvalid)
        isInvalid = this.lastName.getValue().isNullOrEmpty()
        this.lastNameError.setValue(isInvalid)
        isInvalid = (this.email.getValue().isNullOrEmpty()
                || !Patterns.EMAIL_ADDRESS.matcher(this.email.getValue()).matches())
        this.emailError.setValue(isInvalid)
        return (this.firstNameError.getValue() == false
                && this.lastNameError.getValue() == false
                && this.emailError.getValue() == false)
    }

    @Override
    override fun hasChanges(profile: MyHrsProfile): Boolean {
        // Returns true as soon as any field differs from the stored profile. The title is compared
        // as its code and the date through isDateOfBirthChanged.
        return (!StringUtils.equals(profile.getTitle(), this.titleToString(this.title.getValue()))
                || !StringUtils.equals(profile.getFirstName(), this.firstName.getValue())
                || !StringUtils.equals(profile.getLastName(), this.lastName.getValue())
                || this.isDateOfBirthChanged(profile)
                || !StringUtils.equals(profile.getEmail(), this.email.getValue()))
    }

    fun titleToString(title: Int?): String? {
        var code: String? = null
        if (title != null) {
            // title must be a valid Title ordinal; values().get throws for any index out of range.
            code = PersonTitleUtils.toCode(PersonTitleUtils.Title.values().get(title))
        }

        return code
    }

    fun isDateOfBirthChanged(profile: MyHrsProfile): Boolean {
        val storedDate: Calendar? = BirthDateFormatter.parseDate(profile.getDateOfBirth())
        val currentDate: Calendar? = this.dateOfBirth.getValue()
        // When both dates are present, they are compared by their dateOfBirthParser format,
        // ignoring case, so differences the format does not show are not counted. Otherwise it
        // counts as a change unless both dates are null.
        return if (((storedDate != null) && (currentDate != null))) !dateOfBirthParser
            .format(currentDate).equals(dateOfBirthParser.format(storedDate), ignoreCase = true) else storedDate != currentDate
    }
}
