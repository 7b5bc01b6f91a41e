/*
 * Pairs a notification type with an address string, both optional elements mapped by Simple XML;
 * nothing here checks that the address fits the type, so any combination is stored as given.
 */
package com.garnolor.android.common.soapcore.baseclasses;

import java.io.Serializable;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * The hotel customer notification element of the SOAP wire model.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSHotelCustomerNotification implements Serializable {

    private String type;

    private String address;

    public HRSHotelCustomerNotification() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
