/*
 * Edits the profile's confirmation email address and SMS number, each behind an on/off toggle. The
 * toggles are not stored in the profile: readFromProfile derives them from whether each value is
 * non-empty, and turning a toggle off clears its value, so writeToProfile only copies the two
 * values back. The SMS number is held as a PhoneModel built by the PhoneModelMapper callback.
 * validate checks a non-empty email address and sets an error text when the check fails.
 */
package com.garnolor.android.myhrs.myprofiles.editprofiles.confirmation;

import com.garnolor.android.R;
import com.garnolor.android.common.model.MyHrsReservationProfile;
import com.garnolor.android.common.widget.PhoneModel;
import com.garnolor.android.myhrs.myprofiles.editprofiles.BaseReservationProfilesPresentationModel;

import unnamed.BindingAnnotations;
import unnamed.CommonUtils;
import unnamed.EmailValidator;
import unnamed.Ofc;
import unnamed.Wec;

public final class BookingConfirmationPresentationModel
        extends BaseReservationProfilesPresentationModel<BookingConfirmationPresentationModel.PhoneModelMapper> {

    /**
     * Each flag backs two bindings, a toggle and a section visibility, and its setter notifies
     * both together.
     */
    public boolean      isConfirmationMailEnabled;
    public boolean      isConfirmationSmsEnabled;
    public String       confirmationEmailAddress;
    public String       emailError;

    /**
     * Starts as an empty PhoneModel so getPhoneNumber can be called before readFromProfile has
     * run.
     */
    public PhoneModel   confirmationSmsNumber = new PhoneModel();

    @BindingAnnotations.PropertyBinding(id = 2131296674, property = "confirmationEmailAddress")
    public final String getConfirmationEmailAddress() {
        return confirmationEmailAddress;
    }

    /**
     * The error text and the email section visibility target the same view id, one as an error
     * binding and one as a visibility binding.
     */
    @BindingAnnotations.ErrorBinding(id = 2131296847, property = "confirmationEmailAddressError")
    public final String getEmailError() {
        return emailError;
    }

    @BindingAnnotations.VisibilityBinding(id = 2131296847, property = "emailFieldVisible")
    public final boolean isConfirmationEmailAddressSectionEnabled() {
        return isConfirmationMailEnabled;
    }

    @BindingAnnotations.ToggleBinding(id = 2131296673, property = "confirmationMailEnabled")
    public final boolean isConfirmationMailEnabled() {
        return isConfirmationMailEnabled;
    }

    @BindingAnnotations.VisibilityBinding(id = 2131296676, property = "phoneFieldVisible")
    public final boolean isConfirmationPhoneSectionEnabled() {
        return isConfirmationSmsEnabled;
    }

    @BindingAnnotations.ToggleBinding(id = 2131296675, property = "confirmationSmsEnabled")
    public final boolean isConfirmationSmsEnabled() {
        return isConfirmationSmsEnabled;
    }

    @BindingAnnotations.PropertyBinding(id = 2131296674, property = "confirmationEmailAddress")
    public final void setConfirmationEmailAddress(String confirmationEmailAddress) {
        this.confirmationEmailAddress = confirmationEmailAddress;
        notifyPropertyChanged("confirmationEmailAddress");
    }

    @BindingAnnotations.ToggleBinding(id = 2131296673, property = "confirmationMailEnabled")
    public final void setConfirmationMailEnabled(boolean isConfirmationMailEnabled) {
        this.isConfirmationMailEnabled = isConfirmationMailEnabled;
        notifyPropertyChanged("confirmationMailEnabled");
        notifyPropertyChanged("emailFieldVisible");
        // Turning mail off clears the address through its setter, so the view is notified and
        // writeToProfile stores null; turning mail back on does not restore the old address.
        if (!isConfirmationMailEnabled) {
            setConfirmationEmailAddress((String) null);
        }
    }

    @BindingAnnotations.ToggleBinding(id = 2131296675, property = "confirmationSmsEnabled")
    public final void setConfirmationSmsEnabled(boolean isConfirmationSmsEnabled) {
        this.isConfirmationSmsEnabled = isConfirmationSmsEnabled;
        notifyPropertyChanged("confirmationSmsEnabled");
        notifyPropertyChanged("phoneFieldVisible");
        // Turning SMS off replaces the number with a new empty PhoneModel in the same way.
        if (!isConfirmationSmsEnabled) {
            setConfirmationSmsNumber(new PhoneModel());
        }
    }

    @BindingAnnotations.ErrorBinding(id = 2131296847, property = "confirmationEmailAddressError")
    public final void setEmailError(String email) {
        emailError = email;
        notifyPropertyChanged("confirmationEmailAddressError");
    }

    public final void setConfirmationSmsNumber(PhoneModel confirmationSmsNumber) {
        Wec.c(confirmationSmsNumber, "confirmationSmsNumber");
        this.confirmationSmsNumber = confirmationSmsNumber;
        notifyPropertyChanged("confirmationSmsNumber");
    }

    public final PhoneModel getConfirmationSmsNumber() {
        return confirmationSmsNumber;
    }

    @Override
    public void readFromProfile(MyHrsReservationProfile myHrsProfileData) {
        Wec.c(myHrsProfileData, "profile");
        setConfirmationEmailAddress(myHrsProfileData.getConfirmationEmailAddress());

        // The callback is the fragment once bindView has run; when there is no callback or it
        // returns null, an empty PhoneModel is used instead.
        PhoneModelMapper phoneModelMapper =   this.callback;
        PhoneModel phoneModel = null;
        if (phoneModelMapper != null)  phoneModel =  phoneModelMapper.toPhoneModel(myHrsProfileData.getConfirmationSmsNumber());

        if (phoneModel ==null)   phoneModel = new PhoneModel();
        setConfirmationSmsNumber(phoneModel);
        // The toggles are set after both values so that they reflect what was loaded. For example,
        // a profile with an email address and no SMS number gives mail on and SMS off, and SMS off
        // sets another empty PhoneModel, which loses nothing.
        setConfirmationMailEnabled(!CommonUtils.isEmptyText((CharSequence) confirmationEmailAddress));

        setConfirmationSmsEnabled(!CommonUtils.isEmptyText((CharSequence) confirmationSmsNumber.getPhoneNumber()));
    }

    @Override
    public void writeToProfile(MyHrsReservationProfile myHrsProfileData) {
        Wec.c(myHrsProfileData, "profile");
        // Only the two values are written; each toggle is implied by whether its value is empty.
        myHrsProfileData.setConfirmationSmsNumber(confirmationSmsNumber.getPhoneNumber());
        myHrsProfileData.setConfirmationEmailAddress(confirmationEmailAddress);
    }

    @Override
    public boolean hasChanges(MyHrsReservationProfile myHrsProfileData) {
        Wec.c(myHrsProfileData, "profile");
        // Compares the address and the phone number string. The toggle flags are not compared, but
        // turning one off changes its value, and that change shows up here.
        return !CommonUtils.bothEmptyOrEqual(confirmationEmailAddress, myHrsProfileData.getConfirmationEmailAddress()) || !CommonUtils.bothEmptyOrEqual(confirmationSmsNumber.getPhoneNumber(), myHrsProfileData.getConfirmationSmsNumber());
    }

    @Override
    public boolean validate() {
        // The address counts as empty when it is null or Ofc.a reports it so, and an empty address
        // passes without calling EmailValidator. For example, null makes empty true and x true, so
        // the method returns true. A non-empty address that EmailValidator rejects sets the error
        // text from resources and returns false.
        Object confirmationMailText = confirmationEmailAddress;
        boolean empty = confirmationMailText == null || Ofc.a((CharSequence) confirmationMailText);
        boolean x;


        if (!empty) {
            confirmationMailText = confirmationEmailAddress;

            x = EmailValidator.isValid((String) confirmationMailText);
        } else {
            x = true;
        }
        if (!x) {
            String mailError = context.getString(R.string.edit_profile_error_email_invalid);
            setEmailError(mailError);
            return false;
        }
        return true;
    }

    /**
     * Converts a stored number string into a PhoneModel; BookingConfirmationFragment implements it
     * and installs itself as the model's callback.
     */
    public interface PhoneModelMapper {
        PhoneModel toPhoneModel(String phoneNumber);
    }
}
