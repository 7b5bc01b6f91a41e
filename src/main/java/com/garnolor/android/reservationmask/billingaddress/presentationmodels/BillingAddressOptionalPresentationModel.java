/*
 * Validates a billing address that may stay entirely empty. Once any of the six checked fields
 * holds text, both names become required, and company, street, postal code and city are rejected
 * only if they contain nothing but whitespace. Each bound setter first runs the base setter and
 * then drops the name errors again if the form has become empty.
 */
package com.garnolor.android.reservationmask.billingaddress.presentationmodels;

import com.garnolor.android.R;

import unnamed.BindingAnnotations;

public class BillingAddressOptionalPresentationModel extends BillingAddressBasePresentationModel {

    @Override
    public void validate() {
        // When all six fields are null or empty, no errors are set, so an untouched form passes.
        // Errors set by an earlier run stay until the fields change.
        if (hasAnyFieldFilled()) {
            if (!isNullOrEmpty(getCompany()) && !isNotBlank(getCompany())) {
                setCompanyError(getCompanyErrorText());
            }

            // Null, empty and whitespace-only names all fail here, unlike the company check above,
            // which lets empty through.
            if (!isNotBlank(getFirstName())) {
                setFirstNameError(getFirstNameErrorText());
            }

            if (!isNotBlank(getLastName())) {
                setLastNameError(getLastNameErrorText());
            }

            if (!isNullOrEmpty(getStreet()) && !isNotBlank(getStreet())) {
                setStreetError(getStreetErrorText());
            }
            if (!isNullOrEmpty(getPostalCode()) && !isNotBlank(getPostalCode())) {
                setZipCodeError(getZipCodeErrorText());
            }
            if (!isNullOrEmpty(getCity()) && !isNotBlank(getCity())) {
                setCityError(getCityErrorText());
            }
        }
    }

    /**
     * Example: the user types a city, validate flags both names, then the user deletes the city.
     * The city setter clears the city error, and this call clears the two name errors left behind.
     */
    public final void clearNameErrorsIfEmpty() {
        if (!hasAnyFieldFilled()) {
            setFirstNameError(null);
            setLastNameError(null);
        }
    }

    @Override
    @BindingAnnotations.PropertyBinding(id = R.id.billingAddressCity, property = "billingAddressCity")
    public void setCity(final String city) {
        // Runs the base setter first, so hasAnyFieldFilled sees the new value.
        super.setCity(city);
        clearNameErrorsIfEmpty();
    }

    @Override
    @BindingAnnotations.PropertyBinding(id = R.id.billingAddressCompany, property = "billingAddressCompany")
    public void setCompany(final String company) {
        super.setCompany(company);
        clearNameErrorsIfEmpty();
    }

    @Override
    @BindingAnnotations.PropertyBinding(id = R.id.billingAddressFirstName, property = "billingAddressFirstName")
    public void setFirstName(final String firstName) {
        super.setFirstName(firstName);
        clearNameErrorsIfEmpty();
    }

    @Override
    @BindingAnnotations.PropertyBinding(id = R.id.billingAddressLastName, property = "billingAddressLastName")
    public void setLastName(final String lastName) {
        super.setLastName(lastName);
        clearNameErrorsIfEmpty();
    }

    @Override
    @BindingAnnotations.PropertyBinding(id = R.id.billingAddressPostalCode, property = "billingAddressPostalCode")
    public void setPostalCode(final String postalCode) {
        super.setPostalCode(postalCode);
        clearNameErrorsIfEmpty();
    }

    @Override
    @BindingAnnotations.PropertyBinding(id = R.id.billingAddressStreet, property = "billingAddressStreet")
    public void setStreet(final String street) {
        super.setStreet(street);
        clearNameErrorsIfEmpty();
    }
}
