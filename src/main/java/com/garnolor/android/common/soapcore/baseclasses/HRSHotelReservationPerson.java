/*
 * Holds one person named on a hotel reservation as a flat set of strings that the Simple XML
 * framework maps to and from child elements by field name. Every field is optional, so a missing
 * element leaves its field null on read and a null field is left out on write.
 */
package com.garnolor.android.common.soapcore.baseclasses;

import java.io.Serializable;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * The hotel reservation person element of the SOAP wire model.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSHotelReservationPerson implements Serializable {

    private String salutationType;

    private String title;

    private String firstName;

    private String lastName;

    private String email;

    /**
     * Kept as the raw string from the wire; this class does no date parsing or format check.
     */
    private String dateOfBirth;

    private String bedType;

    /**
     * No-argument constructor, so the XML framework can create an empty instance and then set the
     * fields directly.
     */
    public HRSHotelReservationPerson() {
    }

    public String getSalutationType() {
        return salutationType;
    }

    public void setSalutationType(String salutationType) {
        this.salutationType = salutationType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getBedType() {
        return bedType;
    }

    public void setBedType(String bedType) {
        this.bedType = bedType;
    }
}
