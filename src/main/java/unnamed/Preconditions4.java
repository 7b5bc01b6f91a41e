/*
 * Static argument checks that throw with descriptive messages.
 */
package unnamed;

public final class Preconditions4 {
    public static void checkNotNullEntry(Object key, Object value) {
        // The key is checked first, so a null key with a null value reports the key: "null key in
        // entry: null=null".
        if (key == null) {
            value = String.valueOf(value);
            value = new StringBuilder(String.valueOf(value).length() + 24).append("null key in entry: null=").append((String)value).toString();
            throw new NullPointerException((String)value);
        }
        if (value != null) return;
        key = String.valueOf(key);
        value = new StringBuilder(String.valueOf(key).length() + 26).append("null value in entry: ").append((String)key).append("=null").toString();
        throw new NullPointerException((String)value);
    }

    public static int checkNonNegative(int value, String name) {
        // Returns the value unchanged when it is zero or positive; -3 for "count" throws "count
        // cannot be negative but was: -3".
        if (value >= 0) return value;
        name = String.valueOf(name);
        name = new StringBuilder(String.valueOf(name).length() + 40).append(name).append(" cannot be negative but was: ").append(value).toString();
        throw new IllegalArgumentException(name);
    }
}
