/*
 * Fills the credit-card type spinner with a prompt entry followed by the localized type labels,
 * and builds a parallel array of API values that has null at index 0, so the same position means
 * the same card type in both arrays. Both arrays are bound to the presentation model's "ccType"
 * property in each direction. translateCardType maps a shown label to its API value by that shared
 * position, and indexOfCardType maps an API value back to a spinner position. The presentation
 * model gets this fragment through setCallback and asks it whether a card number is required.
 */
package com.garnolor.android.myhrs.myprofiles.editprofiles.payment

import android.view.View
import android.widget.ArrayAdapter
import android.widget.Spinner
import com.garnolor.android.R
import javax.inject.Inject
import unnamed.CardTypeSpinnerCallback
import unnamed.CardTypeValueCallback
import unnamed.BaseViewModelFragment2
import unnamed.ProfileNameChecker

import unnamed.ViewBindings
class PaymentDetailsFragment : BaseViewModelFragment2<PaymentDetailsPresentationModel>(),
    PaymentDetailsPresentationModel.CreditCardRequirement {
    @Inject
    lateinit var profileNameChecker: ProfileNameChecker


    /**
     * The answer comes only from profileNameChecker.validate(); the presentation model reaches it
     * through the CreditCardRequirement callback registered in bindPresentationModel.
     */
    override fun isCardNumberRequired(): Boolean {
        return profileNameChecker.validate()
    }

    override fun createPresentationModel(): PaymentDetailsPresentationModel {
        return PaymentDetailsPresentationModel()
    }

    override fun bindPresentationModel(view: View, bindingRegistry: ViewBindings.BindingRegistry) {
        super.bindPresentationModel(view, bindingRegistry)
        presentationModel.setOnPropertyChangedListener(bindingRegistry)
        presentationModel.setCallback(this)
        setupCreditCardSpinners(view, bindingRegistry)
        // Called last, so it runs after the listener, the callback and both spinner bindings are
        // registered.
        bindingRegistry.refreshDirty()
    }

    private fun setupCreditCardSpinners(view: View, bindingRegistry: ViewBindings.BindingRegistry) {
        val spinnerOptions = ArrayList<String>()
        spinnerOptions.add(getString(R.string.edit_profile_choose_cc_type))
        // Display position i+1 holds localized entry i; this array must match creditcardtypes in
        // count and order, or positions map to the wrong API value.
        val localizedCreditCardTypes = resources.getStringArray(R.array.creditcardtypeslocalized)
        spinnerOptions.addAll(localizedCreditCardTypes)
        val listOfTypesToDisplay = spinnerOptions.toTypedArray()
        // The !! throws if the layout has no cc_type_spinner view.
        val spinner = view.findViewById<Spinner>(R.id.cc_type_spinner)!!
        val aa = ArrayAdapter(requireContext(), R.layout.jolo_view_simple_spinner_item, listOfTypesToDisplay)
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = aa

        // null lines up with the "choose type" prompt shown first in the spinner
        val listOfTypesNeededByAPI = ArrayList<String?>()
        listOfTypesNeededByAPI.add(null)
        val typesNeededByAPI = resources.getStringArray(R.array.creditcardtypes)
        listOfTypesNeededByAPI.addAll(typesNeededByAPI)
        val typesNeededByAPIArray =
            listOfTypesNeededByAPI.toTypedArray()

        // Both bindings use the "ccType" key; the setter needs both arrays to turn a model value
        // into a position, the source needs only the API array.
        ViewBindings.bindSpinnerSelectionSetter(
            spinner,
            "ccType",
            CardTypeSpinnerCallback(this, listOfTypesToDisplay, typesNeededByAPIArray),
            bindingRegistry
        )
        ViewBindings.bindSpinnerSelectionSource(
            spinner,
            "ccType",
            CardTypeValueCallback(this, typesNeededByAPIArray),
            bindingRegistry
        )
    }

    fun translateCardType(
        key: String?,
        listOfTypesToDisplay: Array<String>,
        listOfTypesNeededByAPI: Array<String?>
    ): String? {
        // Example: the prompt label gives index 0 and returns null; the second localized label
        // gives index 2 and returns creditcardtypes[1]; an unknown or null key gives -1 and
        // returns null.
        var index = listOfTypesToDisplay.indexOf(key)
        if (index >= 0) {
            return listOfTypesNeededByAPI[index]
        }
        return null
    }


    fun indexOfCardType(
        value: String?,
        listOfTypesNeededByAPI: Array<String?>
    ): Int {
        // A null value or one not found (indexOf gives -1, raised to 0 by max) selects the prompt
        // at position 0; a value at API index 3 selects spinner position 3.
        return if (value == null) 0 else Math.max(0, listOfTypesNeededByAPI.indexOf(value))
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutResId(): Int {
        return R.layout.edit_profiles_payment_details
    }
}
