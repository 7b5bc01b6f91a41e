// Stand-in for the Adjust SDK's com.adjust.sdk.AdjustAttribution (its artifact lacks a member the code calls, Adjust.disableSigning): where an install came from.
package com.adjust.sdk;

public class AdjustAttribution {
    public String trackerToken;
    public String network;
    public String campaign;
    public String adgroup;
    public String creative;
    public String clickLabel;
}
