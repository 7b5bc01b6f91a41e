/*
 * Lists destination kinds as bare constants; inserting or reordering one changes the ordinal() of
 * those after it.
 */
package com.garnolor.android.common.model.autocompletion;

/**
 * The kind of a destination, as tracked and shown by its icon.
 */
public enum DestinationType {
    AIRPORT,
    CITY,
    COMPANY_LOCATION,
    DISTRICT,
    HIGHWAY,
    HOTEL,
    POI,
    PUBLIC_TRANSPORT,
    REGION,
    TRADE_FAIR,
    TRAIN_STATION,
    UNKNOWN
}
