package com.garnolor.android.common.util;

/**
 * Marks a type that is stored as JSON with Gson.
 */
public interface Gsonable {
}
