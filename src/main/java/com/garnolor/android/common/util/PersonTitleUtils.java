/*
 * Converts between the title codes and the Title enum in both directions.
 */
package com.garnolor.android.common.util;

/**
 * A person's title and its code in the account data: "mr" for a man, "mrs" for a woman ("ms"
 * reads as a woman too), no code for no title.
 */
public final class PersonTitleUtils {

    private PersonTitleUtils() {
    }

    public enum Title {
        MALE, FEMALE, NO_TITLE
    }

    public static Title fromCode(String code) {
        // equalsIgnoreCase returns false for a null argument, so null, an empty string or any
        // unknown code ends as NO_TITLE.
        if ("mr".equalsIgnoreCase(code)) {
            return Title.MALE;
        }
        if ("mrs".equalsIgnoreCase(code) || "ms".equalsIgnoreCase(code)) {
            return Title.FEMALE;
        }
        return Title.NO_TITLE;
    }

    public static String toCode(Title title) {
        switch (title) {
            case MALE:
                return "mr";
            case FEMALE:
                return "mrs";
            // The round trip is not exact: "ms" reads as FEMALE but writes back as "mrs". The
            // title must not be null, since a switch on null throws NullPointerException.
            default:
                return null;
        }
    }
}
