/*
 * Parses one button from its JSON object into final fields, then answers the notification builder
 * with the icon resource, the label, the layout name and the extras of the button's tap. A missing
 * id or title becomes an empty string and a missing position 0, while a missing icon or template
 * stays null.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

/**
 * A button of a push notification, read from the payload's "a4sb" array: its id, position,
 * label, icon name and the layout it is drawn with.
 */
public class NotificationButton {
    public final String id;
    public final int position;
    public final String label;
    public final String iconName;
    public final String layoutName;

    public NotificationButton(JSONObject json) {
        this.id = json.optString("id", "");
        this.position = json.optInt("position", 0);
        this.label = json.optString("title", "");
        this.iconName = json.optString("icon", null);
        this.layoutName = json.optString("template", null);
    }

    /** A copy of the button. */
    public NotificationButton(NotificationButton button) {
        this.id = button.id;
        this.position = button.position;
        this.label = button.label;
        this.iconName = button.iconName;
        this.layoutName = button.layoutName;
    }

    /** The drawable of the button's icon; 0 when it names none the app has. */
    public int getIcon(Context context) {
        if (iconName == null || iconName.isEmpty()) {
            return 0;
        }
        // getIdentifier returns 0 when the app's package has no drawable of that name, for example
        // a payload icon the app does not ship.
        return context.getResources().getIdentifier(iconName, "drawable", context.getPackageName());
    }

    public int a(Context context) {
        return getIcon(context);
    }

    public String getLabel() {
        return label;
    }

    public String d() {
        return getLabel();
    }

    public String getLayoutName() {
        return layoutName;
    }

    /** The payload the button's tap carries: the message's, with "a4sbuttonid" = "id#position". */
    public Bundle a(com.ad4screen.sdk.service.modules.push.l.f payload) {
        // Copies the payload's bundle first, so adding the button key leaves the message's own
        // extras untouched; id "buy" at position 2 gives "buy#2".
        Bundle bundle = new Bundle(payload.T());
        bundle.putString("a4sbuttonid", id + "#" + position);
        return bundle;
    }
}
