/*
 * Seven data-free constants, one per list. The two COMBINED values cover a list that needed both
 * dropped filters and either extension or fallback.
 */
package com.garnolor.android.common.tracking.gtm;

/**
 * Which kind of hotel list a search showed: the plain result, or one that had to drop filters,
 * widen the radius or fall back to other hotels to show any; tracking names the screen after it.
 */
public enum HotelListScreenType {
    UNSPECIFIED,
    HOTEL_LIST_RADIUS_EXPANDED,
    HOTEL_LIST_FILTERS_REMOVED,
    HOTEL_LIST_EXTENDED,
    HOTEL_LIST_FALLBACK,
    COMBINED_FILTERS_REMOVED_AND_EXTENDED,
    COMBINED_FILTERS_REMOVED_AND_FALLBACK
}
