/*
 * Holds the editable orderer data of a reservation profile (profile name, first and last name,
 * email, phone) plus one error text per field. Each is a bindable property whose setter announces
 * the change. readFromProfile fills the fields from a profile, validate checks them and sets error
 * texts, hasChanges compares them with a profile, and writeToProfile copies them back. The phone
 * is kept as a PhoneModel and reaches the profile only as its full-number string. When callbacks
 * are set, they convert the stored phone string and hear about profile-name loads and changes.
 */
package com.garnolor.android.myhrs.myprofiles.editprofiles.orderer;

import com.garnolor.android.R;
import com.garnolor.android.common.model.MyHrsReservationProfile;
import com.garnolor.android.common.widget.PhoneModel;
import com.garnolor.android.myhrs.myprofiles.editprofiles.BaseReservationProfilesPresentationModel;

import unnamed.BindingAnnotations;
import unnamed.CommonUtils;
import unnamed.Preconditions2;
import unnamed.StringUtils;
import unnamed.ValidationUtils;

public final class OrdererPresentationModel extends BaseReservationProfilesPresentationModel<OrdererPresentationModel.OrdererCallbacks> {
   public String ordererEmail;
   /**
    * In this class, error texts are written only by validate, from string resources, and reach
    * views through the ErrorBinding annotations.
    */
   public String ordererEmailError;
   public String ordererFirstname;
   public String ordererFirstnameError;
   public String ordererLastname;
   public String ordererLastnameError;
   public String ordererPhoneError;
   public String profileName;
   public String profileNameError;
   /**
    * Never null: the constructor creates one, setOrdererPhone rejects null, and readFromProfile
    * replaces a null model with an empty one. So getFullNumber and getLocalNumber are called
    * without a check.
    */
   public PhoneModel ordererPhone;

   public OrdererPresentationModel() {
      this.ordererPhone = new PhoneModel();
   }

   public final PhoneModel getOrdererPhone() {
      return this.ordererPhone;
   }

   public final void setOrdererPhone(PhoneModel ordererPhone) {
      Preconditions2.checkParameterNotNull(ordererPhone, "ordererPhone");
      this.ordererPhone = ordererPhone;
      this.notifyPropertyChanged("ordererPhone");
   }

   @Override
   public void writeToProfile(MyHrsReservationProfile profile) {
      Preconditions2.checkParameterNotNull(profile, "profile");
      profile.setProfileName(this.profileName);
      profile.setOrdererFirstname(this.ordererFirstname);
      profile.setOrdererLastname(this.ordererLastname);
      // The phone is stored as its full number, the same form hasChanges compares against.
      profile.setOrdererPhone(this.ordererPhone.getFullNumber());
      profile.setOrdererEmail(this.ordererEmail);
   }

   @BindingAnnotations.PropertyBinding(
      id = 2131296837,
      property = "ordererEmail"
   )
   public final String getOrdererEmail() {
      return this.ordererEmail;
   }

   @BindingAnnotations.ErrorBinding(
      id = 2131296847,
      property = "ordererEmailError"
   )
   public final String getOrdererEmailError() {
      return this.ordererEmailError;
   }

   @BindingAnnotations.PropertyBinding(
      id = 2131296902,
      property = "ordererFirstname"
   )
   public final String getOrdererFirstname() {
      return this.ordererFirstname;
   }

   @BindingAnnotations.ErrorBinding(
      id = 2131296901,
      property = "ordererFirstnameError"
   )
   public final String getOrdererFirstnameError() {
      return this.ordererFirstnameError;
   }

   @BindingAnnotations.PropertyBinding(
      id = 2131297793,
      property = "ordererLastname"
   )
   public final String getOrdererLastname() {
      return this.ordererLastname;
   }

   @BindingAnnotations.ErrorBinding(
      id = 2131297795,
      property = "ordererLastnameError"
   )
   public final String getOrdererLastnameError() {
      return this.ordererLastnameError;
   }

