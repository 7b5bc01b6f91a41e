/*
 * The constants keep mixed-case names such as GDPR and SOAP, so their name() strings differ in
 * casing.
 */
package com.garnolor.android.common.tracking.gtm.customwarning;

/**
 * The parts of the app or its back ends that a custom warning names as involved.
 */
public enum Subsystem {
    Adjust,
    Adobe,
    App,
    Content,
    Corporate,
    Deeplink,
    GDPR,
    SOAP,
    Tracking
}
