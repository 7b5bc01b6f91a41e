/*
 * Holds the hotel search rules as read; countryCodes is kept as one raw string and is neither
 * split nor checked here.
 */
package com.garnolor.android.common.corporate.dao;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * The hotel search rules of a corporate client configuration: the comma separated country codes
 * (negations with '-', "ALL" for every country) where net prices are shown, and whether prices
 * include breakfast.
 */
@Default(value = DefaultType.FIELD, required = false)
public class CorporateClientHotelSearchConfiguration {

    private String countryCodes;

    /**
     * Null when absent, which is distinct from false.
     */
    private Boolean priceInclBreakfast;

    public CorporateClientHotelSearchConfiguration() {
    }

    public String getCountryCodes() {
        return countryCodes;
    }

    public Boolean getPriceInclBreakfast() {
        return priceInclBreakfast;
    }
}
