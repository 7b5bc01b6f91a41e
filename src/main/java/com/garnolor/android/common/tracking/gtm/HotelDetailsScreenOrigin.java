/*
 * The constants carry no strings of their own, unlike the tracking event enums, so any screen name
 * must be built outside this enum.
 */
package com.garnolor.android.common.tracking.gtm;

/**
 * Where the hotel details screen was opened from; tracking names the screen after it.
 */
public enum HotelDetailsScreenOrigin {
    UNSPECIFIED,
    DEEPLINK,
    FAVORITES,
    BOOKING_HISTORY,
    MAP,
    SHORTCUT_TO_HOTEL_DETAILS
}