   @BindingAnnotations.ErrorBinding(
      id = 2131297343,
      property = "ordererPhoneError"
   )
   public final String getOrdererPhoneError() {
      return this.ordererPhoneError;
   }

   @BindingAnnotations.PropertyBinding(
      id = 2131297382,
      property = "profileName"
   )
   public final String getProfileName() {
      return this.profileName;
   }

   @BindingAnnotations.ErrorBinding(
      id = 2131297383,
      property = "profileNameError"
   )
   public final String getProfileNameError() {
      return this.profileNameError;
   }

   @Override
   public boolean hasChanges(MyHrsReservationProfile profile) {
      Preconditions2.checkParameterNotNull(profile, "profile");
      boolean changed;
      // All five fields must match for false. The phone is compared by its full-number string, the
      // form writeToProfile stores.
      if(CommonUtils.areEqual(this.profileName, profile.getProfileName()) && CommonUtils.areEqual(this.ordererFirstname, profile.getOrdererFirstname()) && CommonUtils.areEqual(this.ordererLastname, profile.getOrdererLastname()) && CommonUtils.areEqual(this.ordererEmail, profile.getOrdererEmail()) && CommonUtils.areEqual(this.ordererPhone.getFullNumber(), profile.getOrdererPhone())) {
         changed = false;
      } else {
         changed = true;
      }

      return changed;
   }

   @Override
   public boolean validate() {
      // Every check runs even after a failure, so each invalid field gets its own error text in
      // one pass. Fields that pass keep whatever error text they already had.
      boolean hasError;
      String profileName = this.profileName;
      // The profile-name check runs first and sets hasError outright; each later check can only
      // turn it to true.
      if(profileName == null || StringUtils.isBlank((CharSequence)profileName)) {
         this.setProfileNameError(this.resources.getString(R.string.edit_profile_error_profile_name_required));
         hasError = true;
      } else {
         hasError = false;
      }

      String ordererFirstname = this.ordererFirstname;
      if(ordererFirstname == null || StringUtils.isBlank((CharSequence)ordererFirstname)) {
         this.setOrdererFirstnameError(this.resources.getString(R.string.edit_profile_error_orderer_first_name_required));
         hasError = true;
      }

      String ordererLastname = this.ordererLastname;
      if(ordererLastname == null || StringUtils.isBlank((CharSequence)ordererLastname)) {
         this.setOrdererLastnameError(this.resources.getString(R.string.edit_profile_error_orderer_last_name_required));
         hasError = true;
      }

      String ordererEmail = this.ordererEmail;
      // Format is checked only for non-blank input, so a blank email shows the required text,
      // never the invalid one.
      if(ordererEmail == null || StringUtils.isBlank((CharSequence)ordererEmail)) {
         this.setOrdererEmailError(this.resources.getString(R.string.edit_profile_error_orderer_email_required));
         hasError = true;
      } else if(!ValidationUtils.isValidEmail(this.ordererEmail)) {
         this.setOrdererEmailError(this.resources.getString(R.string.edit_profile_error_orderer_email_invalid));
         hasError = true;
      }

      // The local number, not the full number used for saving, decides whether a phone was
      // entered.
      String phoneNumber = this.ordererPhone.getLocalNumber();
      if(phoneNumber == null || StringUtils.isBlank((CharSequence)phoneNumber)) {
         this.setOrdererPhoneError(this.resources.getString(R.string.edit_profile_error_orderer_phone_required));
         hasError = true;
      }

      // For example, with every field filled except an empty email, only the required-email text
      // is set and the result is false.
      return !hasError;
   }

   @BindingAnnotations.PropertyBinding(
      id = 2131296837,
      property = "ordererEmail"
   )
   public final void setOrdererEmail(String ordererEmail) {
      this.ordererEmail = ordererEmail;
      this.notifyPropertyChanged("ordererEmail");
   }

   @BindingAnnotations.ErrorBinding(
      id = 2131296847,
      property = "ordererEmailError"
   )
   public final void setOrdererEmailError(String ordererEmailError) {
      this.ordererEmailError = ordererEmailError;
      this.notifyPropertyChanged("ordererEmailError");
   }

