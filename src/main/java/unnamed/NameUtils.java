/*
 * Helpers that derive XML names from Java names.
 */
package unnamed;

/**
 * Turns Java names into XML names.
 */
public final class NameUtils {
    private NameUtils() {
    }

    /**
     * The name with its first letter in lower case, unless it starts with two capitals (an
     * acronym such as URL stays as it is). Null and empty names come back as they are.
     */
    public static String toXmlName(String name) {
        if (name == null || name.length() == 0) {
            return name;
        }
        // A name of one letter skips this check, so "A" becomes "a".
        if (name.length() > 1 && Character.isUpperCase(name.charAt(1)) && Character.isUpperCase(name.charAt(0))) {
            return name;
        }
        char[] chars = name.toCharArray();
        // Examples: "HotelName" becomes "hotelName", "URL" stays as it is, and "aB" is returned
        // unchanged.
        chars[0] = Character.toLowerCase(chars[0]);
        return new String(chars);
    }
}
