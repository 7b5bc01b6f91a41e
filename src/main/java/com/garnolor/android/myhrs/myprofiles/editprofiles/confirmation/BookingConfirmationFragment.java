/*
 * Binds the booking-confirmation edit screen to a BookingConfirmationPresentationModel and acts as
 * that model's PhoneModelMapper. bindView registers the fragment as the model's callback and binds
 * the confirmation_sms_number phone view as both source and setter of confirmationSmsNumber. The
 * model then calls toPhoneModel while reading a profile, which parses the stored number through
 * phoneNumberHelper.
 */
package com.garnolor.android.myhrs.myprofiles.editprofiles.confirmation;

import android.view.View;

import com.garnolor.android.R;
import com.garnolor.android.common.widget.PhoneModel;
import com.garnolor.android.common.widget.PhoneNumberView;

import java.util.HashMap;

import unnamed.BaseViewModelFragment2;
import unnamed.ConfirmationSmsNumberSetter;
import unnamed.ConfirmationSmsNumberValue;
import unnamed.CountryCodeHelper;
import unnamed.Wec;

import unnamed.ViewBindings;
public final class BookingConfirmationFragment extends BaseViewModelFragment2<BookingConfirmationPresentationModel>
        implements BookingConfirmationPresentationModel.PhoneModelMapper {

    public HashMap viewCache;
    /**
     * Not assigned here; it must be set before the model calls toPhoneModel, or that call throws
     * NullPointerException.
     */
    public CountryCodeHelper phoneNumberHelper;

    @Override
    public int getLayoutId() {
        return R.layout.edit_profiles_booking_confirmation;
    }

    @Override
    public BookingConfirmationPresentationModel createPresentationModel() {
        return new BookingConfirmationPresentationModel();
    }

    @Override
    public void bindView(View view,
            ViewBindings.BindingRegistry onPropertyChangedListener) {
        Wec.c(view, "view");
        Wec.c(onPropertyChangedListener, "onPropertyChangedListener");
        super.bindView(view, onPropertyChangedListener);

        BookingConfirmationPresentationModel confirmationPresentationModel = presentationModel;
        confirmationPresentationModel.setPropertyChangedListener(onPropertyChangedListener);
        ((BookingConfirmationPresentationModel) presentationModel).setCallback(this);

        ConfirmationSmsNumberValue toPhoneModel = new ConfirmationSmsNumberValue(this);
        String PROPERTY_CONFIRMATION_SMS_NUMBER = "confirmationSmsNumber";
        // As with the billing country, the phone view is bound twice under one property name: once
        // as source and once as setter.
        ViewBindings.bindPhoneNumberSource((PhoneNumberView) view.findViewById(R.id.confirmation_sms_number), PROPERTY_CONFIRMATION_SMS_NUMBER, toPhoneModel, onPropertyChangedListener);
        String PROPERTY_CONFIRMATION_SMS_NUMBER2 = "confirmationSmsNumber";
        ConfirmationSmsNumberSetter phoneNumberValue = new ConfirmationSmsNumberSetter(this);
        ViewBindings.bindPhoneNumberSetter((PhoneNumberView) view.findViewById(R.id.confirmation_sms_number), PROPERTY_CONFIRMATION_SMS_NUMBER2, phoneNumberValue, onPropertyChangedListener);

        onPropertyChangedListener.refreshDirty();
    }

    @Override
    public PhoneModel toPhoneModel(String phoneNumber)  {
        CountryCodeHelper helper = phoneNumberHelper;
        if (helper == null) {
            Wec.d("phoneNumberHelper");
            throw null;
        }
        PhoneModel phoneModel = helper.parsePhoneModel(phoneNumber);
        Wec.a(phoneModel, "phoneNumberHelper.transf\u2026umberToModel(phoneNumber)");
        return phoneModel;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        if (viewCache != null)
            viewCache.clear();
    }

    /**
     * Returns the given fragment's presentationModel with no check.
     */
    public static final BookingConfirmationPresentationModel getBookingConfirmationModel(BookingConfirmationFragment $this) {
        return $this.presentationModel;
    }
}
