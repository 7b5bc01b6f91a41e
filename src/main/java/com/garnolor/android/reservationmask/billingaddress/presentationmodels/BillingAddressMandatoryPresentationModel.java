/*
 * Validates a billing address that needs either a company or both a first and a last name. It
 * marks the missing name fields with errors, and flags street, postal code and city only when they
 * contain nothing but whitespace.
 */
package com.garnolor.android.reservationmask.billingaddress.presentationmodels;

public class BillingAddressMandatoryPresentationModel extends BillingAddressBasePresentationModel {
    @Override
    public void validate() {
        // either a company or both first and last name are required
        boolean hasCompany = !isNullOrEmpty(getCompany());
        boolean hasFirstName = !isNullOrEmpty(getFirstName());
        boolean hasLastName = !isNullOrEmpty(getLastName());
        // && binds tighter than ||, so this reads hasCompany || (hasFirstName && hasLastName). For
        // example, with no company, first name "Ann" and no last name, the second branch runs and
        // only the last name gets an error.
        if (hasCompany || hasFirstName && hasLastName) {
            setCompanyError(null);
            setFirstNameError(null);
            setLastNameError(null);
        } else if (!hasLastName && hasFirstName) {
            setCompanyError(null);
            setFirstNameError(null);
            setLastNameError(getLastNameErrorText());
        } else if (!hasFirstName && hasLastName) {
            setCompanyError(null);
            setFirstNameError(getFirstNameErrorText());
            setLastNameError(null);
        } else {
            setCompanyError(getCompanyErrorText());
            setFirstNameError(getFirstNameErrorText());
            setLastNameError(getLastNameErrorText());
        }

        // Empty passes, since the address lines are optional here. "  " gets the error. These
        // three checks only set errors: a street error already present is left in place when the
        // value passes.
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
