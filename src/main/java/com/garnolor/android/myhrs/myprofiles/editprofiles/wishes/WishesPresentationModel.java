/*
 * Binds the free-text wishes of a reservation profile to its edit view. readFromProfile loads the
 * text through the notifying setter, writeToProfile copies it back as is, and hasChanges compares
 * it with the profile passed in.
 */
package com.garnolor.android.myhrs.myprofiles.editprofiles.wishes;

import com.garnolor.android.R;
import com.garnolor.android.common.model.MyHrsReservationProfile;
import com.garnolor.android.myhrs.myprofiles.editprofiles.BaseReservationProfilesPresentationModel;

import unnamed.BindingAnnotations;
import unnamed.CommonUtils;

/**
 * The callback type is Object; no method in this class uses the callback.
 */
public final class WishesPresentationModel extends BaseReservationProfilesPresentationModel<Object> {

	public String wishes;

	@BindingAnnotations.PropertyBinding(id = R.id.hrsreservationprofileeditview_wishes, property = "wishes")
	public final String getWishes() {
		return wishes;
	}

	@BindingAnnotations.PropertyBinding(id = R.id.hrsreservationprofileeditview_wishes, property = "wishes")
	public final void setWishes(final String wishes) {
		this.wishes = wishes;
		notifyPropertyChanged("wishes");
	}

	@Override
	public void writeToProfile(MyHrsReservationProfile profile) {
		profile.setWishes(wishes);
	}

	@Override
	public void readFromProfile(MyHrsReservationProfile profile) {
		setWishes(profile.getWishes());
	}

	@Override
	public boolean hasChanges(MyHrsReservationProfile profile) {
		// Unlike the payment model, this compares with the argument, so the result depends on
		// which profile the caller passes.
		return !CommonUtils.bothEmptyOrEqual(wishes, profile.getWishes());
	}
}
