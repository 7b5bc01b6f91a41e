/*
 * Holds a phone number as a country code and a number, both nullable, and joins them for callers
 * that need one string. It is Serializable with a fixed serialVersionUID, so renaming or retyping
 * its fields changes its stored form.
 */
package com.garnolor.android.common.widget;

import java.io.Serializable;

/**
 * A phone number in two parts: the country code (with its "+") and the local number.
 */
public class PhoneModel implements Serializable {

    /**
     * Kept fixed so that instances serialised before a compatible class change still read back.
     */
    private static final long serialVersionUID = 1L;

    public String number;
    public String countryCode;

    public PhoneModel() {
    }

    public PhoneModel(String number, String countryCode) {
        this.number = number;
        this.countryCode = countryCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setPhoneNumber(String number) {
        this.number = number;
    }

    public String getPhoneNumberOnly() {
        return number;
    }

    /**
     * Returns the same field as getPhoneNumberOnly; neither includes the country code.
     */
    public String getLocalNumber() {
        return number;
    }

    /**
     * Country code and number joined with no separator; an absent part counts as empty, and a
     * model with neither part has no number (null).
     */
    public String getFullNumber() {
        if (countryCode == null && number == null) {
            return null;
        }
        // E.g. "+49" and "301234" give "+49301234", and a null code with "301234" gives "301234".
        return (countryCode == null ? "" : countryCode) + (number == null ? "" : number);
    }

    /**
     * The full number, as a profile stores it.
     */
    public String getPhoneNumber() {
        return getFullNumber();
    }
}
