/*
 * Holds a billing address as seven optional strings that Simple XML reads and writes field by
 * field, each as a child element named after its field. An element missing from the XML leaves its
 * field null, so every getter may return null. The accessors only read or replace fields and make
 * no checks.
 */
package com.garnolor.android.common.soapcore.baseclasses;

import java.io.Serializable;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * The billing address element of the SOAP wire model.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSBillingAddress implements Serializable {

    private String company;

    private String firstName;

    private String lastName;

    private String street;

    private String postalCode;

    private String city;

    /**
     * Stored exactly as received; nothing here checks the length or format of the country code.
     */
    private String iso3Country;

    /**
     * Lets Simple XML create an empty instance and then fill its fields from the element; every
     * field starts null.
     */
    public HRSBillingAddress() {
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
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

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getIso3Country() {
        return iso3Country;
    }

    public void setIso3Country(String iso3Country) {
        this.iso3Country = iso3Country;
    }
}
