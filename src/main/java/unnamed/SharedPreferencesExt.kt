/*
 * Extension helpers that read typed values parsed from stored text and write enum constants as
 * their names.
 */
package unnamed

import android.content.SharedPreferences

/**
 * Reads a value stored as text; a missing value, or one that parse rejects, gives the default.
 */
fun <T> SharedPreferences.get(key: String, default: T, parse: (String) -> T): T {
    val stored = getString(key, null) ?: return default
    return try {
        parse(stored)
    } catch (e: IllegalArgumentException) {
        default
    }
}

/**
 * Stores an enum constant by its name.
 */
fun SharedPreferences.Editor.put(key: String, value: Enum<*>): SharedPreferences.Editor = putString(key, value.name)
