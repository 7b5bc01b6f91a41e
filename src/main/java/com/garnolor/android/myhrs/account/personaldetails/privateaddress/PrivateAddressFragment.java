/*
 * Shows the private address form. Its view-model binding links the country spinner and seven
 * profile fields to properties of the fragment binding. spinnerWrapperFactory has to be set before
 * binding, because bindCountrySpinner uses it without a null check. When the view is destroyed,
 * the cached view map is cleared.
 */
package com.garnolor.android.myhrs.account.personaldetails.privateaddress;

import android.content.Context;
import android.view.View;
import android.widget.Spinner;

import com.garnolor.android.R;

import java.util.HashMap;

import unnamed.AddressViewModelBinder;
import unnamed.BaseViewModelFragment;
import unnamed.BindingsKt;
import unnamed.CountrySpinnerListener;
import unnamed.CountrySpinnerValueSetter;
import unnamed.CountrySpinnerWrapper;
import unnamed.ProfileFieldBinder;
import unnamed.ViewBindings;
import androidx.lifecycle.LifecycleOwner;

public final class PrivateAddressFragment extends BaseViewModelFragment<ProfileFieldBinder, AddressViewModelBinder>
{

	@Override
	public void onAttach(Context context)
	{
		// bindCountrySpinner uses spinnerWrapperFactory without a check, so it has to be set
		// before the view model is bound.
		injectDependencies();
		super.onAttach(context);
	}

	public CountrySpinnerWrapper.Factory spinnerWrapperFactory;

	public HashMap viewCache;

	/**
	 * Fixed in the constructor; getLayoutId hands it to the base class.
	 */
	public final int layoutId;

	public PrivateAddressFragment()
	{
		layoutId = R.layout.private_address_fragment;
	}

	@Override
	public int getLayoutId()
	{
		return layoutId;
	}

	@Override
	public void bindViewModel(ProfileFieldBinder profileFieldBinder, LifecycleOwner lifecycleOwner)
	{
		// Spinner binding needs the inflated view. If getView returns null, or the layout has no
		// countrySpinner, the spinner is silently left unbound while the other fields still bind.
		bindCountrySpinner();

		BindingsKt.bindToProperty(profileFieldBinder.getMainPhoneModel(), lifecycleOwner, getBinding().getPhoneProperty());
		// The business phone model feeds the fax property, as wired here.
		BindingsKt.bindToProperty(profileFieldBinder.getBusinessPhoneModel(), lifecycleOwner, getBinding().getFaxProperty());
		BindingsKt.bindToProperty(profileFieldBinder.getStreetField(), lifecycleOwner, getBinding().getStreetProperty());
		BindingsKt.bindToProperty(profileFieldBinder.getMobilePhoneModel(), lifecycleOwner, getBinding().getMobileProperty());
		BindingsKt.bindToProperty(profileFieldBinder.getCountryField(), lifecycleOwner, getBinding().getCountryProperty());
		BindingsKt.bindToProperty(profileFieldBinder.getCityField(), lifecycleOwner, getBinding().getCityProperty());
		BindingsKt.bindToProperty(profileFieldBinder.getZipCodeField(), lifecycleOwner, getBinding().getZipCodeProperty());
	}

	public final void bindCountrySpinner()
	{

		final View view = getView();
		if (view != null)
		{
			Spinner countrySpinner = (Spinner) view.findViewById(R.id.countrySpinner);
			if (countrySpinner != null)
			{
				CountrySpinnerWrapper wrapper = spinnerWrapperFactory
						.create(countrySpinner, R.layout.jolo_view_simple_spinner_small_item, false);

				// Both bindings use the same key and registry, so the key must match in both calls
				// for the spinner and the country property to stay linked.
				ViewBindings.bindSpinnerSelectionSource(countrySpinner, "PROPERTY_PRIVATE_ADDRESS_COUNTRY", new CountrySpinnerValueSetter(wrapper, this), getBinding().registry);
				ViewBindings.bindSpinnerSelectionSetter(countrySpinner, "PROPERTY_PRIVATE_ADDRESS_COUNTRY", new CountrySpinnerListener(wrapper, this), getBinding().registry);
			}
		}
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// Clears cached views after the view is torn down, so views from the destroyed layout are
		// not looked up again.
		onBindingDestroyed();
	}

	@Override
	public void onBindingDestroyed()
	{
		// The cache may never have been created, so null is skipped.
		HashMap hashMap = this.viewCache;
		if (hashMap != null)
		{
			hashMap.clear();
		}
	}
}
