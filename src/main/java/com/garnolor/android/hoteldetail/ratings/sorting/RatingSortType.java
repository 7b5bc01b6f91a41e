/*
 * Declares the four sort orders; ordinal() runs from 0 for BY_LANGUAGE to 3 for BY_LOWEST.
 */
package com.garnolor.android.hoteldetail.ratings.sorting;

/**
 * The orders guest ratings can be listed in; the sorting spinner lists them in this order.
 */
public enum RatingSortType {
    BY_LANGUAGE,
    BY_DATE,
    BY_HIGHEST,
    BY_LOWEST
}
