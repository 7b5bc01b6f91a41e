/*
 * Shows the private-details form (title, names, email and birth date) and keeps it in step with a
 * PrivateDetailsViewModel through a PersonalDetailsBinder. Dependencies are injected in onAttach
 * before the superclass attach runs. bindViewModel sets binding.updateBindings first, then binds
 * each field value and each error flag. A date chosen in a picker returns through onDateSet into
 * the binding. CalendarDatePicker wraps a DatePickerFragment request built from a given calendar
 * and target fragment.
 */
package com.garnolor.android.myhrs.account.personaldetails.privatedetails

import android.app.DatePickerDialog
import android.content.Context
import android.widget.DatePicker
import androidx.fragment.app.Fragment
import com.garnolor.android.R
import unnamed.BaseViewModelFragment
import unnamed.DatePickerFragment
import unnamed.DialogRequest
import androidx.lifecycle.LifecycleOwner
import unnamed.PersonalDetailsBinder
import unnamed.PrivateDetailsViewModel
import unnamed.bindToDataFunction
import unnamed.bindToProperty
import java.util.Calendar

class PrivateDetailsFragment :
        BaseViewModelFragment<PrivateDetailsViewModel, PersonalDetailsBinder>(),
        DatePickerDialog.OnDateSetListener {

    override fun getLayoutId() = R.layout.private_details_fragment

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so that dependencies are already in place during
        // the base attach.
        injectDependencies()
        super.onAttach(context)
    }

    override fun bindViewModel(viewModel: PrivateDetailsViewModel, lifecycleOwner: LifecycleOwner) = with(viewModel) {
        binding.updateBindings = Unit

        bindToDataFunction(title, lifecycleOwner, binding.titleIndex)
        bindToDataFunction(firstName, lifecycleOwner, binding.firstName)
        bindToDataFunction(lastName, lifecycleOwner, binding.lastName)
        bindToDataFunction(email, lifecycleOwner, binding.email)
        bindToDataFunction(dateOfBirth, lifecycleOwner, binding.dateOfBirth)

        // Comparing with true maps a null value to false, so a missing error value clears the
        // flag.
        bindToProperty(firstNameError, lifecycleOwner) { binding.firstNameError = it == true }
        bindToProperty(lastNameError, lifecycleOwner) { binding.lastNameError = it == true }
        bindToProperty(emailError, lifecycleOwner) { binding.emailError = it == true }
    }

    /**
     * month arrives zero-based, as DatePickerDialog reports it, and is passed through unchanged.
     */
    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        binding.setDate(year, month, dayOfMonth)
    }

    /**
     * The factory lambda captures calendar, so each DatePickerFragment it creates starts from that
     * calendar. tag defaults to DatePickerFragment.TAG.
     */
    class CalendarDatePicker(
            calendar: Calendar,
            tag: String = DatePickerFragment.TAG,
            targetFragment: Fragment
    ) :
            DialogRequest(
                    tag,
                    { DatePickerFragment.newInstance(calendar) },
                    targetFragment)


}
