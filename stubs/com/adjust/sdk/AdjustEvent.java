// Stand-in for the Adjust SDK's com.adjust.sdk.AdjustEvent (its artifact lacks a member the code calls, Adjust.disableSigning): one tracked event with its parameters.
package com.adjust.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class AdjustEvent {
    final String eventToken;
    final Map<String, String> callbackParameters = new LinkedHashMap<>();
    final Map<String, String> partnerParameters = new LinkedHashMap<>();
    Double revenue;
    String currency;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    public void addCallbackParameter(String key, String value) {
        if (key != null && value != null) {
            callbackParameters.put(key, value);
        }
    }

    public void addPartnerParameter(String key, String value) {
        if (key != null && value != null) {
            partnerParameters.put(key, value);
        }
    }

    public void setRevenue(double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }
}