   @BindingAnnotations.PropertyBinding(
      id = 2131296902,
      property = "ordererFirstname"
   )
   public final void setOrdererFirstname(String ordererFirstname) {
      this.ordererFirstname = ordererFirstname;
      this.notifyPropertyChanged("ordererFirstname");
   }

   @BindingAnnotations.ErrorBinding(
      id = 2131296901,
      property = "ordererFirstnameError"
   )
   public final void setOrdererFirstnameError(String ordererFirstnameError) {
      this.ordererFirstnameError = ordererFirstnameError;
      this.notifyPropertyChanged("ordererFirstnameError");
   }

   @BindingAnnotations.PropertyBinding(
      id = 2131297793,
      property = "ordererLastname"
   )
   public final void setOrdererLastname(String ordererLastname) {
      this.ordererLastname = ordererLastname;
      this.notifyPropertyChanged("ordererLastname");
   }

   @BindingAnnotations.ErrorBinding(
      id = 2131297795,
      property = "ordererLastnameError"
   )
   public final void setOrdererLastnameError(String ordererLastnameError) {
      this.ordererLastnameError = ordererLastnameError;
      this.notifyPropertyChanged("ordererLastnameError");
   }

   @BindingAnnotations.ErrorBinding(
      id = 2131297343,
      property = "ordererPhoneError"
   )
   public final void setOrdererPhoneError(String ordererPhoneError) {
      this.ordererPhoneError = ordererPhoneError;
      this.notifyPropertyChanged("ordererPhoneError");
   }

   @BindingAnnotations.PropertyBinding(
      id = 2131297382,
      property = "profileName"
   )
   public final void setProfileName(String profileName) {
      this.profileName = profileName;
      this.notifyPropertyChanged("profileName");
      // Every profile-name change is forwarded, including the one readFromProfile makes.
      OrdererCallbacks callbacks = this.callbacks;
      if(callbacks != null) {
         callbacks.onProfileNameChanged(profileName);
      }

   }

   @BindingAnnotations.ErrorBinding(
      id = 2131297383,
      property = "profileNameError"
   )
   public final void setProfileNameError(String profileNameError) {
      this.profileNameError = profileNameError;
      this.notifyPropertyChanged("profileNameError");
   }

   @Override
   public void readFromProfile(MyHrsReservationProfile profile) {
      Preconditions2.checkParameterNotNull(profile, "profile");
      // The name is set first, so onProfileNameChanged fires with the loaded name before
      // onProfileNameLoaded reports the same name at the end.
      this.setProfileName(profile.getProfileName());
      this.setOrdererFirstname(profile.getOrdererFirstname());
      this.setOrdererLastname(profile.getOrdererLastname());
      this.setOrdererEmail(profile.getOrdererEmail());
      OrdererCallbacks callbacks = this.callbacks;
      PhoneModel model;
      if(callbacks != null) {
         model = callbacks.toPhoneModel(profile.getOrdererPhone());
      } else {
         model = null;
      }

      PhoneModel phoneModel = model;
      // A null result from toPhoneModel is treated the same as having no callbacks.
      if(model == null) {
         phoneModel = new PhoneModel();
      }

      this.setOrdererPhone(phoneModel);
      callbacks = this.callbacks;
      if(callbacks != null) {
         // Reads the field, which holds the value setProfileName stored above.
         callbacks.onProfileNameLoaded(this.profileName);
      }

   }

   /**
    * Implemented by OrdererFragment, which registers itself in bindViews. toPhoneModel turns a
    * stored phone string into a PhoneModel; onProfileNameLoaded follows each read, and
    * onProfileNameChanged follows each setProfileName call.
    */
   public interface OrdererCallbacks {
      void onProfileNameLoaded(String profileName);

      void onProfileNameChanged(String profileName);

      PhoneModel toPhoneModel(String phoneNumber);
   }
}
