// Stand-in for Play services' DataHolder: a buffer of result rows that a callback receives.
package com.google.android.gms.common.data;

/**
 * Has no rows or methods; the library's DataHolder offers a row count, typed column reads and
 * close().
 */
public final class DataHolder {
}
