/*
 * A plain enum with no fields. Renaming a constant changes its name() and anything derived from
 * it.
 */
package com.garnolor.android.common.tracking.gtm;

/**
 * Where the hotel list was opened from; tracking names the screen after it.
 */
public enum HotelListScreenOrigin {
    UNSPECIFIED,
    DEALS,
    SHORTCUT_TO_HOTEL_LIST
}
