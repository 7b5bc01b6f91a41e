/*
 * Static helpers with no shared state, so they can be called in any order. They cover
 * null-tolerant empty and equality checks, picking a fallback value, parsing with defaults,
 * calendar-day arithmetic, and closing cursors and streams while ignoring null.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class CommonUtils {

    /**
     * Returns the first non-null entry of values, in order. When values is null, empty or all
     * null, defaultValue is returned, and it may itself be null.
     */
    @SafeVarargs
    public static <T> T firstNonNull(T defaultValue, T... values) {
        if (values != null) {
            for (final T val : values) {
                if (val != null) {
                    return val;
                }
            }
        }
        return defaultValue;
    }

    public static void closeCursor(Cursor cursor) {
        if(cursor != null){
            cursor.close();
        }
    }

    public static int toIntOrZero(final String str) {
        return parseIntOrDefault(str, 0);
    }

    /**
     * Works like firstNonNull, but both null and zero-length strings are skipped; a string of
     * spaces counts as non-empty.
     */
    public static String firstNonEmpty(String defaultValue, String... values) {
        if (values != null) {
            for (final String val : values) {
                if (isEmptyText(val) == false) {
                    return val;
                }
            }
        }
        return defaultValue;
    }


    /**
     * Uppercases only the first character, using Locale.ROOT so the result does not depend on the
     * device language; for example "hotel" becomes "Hotel". Empty input is returned unchanged and
     * null gives null.
     */
    public static String capitalize(String str) {
        if(str != null) {
            String newString = "";
            if(str.length() > 1) {
                newString += str.substring(0, 1).toUpperCase(Locale.ROOT);
                newString += str.substring(1);
            } else if(str.length() == 1) {
                newString += str.toUpperCase(Locale.ROOT);
            } else {
                newString = str;
            }

            return newString;
        }

        return null;
    }



    public static boolean isEmptyCollection(final Collection<?> data) {
        return data == null || data.isEmpty();
    }


    public static boolean isEmptyMap(final Map<?, ?> data) {
        return data == null || data.isEmpty();
    }

    public static boolean isEmptyCursor(final Cursor data) {
        return data == null || data.getCount() == 0;
    }


    public static boolean isEmptyArray(final Object[] data) {
        return data == null || data.length == 0;
    }


    public static boolean isEmptyText(final CharSequence data) {
        return data == null || data.length() == 0;
    }

    /**
     * Treats null and the empty string as equal to each other, so (null, "") is true; otherwise
     * str1 must be non-null and equal to str2.
     */
    public static boolean bothEmptyOrEqual(final String str1, final String str2) {
        return (isEmptyText(str1) && isEmptyText(str2)) || (str1 != null && str1.equals(str2));
    }

    public static <T> boolean equalsNullSafe(final T obj1, final T obj2) {
        return obj1 != null ? obj1.equals(obj2) : obj2 == null;
    }

    public static boolean areEqual(final Object obj1, final Object obj2) {
        return equalsNullSafe(obj1, obj2);
    }

    public static boolean isEmpty(final CharSequence data) {
        return isEmptyText(data);
    }

    /**
     * Nights between the two calendar days, whatever the times of day; 0 when a date is missing.
     */
    public static int getNights(final Calendar from, final Calendar to) {
        if (from == null || to == null) {
            return 0;
        }
        // startOfDay works on clones, so the caller's calendars are not changed. Cutting both to
        // midnight makes 23:00 on one day to 01:00 the next count as 1 night, and a to before from
        // gives a negative count.
        Calendar start = startOfDay(from);
        Calendar end = startOfDay(to);
        // Rounded, so a day with a daylight saving change still counts as one night.
        return (int) Math.round((end.getTimeInMillis() - start.getTimeInMillis()) / (double) TimeUnit.DAYS.toMillis(1));
    }

    public static Calendar startOfDay(final Calendar calendar) {
        Calendar day = (Calendar) calendar.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    public static void startActivityForResult(final Fragment fragment, final Intent intent, final int requestCode) {
        HotelUtils.startFragmentForResult(fragment, intent, requestCode);
    }

    public static void closeStream(InputStream stream) {
        if(stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                // ignore
            }
        }
    }

    /**
     * Any failure yields defaultValue, including null input, which Integer.parseInt rejects; "12a"
     * or "3.5", for example, give the default.
     */
    public static int parseIntOrDefault(String string, int defaultValue) {
        try {
            return Integer.parseInt(string);
        } catch (Exception e) {
            // ignore
            return defaultValue;
        }
    }

    public static double parseDoubleOrDefault(String string, double defaultValue) {
        try {
            return Double.parseDouble(string);
        } catch (Exception e) {
            // ignore
            return defaultValue;
        }
    }

    /**
     * Boolean.parseBoolean returns true only for "true" in any letter case, and false for
     * everything else, null included.
     */
    public static boolean parseBooleanOrDefault(String string, boolean defaultValue) {
        try {
            return Boolean.parseBoolean(string);
        } catch (Exception e) {
            // ignore
            return defaultValue;
        }
    }

    /**
     * Null and empty values are returned as they are; any other text is replaced by a fixed
     * marker, so the field's content does not appear in the result.
     */
    public static String maskInfo(String field) {
        return isEmptyText(field) ? field : "info removed";
    }

    public static boolean isPlayServicesAvailable(Context context) {
        // True only when Play services report SUCCESS for this context and ModelUtils.isEnabled()
        // also returns true.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS && ModelUtils.isEnabled();
    }

    public static int daysBetween(final Date date1, final Date date2) {
        if (date1 == null || date2 == null) {
            return 0;
        }
        // Unlike getNights, this uses the raw instants. The difference is divided by one day in
        // milliseconds and truncated toward zero, so 36 hours gives 1, minus 36 hours gives -1,
        // and 23:00 to 01:00 the next day gives 0.
        final long diffDate = date2.getTime() - date1.getTime();
        return (int) (diffDate / TimeUnit.DAYS.toMillis(1));
    }

    public static <T> T defaultIfNull(T value, T defaultValue) {
        return ((value == null) ? defaultValue : value);
    }
}
