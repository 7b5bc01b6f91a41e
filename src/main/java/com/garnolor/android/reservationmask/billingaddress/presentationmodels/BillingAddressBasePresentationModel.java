/*
 * Holds the billing address form's values (company, first and last name, street, postal code,
 * city, country) and one error message for each of six fields, and exposes them to view binding
 * through getters and setters annotated with property names. Each bound field setter compares the
 * old and new value, calls the listener's onBookingProfileChanged only while bookingProfileLoaded
 * is true, stores the value, invalidates the bound property and showActiveIcon, and clears that
 * field's error. Subclasses implement validate(), which fills the error fields through the
 * set...Error methods using the ...ErrorText strings. copyFrom turns notification off while it
 * copies another model's values.
 */
package com.garnolor.android.reservationmask.billingaddress.presentationmodels;

import com.garnolor.android.R;
import com.garnolor.android.common.presentationmodel.PresentationModel;

import unnamed.BindingAnnotations;
import unnamed.CommonUtils;

public abstract class BillingAddressBasePresentationModel extends PresentationModel<BillingAddressBasePresentationModel.BookingProfileListener> {
    /**
     * Gates notifyBookingProfileChanged: while false, every setter changes values without calling
     * the listener.
     */
    public boolean bookingProfileLoaded;

    public String company;

    public String firstName;

    public String lastName;

    public String street;

    public String zipCode;

    public String city;

    public String country;

    /**
     * A second line of the company's name; kept with the address, it has no field of its own.
     */
    public String companyAddition;

    public String getCompanyAddition() {
        return companyAddition;
    }

    public void setCompanyAddition(final String companyAddition) {
        this.companyAddition = companyAddition;
    }

    public void setBookingProfileLoaded(final boolean bookingProfileLoaded) {
        this.bookingProfileLoaded = bookingProfileLoaded;
    }

    /**
     * A null error field means no error; validate sets these, and clearErrors or the matching
     * field setter resets them to null.
     */
    public String companyError;

    public String firstNameError;

    public String lastNameError;

    public String cityError;

    public String streetError;

    public String zipCodeError;

    public String getCountry() {
        return country;
    }

    @BindingAnnotations.PropertyBinding(id = R.id.billingAddressCity, property = "billingAddressCity")
    public String getCity() {
        return city;
    }

    @BindingAnnotations.ErrorBinding(id = R.id.billingCityError, property = "billingCityError")
    public String getCityError() {
        return cityError;
    }

    @BindingAnnotations.PropertyBinding(id = R.id.billingAddressCompany, property = "billingAddressCompany")
    public String getCompany() {
        return company;
    }

    @BindingAnnotations.ErrorBinding(id = R.id.billingCompanyError, property = "billingCompanyError")
    public String getCompanyError() {
        return companyError;
    }

    @BindingAnnotations.PropertyBinding(id = R.id.billingAddressFirstName, property = "billingAddressFirstName")
    public String getFirstName() {
        return firstName;
    }

    @BindingAnnotations.ErrorBinding(id = R.id.billingFirstNameError, property = "billingFirstNameError")
    public String getFirstNameError() {
        return firstNameError;
    }

    @BindingAnnotations.PropertyBinding(id = R.id.billingAddressLastName, property = "billingAddressLastName")
    public String getLastName() {
        return lastName;
    }

    @BindingAnnotations.ErrorBinding(id = R.id.billingLastNameError, property = "billingLastNameError")
    public String getLastNameError() {
        return lastNameError;
    }

    /**
     * Reads zipCode, so the postal-code binding and the zip-code error refer to the same field.
     */
    @BindingAnnotations.PropertyBinding(id = R.id.billingAddressPostalCode, property = "billingAddressPostalCode")
    public String getPostalCode() {
        return zipCode;
    }

    @BindingAnnotations.PropertyBinding(id = R.id.billingAddressStreet, property = "billingAddressStreet")
    public String getStreet() {
        return street;
    }

    @BindingAnnotations.ErrorBinding(id = R.id.billingStreetError, property = "billingStreetError")
    public String getStreetError() {
        return streetError;
    }

