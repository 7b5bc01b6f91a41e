/*
 * Mirrors the first and last name of a reservation profile's first guest as two bindable
 * properties. readFromProfile copies the names in through the setters, which notify bound views.
 * hasChanges compares the edited values with the profile, and writeToProfile puts a fresh guest
 * built from them at the head of the guest list. The strings passed to notifyPropertyChanged match
 * the annotation property names, so renaming a property means changing both.
 */
package com.garnolor.android.myhrs.myprofiles.editprofiles.guest;

import com.garnolor.android.common.model.MyHrsReservationProfile;
import com.garnolor.android.myhrs.myprofiles.editprofiles.BaseReservationProfilesPresentationModel;

import java.util.ArrayList;

import unnamed.BindingAnnotations;
import unnamed.CollectionUtils;
import unnamed.CommonUtils;
import unnamed.Preconditions2;

/**
 * Edits only the first guest of a profile. writeToProfile leaves any further guests as they are.
 */
public final class GuestPresentationModel extends BaseReservationProfilesPresentationModel<Object> {
   public String guestFirstname;
   public String guestLastName;

   @BindingAnnotations.PropertyBinding(
      id = 2131296903,
      property = "guestFirstname"
   )
   public final String getGuestFirstname() {
      return this.guestFirstname;
   }

   @BindingAnnotations.PropertyBinding(
      id = 2131297794,
      property = "guestLastName"
   )
   public final String getGuestLastName() {
      return this.guestLastName;
   }

   @Override
   public void readFromProfile(MyHrsReservationProfile profile) {
      Preconditions2.checkParameterNotNull(profile, "profile");
      ArrayList<MyHrsReservationProfile.Guest> guests = profile.getGuests();
      // A null or empty guest list calls no setter, so values from an earlier read stay in the
      // fields.
      if(guests != null) {
         MyHrsReservationProfile.Guest guest = CollectionUtils.firstOrNull(guests);
         if(guest != null) {
            this.setGuestFirstname(guest.getFirstname());
            this.setGuestLastName(guest.getLastName());
         }
      }

   }

   @Override
   public boolean hasChanges(MyHrsReservationProfile profile) {
      Preconditions2.checkParameterNotNull(profile, "profile");
      ArrayList<MyHrsReservationProfile.Guest> guests = profile.getGuests();
      // Unlike readFromProfile, a null guest list fails this check instead of being skipped.
      Preconditions2.checkExpressionNotNull(guests, "profile.guests");
      MyHrsReservationProfile.Guest guest = CollectionUtils.firstOrNull(guests);
      boolean changed = false;
      // With a first guest, a difference in either name counts as a change. For example, a stored
      // "Ann"/"Lee" against edited "Ann"/"Li" gives true.
      if(guest != null) {
         if(!CommonUtils.areEqual(this.guestFirstname, guest.getFirstname()) || !CommonUtils.areEqual(this.guestLastName, guest.getLastName())) {
            changed = true;
         }

         return changed;
      }

      // With no stored guest, a change means some text was entered. A first name "Ann" makes this
      // true even with an empty last name.
      if(!CommonUtils.isEmpty((CharSequence)this.guestFirstname) || !CommonUtils.isEmpty((CharSequence)this.guestLastName)) {
         changed = true;
      }

      return changed;
   }

   @Override
   public void writeToProfile(MyHrsReservationProfile profile) {
      Preconditions2.checkParameterNotNull(profile, "profile");
      // Only the two names go into the new guest, so other data on the replaced first guest is not
      // carried over. For example, guests [A, B] become [new, B], and an empty list becomes [new].
      MyHrsReservationProfile.Guest guest = new MyHrsReservationProfile.Guest();
      guest.setFirstname(this.guestFirstname);
      guest.setLastName(this.guestLastName);
      if(profile.getGuests().size() > 0) {
         profile.getGuests().remove(0);
      }

      profile.getGuests().add(0, guest);
   }

   @BindingAnnotations.PropertyBinding(
      id = 2131296903,
      property = "guestFirstname"
   )
   public final void setGuestFirstname(String guestFirstname) {
      this.guestFirstname = guestFirstname;
      this.notifyPropertyChanged("guestFirstname");
   }

   @BindingAnnotations.PropertyBinding(
      id = 2131297794,
      property = "guestLastName"
   )
   public final void setGuestLastName(String guestLastName) {
      this.guestLastName = guestLastName;
      this.notifyPropertyChanged("guestLastName");
   }
}
