/*
 * View state holder that carries one Bundle after the superclass state, written and read in the
 * same order.
 */
package com.garnolor.android.common.widget;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import unnamed.BundleSavedStateCreator;

public class SavedState extends View.BaseSavedState {

	public Bundle bundle;

	public SavedState(Parcelable superState) {
		super(superState);
	}

	public SavedState(Parcel in, BundleSavedStateCreator creator) {
		this(in);
	}

	public SavedState(Parcel in) {
		super(in);
		// Reads with this class's loader so Parcelables inside the bundle can be unmarshalled, in
		// the same position writeToParcel writes it.
		bundle = in.readBundle(SavedState.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeBundle(bundle);
	}

	public static final Parcelable.Creator<SavedState> CREATOR = new BundleSavedStateCreator();

	public void setBundle(final Bundle bundle) {
		this.bundle = bundle;
	}

	public Bundle getBundle() {
		return bundle;
	}
}
