// Stand-in for Play services' SharedPreferencesUtils: world-readable files are gone from the platform, so the edit is simply committed.
package com.google.android.gms.common.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils {
    public static void publishWorldReadableSharedPreferences(Context context, SharedPreferences.Editor editor, String name) {
        editor.apply();
    }
}
