/*
 * Carries the four credential strings for a request; they can be set together through the main
 * constructor or one at a time through setters. The constructor taking an int mask and a
 * DefaultConstructorMarker follows the Kotlin default-argument pattern and passes on to the main
 * constructor. The no-argument constructor uses it to start with every field null.
 */
package com.garnolor.android.common.soapcore.baseclasses;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * The credentials element of the SOAP wire model.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSCredentials implements Serializable {

    private String clientKey;

    private String clientType;

    private String clientPassword;

    private String customerKey;

    public HRSCredentials(String clientKey, String clientType, String clientPassword, String customerKey) {
        this.clientKey = clientKey;
        this.clientType = clientType;
        this.clientPassword = clientPassword;
        this.customerKey = customerKey;
    }

    // Default-argument constructor: bit i of mask set replaces argument i with null.
    public HRSCredentials(String clientKey, String clientType, String clientPassword, String customerKey,
            int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2, 4 and 8 map to the four arguments in order; for example, mask 5 (1 + 4) nulls
        // clientKey and clientPassword and keeps the given clientType and customerKey.
        this((mask & 1) != 0 ? null : clientKey, (mask & 2) != 0 ? null : clientType,
                (mask & 4) != 0 ? null : clientPassword, (mask & 8) != 0 ? null : customerKey);
    }

    public HRSCredentials() {
        // 15 sets all four bits, so every field ends up null whatever values are passed.
        this(null, null, null, null, 15, null);
    }

    public String getClientKey() {
        return clientKey;
    }

    public void setClientKey(String clientKey) {
        this.clientKey = clientKey;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public String getClientPassword() {
        return clientPassword;
    }

    public void setClientPassword(String clientPassword) {
        this.clientPassword = clientPassword;
    }

    public String getCustomerKey() {
        return customerKey;
    }

    public void setCustomerKey(String customerKey) {
        this.customerKey = customerKey;
    }
}
