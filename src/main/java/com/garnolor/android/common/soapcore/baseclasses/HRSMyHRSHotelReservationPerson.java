/*
 * Holds just the first and last name of a reservation person as two optional XML string elements;
 * missing elements leave the fields null.
 */
package com.garnolor.android.common.soapcore.baseclasses;

import java.io.Serializable;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * The my hrshotel reservation person element of the SOAP wire model.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSMyHRSHotelReservationPerson implements Serializable {

    private String firstName;

    private String lastName;

    /**
     * This is the only constructor, so both names start null until they are set.
     */
    public HRSMyHRSHotelReservationPerson() {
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
}
