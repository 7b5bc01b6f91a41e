/*
 * Binds the billing-address edit screen to a BillingAddressPresentationModel. bindView connects
 * the model to the binding registry, builds a country adapter from countrySelectionHelper for the
 * billing_country spinner, and registers a source binding and a setter binding for billingCountry.
 * showProfile later moves the spinner to the model's country. countrySelectionHelper must be
 * assigned before bindView, and bindView must run before showProfile, because showProfile reads
 * fields that bindView fills.
 */
package com.garnolor.android.myhrs.myprofiles.editprofiles.billingaddress;

import android.content.Context;
import android.view.View;
import android.widget.Spinner;

import com.garnolor.android.R;
import com.garnolor.android.common.model.MyHrsReservationProfile;

import java.util.HashMap;

import unnamed.BaseViewModelFragment2;
import unnamed.BillingAddressSetter;
import unnamed.BillingAddressValue;
import unnamed.CountrySelectionArrayAdapter;
import unnamed.CountrySelectionHelper;
import unnamed.Wec;

import unnamed.ViewBindings;
public final class BillingAddressFragment extends BaseViewModelFragment2<BillingAddressPresentationModel> {

    /**
     * countrySpinner and countryAdapter are both set in bindView; each later reader null-checks
     * them and ends in throw null, a NullPointerException, when bindView has not run.
     */
    public Spinner                        countrySpinner;
    public CountrySelectionArrayAdapter   countryAdapter;
    /**
     * Not assigned in this class; bindView needs it set beforehand and throws NullPointerException
     * otherwise.
     */
    public CountrySelectionHelper         countrySelectionHelper;
    public HashMap                        viewCache;

    @Override
    public int getLayoutId() {
        return R.layout.edit_profiles_billing_address;
    }

    @Override
    public BillingAddressPresentationModel createPresentationModel() {
        return new BillingAddressPresentationModel();
    }

    @Override
    public void bindView(View view,
            ViewBindings.BindingRegistry onPropertyChangedListener) {
        Wec.c(view, "view");
        Wec.c(onPropertyChangedListener, "onPropertyChangedListener");
        super.bindView(view, onPropertyChangedListener);

        BillingAddressPresentationModel billingAddressPresentationModel = presentationModel;
        // The registry is given to the model as its property-changed listener before any view
        // binding is added.
        billingAddressPresentationModel.setPropertyChangedListener(onPropertyChangedListener);

        View billingCountryView = view.findViewById(R.id.billing_country);
        Wec.a(billingCountryView, "view.findViewById(R.id.billing_country)");
        countrySpinner = (Spinner) billingCountryView;
        Context context = getContext();
        CountrySelectionHelper selectionHelper = countrySelectionHelper;
        if (selectionHelper == null) {
            Wec.d("countrySelectionHelper");
            throw null;
        }
        // The adapter's country list comes from the helper; it is kept in countryAdapter so
        // showProfile and getCountryAdapter reuse the same instance.
        CountrySelectionArrayAdapter create = CountrySelectionArrayAdapter.create(context, selectionHelper);
        Wec.a(create, "CountrySelectionArrayAda\u2026, countrySelectionHelper)");
        countryAdapter = create;

        Spinner spinner = countrySpinner;
        if (spinner == null) {
            Wec.d("countrySpinner");
            throw null;
        }
        CountrySelectionArrayAdapter arrayAdapter = countryAdapter;
        if (arrayAdapter == null) {
            Wec.d("countryAdapter");
            throw null;
        }
        spinner.setAdapter(arrayAdapter);

        // Both binding objects receive the fragment, not the model; the static accessors at the
        // end expose the adapter and model from a fragment reference.
        BillingAddressValue billingCountry = new BillingAddressValue(this);
        String PROPERTY = "billingCountry";

        // The spinner is bound twice under the same billingCountry name: once as a selection
        // source and once as a setter, each with its own object.
        ViewBindings.bindSpinnerSelectionSource((Spinner) view.findViewById(R.id.billing_country), PROPERTY, billingCountry, onPropertyChangedListener);
        BillingAddressSetter billingCountrySetter = new BillingAddressSetter(this);

        String PROPERTY2 = "billingCountry";
        ViewBindings.bindSpinnerSelectionSetter((Spinner) view.findViewById(R.id.billing_country), PROPERTY2, billingCountrySetter, onPropertyChangedListener);

        // Runs only after every binding for this view is registered.
        onPropertyChangedListener.refreshDirty();
    }

    @Override
    public void showProfile(MyHrsReservationProfile myProfile) {
        Wec.c(myProfile, "profile");
        super.showProfile(myProfile);
        Spinner spinner = countrySpinner;
        if (spinner == null) {
            Wec.d("countrySpinner");
            throw null;
        }
        CountrySelectionArrayAdapter arrayAdapter = countryAdapter;
        if (arrayAdapter == null) {
            Wec.d("countryAdapter");
            throw null;
        }
        // The adapter maps the model's billingCountry to a spinner position. readFromProfile
        // assigns the country without a change notification, so this explicit selection is what
        // moves the spinner. setSelection takes an int, so the boxed index is unboxed here.
        Integer index = arrayAdapter.indexOfCountry(presentationModel.getBillingCountry());
        Wec.a(index, "countryAdapter.mapIso3Co\u2026tionModel.billingCountry)");
        spinner.setSelection(index);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        // The null check lets onDestroyView complete when viewCache was never assigned.
        if (viewCache != null)
            viewCache.clear();
    }

    /**
     * Static form that takes the fragment as a parameter; it ends in throw null when bindView has
     * not yet created the adapter.
     */
    public static final CountrySelectionArrayAdapter getCountryAdapter(BillingAddressFragment $this) {
        CountrySelectionArrayAdapter arrayAdapter = $this.countryAdapter;
        if ($this.countryAdapter == null) {
            Wec.d("countryAdapter");
            throw null;
        }
        return arrayAdapter;
    }

    /**
     * Returns the given fragment's inherited presentationModel directly, with no check.
     */
    public static final BillingAddressPresentationModel getBillingAddressModel(BillingAddressFragment $this) {
        return $this.presentationModel;
    }
}
