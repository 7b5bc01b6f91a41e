/*
 * Hosts the guest-name editing screen: the base fragment gets a new GuestPresentationModel and the
 * edit_profiles_guest layout, and the view cache is emptied whenever the view is destroyed.
 */
package com.garnolor.android.myhrs.myprofiles.editprofiles.guest;

import com.garnolor.android.R;

import java.util.HashMap;

import unnamed.BaseViewModelFragment2;

public final class GuestFragment extends BaseViewModelFragment2<GuestPresentationModel> {
   public HashMap viewCache;

   @Override
   public GuestPresentationModel createPresentationModel() {
      return new GuestPresentationModel();
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.clearViewCache();
   }

   @Override
   public int getLayoutId() {
      return R.layout.edit_profiles_guest;
   }

   @Override
   public void clearViewCache() {
      HashMap viewCache = this.viewCache;
      // viewCache is not assigned in this class, so it may still be null here.
      if(viewCache != null) {
         viewCache.clear();
      }

   }
}
