/*
 * Turns comma-separated text into trimmed items and back again.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits comma-separated text into trimmed items and joins items back with ", ".
 */
public class ArrayTokenizer {

    public String[] split(String text) {
        List<String> list = new ArrayList<>();
        for (String item : text.split(",")) {
            String trimmed = item.trim();
            // Empty and blank items are dropped, so "a, ,b," gives ["a", "b"], which join turns
            // into "a, b".
            if (trimmed.length() > 0) {
                list.add(trimmed);
            }
        }
        return list.toArray(new String[0]);
    }

    public String join(String[] list) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.length; i++) {
            if (i > 0) {
                text.append(", ");
            }
            text.append(list[i]);
        }
        return text.toString();
    }
}