    @BindingAnnotations.ErrorBinding(id = R.id.billingZipCodeError, property = "billingZipCodeError")
    public String getZipCodeError() {
        return zipCodeError;
    }

    public void setCountry(final String country) {
        // Notifies only when both the old and new country are non-empty and differ ignoring case.
        // For example, "de" to "DE" stays silent, and so does null to "DE".
        if (!CommonUtils.isEmpty(country) && !CommonUtils.isEmpty(this.country)) {
            if (!country.equalsIgnoreCase(this.country)) {
                notifyBookingProfileChanged();
            }
        }
        this.country = country;
        // Unlike the other field setters, this one neither invalidates showActiveIcon nor clears
        // an error: country is not counted by hasAnyFieldFilled and has no error field.
        invalidate("billingAddressCountry");
    }

    public void setCityError(final String cityError) {
        this.cityError = cityError;
        invalidate("billingCityError");
    }

    public void setCompanyError(final String companyError) {
        this.companyError = companyError;
        invalidate("billingCompanyError");
    }

    public void setFirstNameError(final String firstNameError) {
        this.firstNameError = firstNameError;
        invalidate("billingFirstNameError");
    }

    public void setLastNameError(final String lastNameError) {
        this.lastNameError = lastNameError;
        invalidate("billingLastNameError");
    }

    public void clearErrors() {
        // Each error setter invalidates its own error property, so the bound error views are
        // refreshed as well as the fields being nulled.
        setCompanyError(null);
        setFirstNameError(null);
        setLastNameError(null);
        setCityError(null);
        setStreetError(null);
        setZipCodeError(null);
    }

    public void setStreetError(final String streetError) {
        this.streetError = streetError;
        invalidate("billingStreetError");
    }

    public void setZipCodeError(final String zipCodeError) {
        this.zipCodeError = zipCodeError;
        invalidate("billingZipCodeError");
    }

    /**
     * The two checks differ on whitespace: "  " is not null-or-empty, yet isNotBlank returns false
     * for it. The subclasses combine both checks to flag input made only of whitespace.
     */
    public boolean isNullOrEmpty(final String value) {
        return value == null || value.length() == 0;
    }

    public boolean isNotBlank(final String value) {
        return value != null && value.trim().length() != 0;
    }

    /**
     * Looks up the resource string on each call through the inherited context.
     */
    public String getCompanyErrorText() {
        return context.getString(R.string.Ci_Booking_Mask_Billing_Address_Error_Company);
    }

    public String getFirstNameErrorText() {
        return context.getString(R.string.Reservation_Error_FirstName);
    }

    public String getLastNameErrorText() {
        return context.getString(R.string.Reservation_Error_LastName);
    }

    public String getCityErrorText() {
        return context.getString(R.string.Reservation_Error_City);
    }

    public String getStreetErrorText() {
        return context.getString(R.string.Reservation_Error_Street);
    }

    public String getZipCodeErrorText() {
        return context.getString(R.string.Reservation_Error_Zipcode);
    }

    @BindingAnnotations.BooleanBinding(id = R.id.showActiveIcon, property = "showActiveIcon")
    public boolean showActiveIcon() {
        return hasAnyFieldFilled();
    }

    /**
     * Checks six fields, leaving out country and companyAddition. Whitespace counts as filled, so
     * street = " " alone returns true.
     */
    public boolean hasAnyFieldFilled() {
        if (!isNullOrEmpty(company)) {
            return true;
        }
        if (!isNullOrEmpty(firstName)) {
            return true;
        }
        if (!isNullOrEmpty(lastName)) {
            return true;
        }
        if (!isNullOrEmpty(zipCode)) {
            return true;
        }
        if (!isNullOrEmpty(street)) {
            return true;
        }

        return !isNullOrEmpty(city);
    }

    public final void notifyBookingProfileChanged() {
        // Every setter that reports a change routes it through here, so this single flag silences
        // all of them at once.
        if (bookingProfileLoaded) {
            listener.onBookingProfileChanged();
        }
    }

