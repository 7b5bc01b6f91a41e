/*
 * Collects four independent parts of the corporate profile: client, cost centers, locations and
 * booking attributes. Each is read from its own optional element, so a reply may fill any subset
 * of them.
 */
package com.garnolor.android.common.soapcore.baseclasses.response;

import com.garnolor.android.common.corporate.dao.CorporateBookingAttributes;
import com.garnolor.android.common.corporate.dao.CorporateClient;
import com.garnolor.android.common.corporate.dao.CorporateCostCenters;
import com.garnolor.android.common.corporate.dao.CorporateLocations;
import com.garnolor.android.common.soapcore.baseclasses.response.base.HRSResponse;

import java.io.Serializable;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * The ciprofile data response of the SOAP service: the part of the corporate profile that was
 * asked for; the base class holds the common result fields.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSCIProfileDataResponse extends HRSResponse implements Serializable {

    /**
     * None of these fields has a setter, so only the XML reader sets them, through field access;
     * each stays null when its element is absent, and callers must check before use.
     */
    private CorporateClient client;

    private CorporateCostCenters costCenters;

    /**
     * A single object of its own type, unlike the inline locations list of the hotel availability
     * response.
     */
    private CorporateLocations locations;

    private CorporateBookingAttributes bookingAttributes;

    public HRSCIProfileDataResponse() {
    }

    public CorporateClient getClient() {
        return client;
    }

    public CorporateCostCenters getCostCenters() {
        return costCenters;
    }

    public CorporateLocations getLocations() {
        return locations;
    }

    public CorporateBookingAttributes getBookingAttributes() {
        return bookingAttributes;
    }
}
