/*
 * Binds the private address and three phone numbers of the shared profile to editable LiveData
 * fields and copies them back into a profile. Each instance adds itself to the shared view model's
 * composite on creation and removes itself in onCleared, so the composite can reach its applyTo,
 * hasChanges and isEnabled. The fields are derived from the shared profile through mapToMutable,
 * and applyTo and hasChanges read their current values.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.garnolor.android.common.model.MyHrsProfile
import com.garnolor.android.common.widget.PhoneModel

/**
 * Exposes the editable private address of the shared profile (street, postal code, city, country and
 * the phone, mobile and fax numbers) and writes it back into a profile.
 */
class ProfileFieldBinder(private val sharedPersonalDetailsViewModel: SharedPersonalDetailsViewModel) : ViewModel(), ProfileFieldUpdater {
    /**
     * Registration happens on construction and is undone in onCleared, so the composite holds this
     * instance only while it is alive.
     */
    init {
        sharedPersonalDetailsViewModel.composite.add(this)
    }

    val streetField: MutableLiveData<String?> = sharedPersonalDetailsViewModel.profile.mapToMutable { it?.street }

    val zipCodeField: MutableLiveData<String?> = sharedPersonalDetailsViewModel.profile.mapToMutable { it?.postalCode }

    val cityField: MutableLiveData<String?> = sharedPersonalDetailsViewModel.profile.mapToMutable { it?.city }

    val countryField: MutableLiveData<String?> = sharedPersonalDetailsViewModel.profile.mapToMutable { it?.iso3Country }

    val mainPhoneModel: MutableLiveData<PhoneModel?> = sharedPersonalDetailsViewModel.profile.mapToMutable { PhoneModel(it?.mainPhoneNumber, it?.mainPhoneCountryCode) }

    val mobilePhoneModel: MutableLiveData<PhoneModel?> = sharedPersonalDetailsViewModel.profile.mapToMutable { PhoneModel(it?.mobilePhoneNumber, it?.mobilePhoneCountryCode) }

    val businessPhoneModel: MutableLiveData<PhoneModel?> = sharedPersonalDetailsViewModel.profile.mapToMutable { PhoneModel(it?.businessPhoneNumber, it?.businessPhoneCountryCode) }

    override fun applyTo(profile: MyHrsProfile) {
        profile.street = streetField.value
        profile.postalCode = zipCodeField.value
        profile.city = cityField.value
        profile.iso3Country = countryField.value

        // A phone is written only when the profile already has a number or the model has one, so
        // two empty sides leave the stored country code untouched; a filled profile number with an
        // empty model clears the number and takes the model's country code.
        mainPhoneModel.value.let { model ->
            val isMainNumberEmpty = CommonUtils.isEmptyText(profile.mainPhoneNumber)
            if (!isMainNumberEmpty || !CommonUtils.isEmptyText(model?.number)) {
                profile.mainPhoneNumber = model?.number
                profile.mainPhoneCountryCode = model?.countryCode
            }
        }
        mobilePhoneModel.value.let { model ->
            if (!CommonUtils.isEmptyText(profile.mobilePhoneNumber) || !CommonUtils.isEmptyText(model?.number)) {
                profile.mobilePhoneNumber = model?.number
                profile.mobilePhoneCountryCode = model?.countryCode
            }
        }
        businessPhoneModel.value.let { model ->
            if (!CommonUtils.isEmptyText(profile.businessPhoneNumber) || !CommonUtils.isEmptyText(model?.number)) {
                profile.businessPhoneNumber = model?.number
                profile.businessPhoneCountryCode = model?.countryCode
            }
        }
    }

    /**
     * Any single differing field makes the profile count as changed; the or-chain stops at the
     * first difference.
     */
    override fun hasChanges(profile: MyHrsProfile): Boolean =
        !CommonUtils.bothEmptyOrEqual(profile.city, cityField.value) ||
                !CommonUtils.bothEmptyOrEqual(profile.street, streetField.value) ||
                !CommonUtils.bothEmptyOrEqual(profile.postalCode, zipCodeField.value) ||
                !CommonUtils.bothEmptyOrEqual(profile.iso3Country, countryField.value) ||
                hasPhoneChanged(profile.mainPhoneNumber, profile.mainPhoneCountryCode, mainPhoneModel.value) ||
                hasPhoneChanged(profile.mobilePhoneNumber, profile.mobilePhoneCountryCode, mobilePhoneModel.value) ||
                hasPhoneChanged(profile.businessPhoneNumber, profile.businessPhoneCountryCode, businessPhoneModel.value)

    override val isEnabled: Boolean
        get() = true

    override fun onCleared() {
        super.onCleared()
        sharedPersonalDetailsViewModel.composite.remove(this)
    }

    /**
     * A side counts as filled only when both its number and country code are non-empty. With both
     * sides filled, numbers and codes are compared; otherwise a change is reported only when
     * exactly one side is filled, e.g. profile 123/49 against a model with number 123 and no code
     * gives true, while profile 123 with no code against an empty model gives false.
     */
    private fun hasPhoneChanged(other: String?, base: String?, current: PhoneModel?): Boolean {
        val inputFilled = !other.isNullOrEmpty() && !base.isNullOrEmpty()
        val modelFilled = current?.number?.isNotEmpty() ?: false && current?.countryCode?.isNotEmpty() ?: false
        return if (inputFilled && modelFilled) {
            !CommonUtils.bothEmptyOrEqual(other, current?.number) || !CommonUtils.bothEmptyOrEqual(base, current?.countryCode)
        } else {
            inputFilled.xor(modelFilled)
        }
    }

}