    public void copyFrom(final BillingAddressBasePresentationModel billingAddressPresentationModel) {
        // A null source leaves this model unchanged.
        if (billingAddressPresentationModel != null) {
            // Cleared first so that the setter calls below do not report the copied values as user
            // changes.
            bookingProfileLoaded = false;

            setCompany(billingAddressPresentationModel.company);
            setFirstName(billingAddressPresentationModel.firstName);
            setLastName(billingAddressPresentationModel.lastName);
            setCity(billingAddressPresentationModel.city);
            setStreet(billingAddressPresentationModel.street);
            setPostalCode(billingAddressPresentationModel.zipCode);
            setCountry(billingAddressPresentationModel.country);

            // Takes the source's flag rather than restoring this model's previous value.
            bookingProfileLoaded = billingAddressPresentationModel.bookingProfileLoaded;
        }
    }

    @BindingAnnotations.PropertyBinding(id = R.id.billingAddressCity, property = "billingAddressCity")
    public void setCity(final String city) {
        // Notifies before the value is stored, so a listener that reads the model during the
        // callback still sees the previous city.
        if (!CommonUtils.equalsNullSafe(this.city, city)) {
            notifyBookingProfileChanged();
        }
        this.city = city;
        invalidate("billingAddressCity");
        // Adding or removing text can change whether any field is filled, so the icon binding is
        // refreshed.
        invalidate("showActiveIcon");
        // The error is cleared even when the value did not change; it stays cleared until validate
        // runs again.
        setCityError(null);
    }

    @BindingAnnotations.PropertyBinding(id = R.id.billingAddressCompany, property = "billingAddressCompany")
    public void setCompany(final String company) {
        if (!CommonUtils.equalsNullSafe(this.company, company)) {
            notifyBookingProfileChanged();
        }
        this.company = company;
        invalidate("billingAddressCompany");
        invalidate("showActiveIcon");
        setCompanyError(null);
    }

    @BindingAnnotations.PropertyBinding(id = R.id.billingAddressFirstName, property = "billingAddressFirstName")
    public void setFirstName(final String firstName) {
        if (!CommonUtils.equalsNullSafe(this.firstName, firstName)) {
            notifyBookingProfileChanged();
        }
        this.firstName = firstName;
        invalidate("billingAddressFirstName");
        invalidate("showActiveIcon");
        setFirstNameError(null);
    }

    @BindingAnnotations.PropertyBinding(id = R.id.billingAddressLastName, property = "billingAddressLastName")
    public void setLastName(final String lastName) {
        if (!CommonUtils.equalsNullSafe(this.lastName, lastName)) {
            notifyBookingProfileChanged();
        }
        this.lastName = lastName;
        invalidate("billingAddressLastName");
        invalidate("showActiveIcon");
        setLastNameError(null);
    }

    @BindingAnnotations.PropertyBinding(id = R.id.billingAddressPostalCode, property = "billingAddressPostalCode")
    public void setPostalCode(final String postalCode) {
        if (!CommonUtils.equalsNullSafe(this.zipCode, postalCode)) {
            notifyBookingProfileChanged();
        }
        this.zipCode = postalCode;
        invalidate("billingAddressPostalCode");
        invalidate("showActiveIcon");
        setZipCodeError(null);
    }

    @BindingAnnotations.PropertyBinding(id = R.id.billingAddressStreet, property = "billingAddressStreet")
    public void setStreet(final String street) {
        if (!CommonUtils.equalsNullSafe(this.street, street)) {
            notifyBookingProfileChanged();
        }
        this.street = street;
        invalidate("billingAddressStreet");
        invalidate("showActiveIcon");
        setStreetError(null);
    }

    /**
     * Implementations decide which fields must be filled and set the matching error fields.
     */
    public abstract void validate();

    /**
     * Implemented by the owner passed to PresentationModel; it is called from
     * notifyBookingProfileChanged only.
     */
    public interface BookingProfileListener {
        void onBookingProfileChanged();
    }
}
