/*
 * Holds the contact details of an orderer: a name, an email and a phone split into a country part
 * and a number, each an optional string element.
 */
package com.garnolor.android.common.soapcore.baseclasses;

import java.io.Serializable;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * The my hrshotel orderer person element of the SOAP wire model.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSMyHRSHotelOrdererPerson implements Serializable {

    private String firstName;

    private String lastName;

    private String email;

    /**
     * Kept apart from phone, so the two are written as separate elements, and no code here joins
     * or checks them.
     */
    private String phoneCountry;

    private String phone;

    /**
     * This is the only constructor, so every field starts null and is set through the setters or
     * by the XML reader.
     */
    public HRSMyHRSHotelOrdererPerson() {
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneCountry() {
        return phoneCountry;
    }

    public void setPhoneCountry(String phoneCountry) {
        this.phoneCountry = phoneCountry;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
