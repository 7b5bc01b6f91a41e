/*
 * Holds a configuration's booking rules as read from Simple XML. Primitive flags stay false when
 * absent. The Boolean fields stay null instead, so a caller can tell an absent rule from a false
 * one but must check for null before unboxing.
 */
package com.garnolor.android.common.corporate.dao;

import com.garnolor.android.common.soapcore.baseclasses.HRSReasons;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * The booking rules of a corporate client configuration.
 */
@Default(value = DefaultType.FIELD, required = false)
public class CorporateClientBookingConfiguration {

    private boolean enabled;

    private boolean required;

    /**
     * Null when the XML does not state the rule.
     */
    private Boolean privateBookingsAllowed;

    private Boolean requireGuaranteedBooking;

    private Boolean costCenterSelectionRequired;

    /**
     * Both this and addressFieldsMode are kept as raw text and are not interpreted here.
     */
    private String invoiceAddressHandling;

    private String addressFieldsMode;

    private HRSReasons hrsReasons;

    private String bookingNote;

    private boolean corporateFlagSet;

    public CorporateClientBookingConfiguration() {
    }

    /**
     * isBookingEnabled and isEnabled both read the same enabled field.
     */
    public boolean isBookingEnabled() {
        return enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Whether a corporate login is required to book.
     */
    public boolean isRequired() {
        return required;
    }

    public Boolean getPrivateBookingsAllowed() {
        return privateBookingsAllowed;
    }

    public Boolean getRequireGuaranteedBooking() {
        return requireGuaranteedBooking;
    }

    public Boolean getCostCenterSelectionRequired() {
        return costCenterSelectionRequired;
    }

    public String getInvoiceAddressHandling() {
        return invoiceAddressHandling;
    }

    public String getAddressFieldsMode() {
        return addressFieldsMode;
    }

    /**
     * The reasons for the trip that a corporate booking carries.
     */
    public HRSReasons getHrsReasons() {
        return hrsReasons;
    }

    public String getBookingNote() {
        return bookingNote;
    }

    public boolean isCorporateFlagSet() {
        return corporateFlagSet;
    }
}
