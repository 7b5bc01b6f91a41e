/*
 * The patterns run from most to least detail. getType picks one by text length alone, and every
 * format uses the default locale and is created anew on each call.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The text forms of dates: written in the full form, read in whichever form the text's length
 * fits.
 */
public enum DateType {
    FULL("yyyy-MM-dd HH:mm:ss.S z"),
    LONG("yyyy-MM-dd HH:mm:ss z"),
    NORMAL("yyyy-MM-dd z"),
    SHORT("yyyy-MM-dd");

    public final String pattern;

    DateType(String pattern) {
        this.pattern = pattern;
    }

    public SimpleDateFormat getFormat() {
        return new SimpleDateFormat(pattern);
    }

    public static String getText(Date date) {
        return FULL.getFormat().format(date);
    }

    public static Date getDate(String text) throws Exception {
        return getType(text).getFormat().parse(text);
    }

    public static DateType getType(String text) {
        // A 10-character day is SHORT; with a three-letter zone it is 14, NORMAL; with the time as
        // well it is 23, LONG; a millisecond digit on top makes 25, FULL.
        int length = text.length();
        if (length > 23) {
            return FULL;
        }
        if (length > 20) {
            return LONG;
        }
        if (length > 11) {
            return NORMAL;
        }
        return SHORT;
    }
}
