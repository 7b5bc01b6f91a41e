/*
 * Holds one key and one name, read by Simple XML or set through the setters. Every key-style
 * getter (main customer key, main customer id, corporate id, customer key, settings) returns the
 * same mainCustomerKey field. getName and getCompanyName both return name. Setting either value
 * therefore changes all of its getters at once.
 */
package com.garnolor.android.common.corporate.dao;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * The base data of a corporate configuration: the main customer key and the company name it was
 * set up with (from the configuration link, the app restrictions or the developer options). The
 * key also serves as the corporate id and as the customer key of the corporate's requests.
 */
@Default(value = DefaultType.FIELD, required = false)
public class CorporateSetupData {

    private String mainCustomerKey;

    private String name;

    public CorporateSetupData() {
    }

    public String getMainCustomerKey() {
        return mainCustomerKey;
    }

    public void setMainCustomerKey(String mainCustomerKey) {
        this.mainCustomerKey = mainCustomerKey;
    }

    /**
     * Same value as getMainCustomerKey; these aliases differ only in name.
     */
    public String getMainCustomerId() {
        return mainCustomerKey;
    }

    public String getCorporateId() {
        return mainCustomerKey;
    }

    public String getCustomerKey() {
        return mainCustomerKey;
    }

    /**
     * The key that the corporate settings are read for; null while nothing is set up.
     */
    public String getSettings() {
        return mainCustomerKey;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompanyName() {
        return name;
    }
}
