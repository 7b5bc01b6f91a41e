// Stand-in for the Samsung Mobile SDK's com.samsung.android.sdk.SsdkUnsupportedException (vendor download, no registry serves it): the SDK can't run on this device.
package com.samsung.android.sdk;

/**
 * Holds only a message, while the SDK's exception also carries a type, returned by getType, that
 * tells why the SDK can't run.
 */
public class SsdkUnsupportedException extends Exception {
    public SsdkUnsupportedException(String message) {
        super(message);
    }
}
