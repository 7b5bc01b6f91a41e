/*
 * Groups one corporate client configuration read from Simple XML: its id, name, status, settings
 * flag, and the nested booking and hotel search rules. Each nested part stays null when absent, so
 * callers check it before reading rules from it.
 */
package com.garnolor.android.common.corporate.dao;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * One configuration of a corporate client, with its booking and hotel search rules.
 */
@Default(value = DefaultType.FIELD, required = false)
public class CorporateClientConfiguration {

    private String id;

    private String name;

    private String status;

    /**
     * False when the XML leaves it out.
     */
    private boolean settingsEnabled;

    private CorporateClientBookingConfiguration bookingConfiguration;

    private CorporateClientHotelSearchConfiguration hotelSearchConfiguration;

    public CorporateClientConfiguration() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public boolean isSettingsEnabled() {
        return settingsEnabled;
    }

    public CorporateClientBookingConfiguration getBookingConfiguration() {
        return bookingConfiguration;
    }

    public CorporateClientHotelSearchConfiguration getHotelSearchConfiguration() {
        return hotelSearchConfiguration;
    }
}
