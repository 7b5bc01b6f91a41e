// Stand-in for the Adjust SDK's com.adjust.sdk.OnAttributionChangedListener (its artifact lacks a member the code calls, Adjust.disableSigning): hears a new attribution.
package com.adjust.sdk;

public interface OnAttributionChangedListener {
    void onAttributionChanged(AdjustAttribution attribution);
}
