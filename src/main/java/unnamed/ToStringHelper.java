/*
 * Renders values as compact text in which empty values vanish: null, empty strings, zero numbers
 * and false all become an empty string. Lists are joined with commas, and maps are sorted by key,
 * skipping entries whose rendered value is empty. Brackets and braces appear only below the top
 * level. Nested values recurse with a depth counter that stops after ten levels, and the Map
 * overload starts at depth one so a map passed directly still gets braces.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.common.util.VisibleForTesting;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

@VisibleForTesting
public abstract class ToStringHelper<T extends ToStringHelper> {
    public static String stringify(Object obj) {
        return stringify(obj, 0);
    }

    public static String stringify(Object obj, int depth) {
        // Deeply nested or self-containing structures end here with a marker string instead of
        // recursing until the stack overflows.
        if (depth > 10) {
            return "ERROR: Recursive toString calls";
        }
        if (obj == null) {
            return "";
        }
        StringBuilder stringBuilder;
        String stringify;
        if (obj instanceof String) {
            return TextUtils.isEmpty((String) obj) ? "" : obj.toString();
        } else {
            if (obj instanceof Integer) {
                return ((Integer) obj).intValue() == 0 ? "" : obj.toString();
            } else {
                if (obj instanceof Long) {
                    return ((Long) obj).longValue() == 0 ? "" : obj.toString();
                } else {
                    if (obj instanceof Double) {
                        // -0.0 also compares equal to 0.0, so both render as empty.
                        return ((Double) obj).doubleValue() == 0.0d ? "" : obj.toString();
                    } else {
                        if (obj instanceof Boolean) {
                            return !((Boolean) obj).booleanValue() ? "" : obj.toString();
                        } else {
                            if (obj instanceof List) {
                                List list = (List) obj;
                                StringBuilder listBuilder = new StringBuilder();
                                if (depth > 0) {
                                    listBuilder.append("[");
                                }
                                // List elements are never dropped. [1, 0, 2] at depth 0 renders as
                                // "1, , 2", because the zero becomes an empty string yet still
                                // gets a separator.
                                int start = listBuilder.length();
                                for (Object element : list) {
                                    if (listBuilder.length() > start) {
                                        listBuilder.append(", ");
                                    }
                                    listBuilder.append(stringify(element, depth + 1));
                                }
                                if (depth > 0) {
                                    listBuilder.append("]");
                                }
                                return listBuilder.toString();
                            } else if (!(obj instanceof Map)) {
                                // Any other type falls back to its own toString, with no emptiness
                                // check.
                                return obj.toString();
                            } else {
                                // Copying into a TreeMap sorts the entries by key. The keys must
                                // be mutually comparable, and the later cast requires them to be
                                // Strings.
                                Map map = (TreeMap) new TreeMap((Map) obj);
                                stringBuilder = new StringBuilder();
                                Iterator it = map.entrySet().iterator();
                                // length after the opening brace; stays 0 while no brace was written
                                int contentStart = 0;
                                while (it.hasNext()) {
                                    Map.Entry entry = (Map.Entry) it.next();
                                    stringify = stringify(entry.getValue(), depth + 1);
                                    if (!TextUtils.isEmpty(stringify)) {
                                        // The brace opens only on the first non-empty value, so a
                                        // map whose values all render empty yields "" with no
                                        // braces. Example: stringify(Map) of {b=2, a=0, c="x"}
                                        // sorts to a, b, c, skips a and gives {b=2, c=x}.
                                        if (depth > 0 && contentStart == 0) {
                                            stringBuilder.append("{");
                                            contentStart = stringBuilder.length();
                                        }
                                        if (stringBuilder.length() > contentStart) {
                                            stringBuilder.append(", ");
                                        }
                                        stringBuilder.append((String) entry.getKey());
                                        stringBuilder.append('=');
                                        stringBuilder.append(stringify);
                                    }
                                }
                                if (contentStart != 0) {
                                    stringBuilder.append("}");
                                }
                                return stringBuilder.toString();
                            }
                        }
                    }
                }
            }
        }
    }

    public static String stringify(Map map) {
        return stringify((Object) map, 1);
    }

    public abstract void copyTo(T t);
}
