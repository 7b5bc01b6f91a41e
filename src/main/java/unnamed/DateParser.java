/*
 * Parses yyyy-MM-dd text with a new US-locale formatter on each call; null or unparseable input
 * yields null.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateParser {
    public static Date parseDate(String date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            return dateFormat.parse(date);
        } catch (Exception e) {
            return null;
        }
    }
}
