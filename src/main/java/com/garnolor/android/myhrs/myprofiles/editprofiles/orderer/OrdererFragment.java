/*
 * Shows the orderer part of the reservation-profile edit screen and serves as the callbacks of its
 * OrdererPresentationModel. Once bindViews has attached it, the model asks it to turn stored phone
 * strings into PhoneModel objects through the CountryCodeHelper, and it reports profile-name loads
 * and edits, which the fragment passes to the ProfileNameChecker. The checker's old profile name
 * is saved to and restored from the instance-state bundle under "oldProfileNameKey", so it
 * survives recreation. Both helper fields must be assigned before any callback or lifecycle method
 * that uses them runs; otherwise that call ends in an exception.
 */
package com.garnolor.android.myhrs.myprofiles.editprofiles.orderer;

import android.os.Bundle;
import android.view.View;

import com.garnolor.android.R;
import com.garnolor.android.common.widget.PhoneModel;
import com.garnolor.android.common.widget.PhoneNumberView;

import java.util.HashMap;

import unnamed.BaseViewModelFragment2;
import unnamed.CountryCodeHelper;
import unnamed.OrdererPhoneSetter;
import unnamed.OrdererPhoneSource;
import unnamed.Preconditions2;
import unnamed.ProfileNameChecker;

import unnamed.ViewBindings;
public final class OrdererFragment extends BaseViewModelFragment2<OrdererPresentationModel> implements OrdererPresentationModel.OrdererCallbacks {
   public CountryCodeHelper phoneNumberHelper;
   public ProfileNameChecker profileNameChecker;
   public HashMap viewCache;

   /**
    * Static accessor that hands out the fragment's presentationModel field, the same object that
    * bindViews wires to the listener and callbacks.
    */
   public static final OrdererPresentationModel getPresentationModel(OrdererFragment fragment) {
      return fragment.presentationModel;
   }

   @Override
   public PhoneModel toPhoneModel(String phoneNumber) {
      CountryCodeHelper phoneNumberHelper = this.phoneNumberHelper;
      if(phoneNumberHelper == null) {
         Preconditions2.throwUninitializedProperty("phoneNumberHelper");
         throw null;
      }

      // A null result from parsePhoneModel fails this check instead of reaching the model.
      PhoneModel model = phoneNumberHelper.parsePhoneModel(phoneNumber);
      Preconditions2.checkExpressionNotNull(model, "phoneNumberHelper.transf\u2026umberToModel(phoneNumber)");
      return model;
   }

   @Override
   public void onProfileNameLoaded(String profileName) {
      ProfileNameChecker profileNameChecker = this.profileNameChecker;
      if(profileNameChecker == null) {
         Preconditions2.throwUninitializedProperty("profileNameChecker");
         throw null;
      }

      // Stores the loaded name as the checker's old profile name, the value onSaveInstanceState
      // persists.
      profileNameChecker.setOldProfileName(profileName);
   }

   @Override
   public void onProfileNameChanged(String profileName) {
      ProfileNameChecker profileNameChecker = this.profileNameChecker;
      if(profileNameChecker == null) {
         Preconditions2.throwUninitializedProperty("profileNameChecker");
         throw null;
      }

      // Runs the checker on every new name value the model reports through setProfileName.
      profileNameChecker.checkProfileName(profileName);
   }

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // A null bundle means there is no saved state, so there is no old name to restore.
      // super.onCreate runs first, and profileNameChecker must already be assigned when state is
      // restored.
      if(bundle != null) {
         ProfileNameChecker profileNameChecker = this.profileNameChecker;
         if(profileNameChecker == null) {
            Preconditions2.throwUninitializedProperty("profileNameChecker");
            throw null;
         }

         profileNameChecker.setOldProfileName(bundle.getString("oldProfileNameKey"));
      }

   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      Preconditions2.checkParameterNotNull(outState, "outState");
      super.onSaveInstanceState(outState);
      ProfileNameChecker profileNameChecker = this.profileNameChecker;
      if(profileNameChecker == null) {
         Preconditions2.throwUninitializedProperty("profileNameChecker");
         throw null;
      }

      // onCreate reads this same key back. A null old name is stored as null.
      outState.putString("oldProfileNameKey", profileNameChecker.getOldProfileName());
   }

   @Override
   public void bindViews(View view, ViewBindings.BindingRegistry onPropertyChangedListener) {
      Preconditions2.checkParameterNotNull(view, "view");
      Preconditions2.checkParameterNotNull(onPropertyChangedListener, "onPropertyChangedListener");
      super.bindViews(view, onPropertyChangedListener);
      // Callbacks are attached here. Before this, the model has no callbacks, so readFromProfile
      // falls back to an empty PhoneModel and skips the name callbacks.
      this.presentationModel.setOnPropertyChangedListener(onPropertyChangedListener);
      ((OrdererPresentationModel)this.presentationModel).setCallbacks(this);
      // Two bindings tie the phonenumber view to the "ordererPhone" property, each through a
      // helper object built with this fragment. Unlike the annotated properties, the phone is
      // wired here by hand.
      ViewBindings.bindPhoneNumberSource((PhoneNumberView)view.findViewById(R.id.phonenumber), "ordererPhone", new OrdererPhoneSource(this), onPropertyChangedListener);
      ViewBindings.bindPhoneNumberSetter((PhoneNumberView)view.findViewById(R.id.phonenumber), "ordererPhone", new OrdererPhoneSetter(this), onPropertyChangedListener);
      // Called last, once the listener, callbacks and phone bindings are all in place.
      onPropertyChangedListener.refreshDirty();
   }

   @Override
   public OrdererPresentationModel createPresentationModel() {
      return new OrdererPresentationModel();
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.clearViewCache();
   }

   @Override
   public int getLayoutId() {
      return R.layout.edit_profiles_orderer;
   }

   @Override
   public void clearViewCache() {
      HashMap viewCache = this.viewCache;
      if(viewCache != null) {
         viewCache.clear();
      }

   }
}
