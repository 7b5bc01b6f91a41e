/*
 * Builds a room name from three steps. It takes the single or double room string resource, then
 * appends the description type turned into lower-case words, and finally capitalises the first
 * character if asked. toWords splits on underscores, hyphens and inner capitals.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.garnolor.android.R;

import java.util.Locale;

/**
 * The name of a booked room: single or double room, followed by the room's description type
 * ("comfort", "businessRoom" as "business room"), e.g. "Double room comfort".
 */
public final class RoomTypeFormatter {

    private RoomTypeFormatter() {
    }

    /**
     * @param roomDescriptionType the description type of the room's offer, or null
     * @param occupancy           1 for a single room, else a double room
     * @param capitalize          whether the name starts with a capital letter
     */
    public static String format(String roomDescriptionType, int occupancy, Context context, boolean capitalize) {
        // Any occupancy other than 1, including 0 or 3, selects the double room string.
        StringBuilder name = new StringBuilder(context.getString(occupancy == 1
                ? R.string.Reservation_Information_SingleRoom : R.string.Reservation_Information_DoubleRoom));
        // A null or empty description type adds nothing, so the result is the room string alone.
        if (!TextUtils.isEmpty(roomDescriptionType)) {
            name.append(' ').append(toWords(roomDescriptionType));
        }
        // The length check guards against an empty resource string, where setCharAt(0) would
        // throw.
        if (capitalize && name.length() > 0) {
            name.setCharAt(0, Character.toUpperCase(name.charAt(0)));
        }
        return name.toString();
    }

    /**
     * A camel-case or underscored type as lower-case words: "businessRoom" gives "business room".
     */
    public static String toWords(String type) {
        StringBuilder words = new StringBuilder();
        for (int i = 0; i < type.length(); i++) {
            char c = type.charAt(i);
            if (c == '_' || c == '-') {
                words.append(' ');
            } else if (Character.isUpperCase(c) && i > 0 && words.length() > 0 && words.charAt(words.length() - 1) != ' ') {
                words.append(' ').append(Character.toLowerCase(c));
            } else {
                words.append(c);
            }
        }
        // Trimming removes spaces left by a leading or trailing separator. The final lower-casing
        // also catches capitals the branches kept, such as a leading one in "BusinessRoom".
        return words.toString().trim().toLowerCase(Locale.getDefault());
    }
}
