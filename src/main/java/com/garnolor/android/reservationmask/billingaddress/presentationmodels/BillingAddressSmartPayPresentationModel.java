/*
 * Validates a billing address in which first name, last name, street, postal code and city must
 * each be non-blank. Company may be empty but not whitespace only. Errors are only set here; they
 * are cleared by the field setters and clearErrors.
 */
package com.garnolor.android.reservationmask.billingaddress.presentationmodels;

public class BillingAddressSmartPayPresentationModel extends BillingAddressBasePresentationModel {
    @Override
    public void validate() {
        if (!isNullOrEmpty(getCompany()) && !isNotBlank(getCompany())) {
            setCompanyError(getCompanyErrorText());
        }
        if (!isNotBlank(getFirstName())) {
            setFirstNameError(getFirstNameErrorText());
        }
        if (!isNotBlank(getLastName())) {
            setLastNameError(getLastNameErrorText());
        }
        if (!isNotBlank(getStreet())) {
            setStreetError(getStreetErrorText());
        }
        if (!isNotBlank(getPostalCode())) {
            setZipCodeError(getZipCodeErrorText());
        }
        if (!isNotBlank(getCity())) {
            setCityError(getCityErrorText());
        }
    }
}
