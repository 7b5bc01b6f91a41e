/*
 * Screen for the wishes part of a reservation profile: it supplies a new WishesPresentationModel
 * and its layout resource, and empties the view lookup cache when its view is destroyed.
 */
package com.garnolor.android.myhrs.myprofiles.editprofiles.wishes;

import com.garnolor.android.R;

import java.util.HashMap;

import unnamed.BaseViewModelFragment2;

public final class WishesFragment extends BaseViewModelFragment2<WishesPresentationModel> {

	@Override
	public WishesPresentationModel createPresentationModel() {
		return new WishesPresentationModel();
	}

	@Override
	public int getLayoutResId() {
		return R.layout.edit_profiles_wishes;
	}

	public HashMap _$_findViewCache;

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		clearViewCache();
	}

	@Override
	public void clearViewCache() {
		HashMap hashMap = this._$_findViewCache;
		// The cache may never have been created, so a null map is skipped.
		if (hashMap != null) {
			hashMap.clear();
		}
	}
}
