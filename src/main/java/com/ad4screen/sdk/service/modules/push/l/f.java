// Stand-in for the push/marketing SDK's obfuscated push payload com.ad4screen.sdk.service.modules.push.l.f: the notification fields read from a push message's bundle.
package com.ad4screen.sdk.service.modules.push.l;

import android.content.Context;
import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

import unnamed.NotificationButton;

/**
 * Reads a push message's fields from its Bundle on demand: each getter looks up one key at call
 * time, so the values follow the same bundle that T returns.
 */
public class f {

    /** The bundle is not a push message of this SDK. */
    public static class a extends Exception {

        public a(String message) {
            super(message);
        }
    }

    /**
     * Used only by D, to resolve the small icon's drawable and the application's icon.
     */
    private final Context context;
    private final Bundle payload;

    /**
     * Reads a push message; it must carry its message id under "a4sid".
     */
    public f(Context context, Bundle payload) throws a {
        // getString returns null both when the key is missing and when its value is not a String,
        // so either case rejects the bundle; this also keeps h non-null for the bundle as
        // received.
        if (payload == null || payload.getString("a4sid") == null) {
            throw new a("Not a push message: no a4sid");
        }
        this.context = context;
        this.payload = payload;
    }

    private String text(String key) {
        // Any value type is accepted and turned into text, e.g. an Integer 3 becomes "3"; a
        // missing key gives null.
        Object value = payload.get(key);
        return value == null ? null : String.valueOf(value);
    }

    private int number(String key, int fallback) {
        String value = text(key);
        if (value == null) {
            return fallback;
        }
        try {
            // Trims first, so " 4 " reads as 4; text that is not an int, such as "4.5" or "high",
            // yields the fallback.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** Big picture URL. */
    public String A() {
        return text("a4sbigpicture");
    }

    /** Second (right) big picture URL. */
    public String B() {
        return text("a4sbigpicture2");
    }

    /** The notification's buttons, from the JSON array under "a4sb"; empty when none or unreadable. */
    public List<NotificationButton> C() {
        List<NotificationButton> buttons = new ArrayList<>();
        String json = text("a4sb");
        if (json == null) {
            return buttons;
        }
        try {
            // getJSONObject throws on an element that is not an object.
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                buttons.add(new NotificationButton(array.getJSONObject(i)));
            }
        } catch (JSONException e) {
            // An unreadable element empties the whole list, so a half-read array never yields only
            // its first buttons; e.g. [{...}, 5] gives none.
            buttons.clear();
        }
        return buttons;
    }

    /** Small icon: the drawable named under "a4ssmallicon", else the app's icon. */
    public int D() {
        String name = text("a4ssmallicon");
        // getIdentifier returns 0 when no drawable has that name, which falls back to the
        // application's icon just as a missing key does.
        int id = name == null ? 0 : context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return id != 0 ? id : context.getApplicationInfo().icon;
    }

    /** Style parameters. */
    public String E() {
        return text("a4sstyleparams");
    }

    /** Collapsed (short) template name. */
    public String F() {
        return text("a4stemplate");
    }

    /** Content text. */
    public String G() {
        return text("a4scontent");
    }

    /** Number or info text. */
    public String H() {
        return text("a4snumber");
    }

    /** Expanded style name. */
    public String I() {
        return text("a4sstyle");
    }

    /** Notification channel. */
    public String J() {
        return text("a4schannel");
    }

    /** Large icon URL. */
    public String L() {
        return text("a4slargeicon");
    }

    /** Id of the button that was tapped, as "buttonId#position"; null for a plain click. */
    public String M() {
        return text("a4sbuttonid");
    }

    /** Inbox style lines 1 to 5. */
    public String N() {
        return text("a4sline1");
    }

    public String O() {
        return text("a4sline2");
    }

    public String P() {
        return text("a4sline3");
    }

    public String Q() {
        return text("a4sline4");
    }

    public String R() {
        return text("a4sline5");
    }

    /** The whole payload. */
    public Bundle T() {
        return payload;
    }

    /** Group key. */
    public String b() {
        return text("a4sgroup");
    }

    /** Priority, from -2 to 2. */
    public int f() {
        // Out-of-range values are clamped, not rejected: "5" gives 2, "-7" gives -2, and a missing
        // or unreadable value gives 0.
        return Math.max(-2, Math.min(2, number("a4spriority", 0)));
    }

    /** Sound: "none", "default" or a raw resource name. */
    public String g() {
        return text("a4ssound");
    }

    /** Message id. */
    public String h() {
        return text("a4sid");
    }

    /** Sub text. */
    public String i() {
        return text("a4ssubtext");
    }

    /** Expanded title. */
    public String j() {
        return text("a4sbigtitle");
    }

    /** System id of the notification, stable for one message id. */
    public int k() {
        // A missing or unreadable a4ssystemid falls back to the hash of the message id, so the
        // same message id always gives the same number.
        return number("a4ssystemid", h().hashCode());
    }

    /** Title. */
    public String l() {
        return text("a4stitle");
    }

    /** True when the payload comes from a tapped button. */
    public boolean o() {
        // True for any value under a4sbuttonid, including an empty one.
        return M() != null;
    }

    /** True when the expanded style is to be used. */
    public boolean p() {
        // Either an explicit style or big content on its own turns the expanded form on.
        return payload.containsKey("a4sstyle") || payload.containsKey("a4sbigcontent");
    }

    /** Category. */
    public String q() {
        return text("a4scategory");
    }

    /** Time shown, in milliseconds; the time of reading when the payload has none. */
    public long w() {
        String value = text("a4swhen");
        if (value != null) {
            try {
                // Trimmed like number; an unreadable value falls back to the current time, as a
                // missing one does, so two calls on such a payload may return different times.
                return Long.parseLong(value.trim());
            } catch (NumberFormatException e) {
                // falls back to now
            }
        }
        return System.currentTimeMillis();
    }

    /** Expanded (big) text. */
    public String z() {
        return text("a4sbigcontent");
    }
}
